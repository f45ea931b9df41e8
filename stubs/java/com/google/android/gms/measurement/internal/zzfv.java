// Stand-in for a Play services measurement internal class: only the members that the first-commit files call.
package com.google.android.gms.measurement.internal;

public class zzfv {
    public zzaf zzk;

    public zzed zzh() {
        return null;
    }

    public zzel zzay() {
        return null;
    }

    public zzkz zzv() {
        return null;
    }

    public boolean zzI() {
        return false;
    }
}
