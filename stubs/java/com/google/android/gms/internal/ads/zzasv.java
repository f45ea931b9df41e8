// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.ads;

public class zzasv {
    public void zza() {
    }

    public long zzb() {
        return 0L;
    }
}
