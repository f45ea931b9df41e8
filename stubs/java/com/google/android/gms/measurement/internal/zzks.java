// Stand-in for a Play services measurement internal class: only the members that the first-commit files call.
package com.google.android.gms.measurement.internal;

public class zzks {
    public void zzA() {
    }

    public void zzB() {
    }

    public zzfs zzaz() {
        return null;
    }

    public zzel zzay() {
        return null;
    }

    public zzag zzh(String str) {
        return null;
    }

    public void zzT(String str, zzag consent) {
    }

    public void zzP(zzp appInfo) {
    }
}
