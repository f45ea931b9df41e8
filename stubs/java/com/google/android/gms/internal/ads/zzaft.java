// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.ads;

import java.util.List;

public class zzaft {
    public String zza;
    public int zzB;
    public String zzc;
    public int zzd;
    public String zzj;
    public List zzl;
}
