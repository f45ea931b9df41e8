// Stand-in for an ML Kit internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.mlkit_translate;

import com.google.mlkit.vision.text.internal.zzn;

import okhttp3.Headers;

public class zznp {
    public Object zzf;
    public zzno zza;
    public zzn zzd;
    public zznr zze;

    public String zzf(Headers headers, String url, String body, zznt callStats, zznt timer) {
        return null;
    }

    public static long zze(long currentTimeMillis, String expiresIn) {
        return 0L;
    }
}
