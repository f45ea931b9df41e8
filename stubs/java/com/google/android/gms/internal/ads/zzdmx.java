// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class zzdmx {
    public zzbsg zzb;
    public zzbsg zzc;
    public zzbsg zzd;
    public zzbsg zzf;
    public Map<String, zzbno> zzg;
}
