// Stand-in for a Play services measurement internal class: only the members that the first-commit files call.
package com.google.android.gms.measurement.internal;

public class zzju {
    public Object zza;

    public zzel zzk() {
        return null;
    }
}
