// Stand-in for a Play services measurement internal class: only the members that the first-commit files call.
package com.google.android.gms.measurement.internal;

public class zzag {
    public static zzag zzb(String str) {
        return null;
    }

    public boolean zzm(zzag other) {
        return false;
    }
}
