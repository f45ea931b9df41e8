// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.ads;

public class zzun {
    public void zza() {
    }

    public int zzb() {
        return 0;
    }

    public String zzc() {
        return null;
    }
}
