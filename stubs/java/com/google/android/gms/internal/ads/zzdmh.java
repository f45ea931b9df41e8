// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.ads;

public class zzdmh {
    public zzdja zzd;
    public zzdmx zzh;
    public zzgxx zzi;
    public zzgxx zzj;
    public zzgxx zzk;
    public zzgxx zzl;
    public zzgxx zzm;

    public void zzF(String source, boolean impression) {
    }

    public void zzQ(zzdog target) {
    }
}
