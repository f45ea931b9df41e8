// Stand-in for an ML Kit internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.mlkit_translate;

public class zzbr {
    public zzbr zzb() {
        return null;
    }

    public zzbr zzd(String name) {
        return null;
    }

    public String zzd() {
        return null;
    }
}
