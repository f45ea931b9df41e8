// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.SharedPreferences;
import org.json.JSONObject;

public class zzcbt {
    public final Object zza = new Object();
    public Context zzb;
    public SharedPreferences zzc;
    public zzbvk zzd;

    public static JSONObject zzb(Context context) {
        return null;
    }
}
