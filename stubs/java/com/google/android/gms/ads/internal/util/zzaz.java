// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import org.json.JSONObject;

public class zzaz {
    public String zza;
    public final Object zzb = new Object();
    public String zzd;

    public static String zzo(Context context, String request, String linkKey) {
        return null;
    }

    public JSONObject zzp(Context context, String url, String linkId, String linkKey) {
        return null;
    }

    public void zzj(boolean linked) {
    }

    public void zzn(Context context, String message, boolean isError, boolean showToast) {
    }

    public void zzf(Context context, String linkId, String linkKey) {
    }

    public boolean zze(Context context, String str, String str2) {
        return false;
    }
}
