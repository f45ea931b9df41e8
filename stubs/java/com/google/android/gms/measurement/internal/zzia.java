// Stand-in for a Play services measurement internal class: only the members that the first-commit files call.
package com.google.android.gms.measurement.internal;

public class zzia {
    public zzfv zzs;
}
