// Stand-in for an AdMob internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.ads;

import java.lang.ref.WeakReference;

public class zzcki {
    public WeakReference<Object> zzm;
    public Object zzd;
    public Object zzr;
    public Object zzs_2;
}
