// Stand-in for an AdMob internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.ads;

public class zzdnl {
    public zzdnl zza;
    public zzdnl zzb;
    public zzdnl zzd;
    public Object zzf;

    public Object zzH() {
        return null;
    }

    public int zzv() {
        return 0;
    }

    public void zzw(Object target, String value, boolean hasView) {
    }
}
