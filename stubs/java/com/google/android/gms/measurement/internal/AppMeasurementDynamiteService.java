// Stand-in for Play services measurement's AppMeasurementDynamiteService: only the members that the first-commit files use.
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService {
    public zzfv zza;
}
