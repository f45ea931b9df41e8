// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.util.zzaz;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.internal.ads.zzcgb;

public class zzt {
    public static zzt zza;
    public zzs zzd;
    public zzcgb zzh;
    public Clock zzk;
    public zzaz zzn;
}
