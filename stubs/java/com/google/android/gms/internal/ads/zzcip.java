// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.ads;

public class zzcip implements zzcih {
    public zzcji zze_2;

    public void zzc() {
    }

    public void zzI(String str, String... strArr) {
    }
}
