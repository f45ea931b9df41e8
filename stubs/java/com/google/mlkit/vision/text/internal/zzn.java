// Stand-in for an ML Kit internal class: only the members that the first-commit files call.
package com.google.mlkit.vision.text.internal;

import com.google.android.gms.internal.mlkit_translate.zznm;

public class zzn {
    public Object zza;
    public Object zzc;

    public zzn(zznm installation, String installationId, String token, long expiry) {
        this.zza = installation;
        this.zzc = installationId;
    }
}
