// Stand-in for a Play services measurement internal class: only the members that the first-commit files call.
package com.google.android.gms.measurement.internal;

public class zzjo {
    public zzfv zzs;
    public zzeb zzb;

    public boolean zzL() {
        return false;
    }

    public void zzg() {
    }

    public void zzQ() {
    }

    public void zzP() {
    }
}
