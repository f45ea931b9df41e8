// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.ads.internal.util;

import android.content.Context;

public class zzav {
    public Context zza;
    public String zzd;
    public String zze_2;
}
