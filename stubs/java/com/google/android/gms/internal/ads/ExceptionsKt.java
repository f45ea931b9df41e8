// Stand-in for the AdMob internal error helper that the first-commit zzi.java calls as ExceptionsKt.zzd
// (its import named kotlin.ExceptionsKt, which has no such member): builds a plain error value.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdError;

public final class ExceptionsKt {
    private ExceptionsKt() {
    }

    public static AdError zzd(int code, String message, AdError cause) {
        return new AdError(code, message == null ? "" : message, "com.google.android.gms.ads");
    }
}
