// Stand-in for AdMob's AdError: an error code, message and domain. The zza / zzb / zzc fields and
// zza() are the members that first-commit internals files read (SimpleSQLiteQuery.onFailure).
package com.google.android.gms.ads;

public class AdError {

    /** The error code. */
    public final int zza;

    /** The error message. */
    public final String zzb;

    /** The error domain. */
    public final String zzc;

    public AdError(int code, String message, String domain) {
        this.zza = code;
        this.zzb = message;
        this.zzc = domain;
    }

    public int getCode() {
        return zza;
    }

    /** The error in the form the internal listeners take: here the error itself. */
    public AdError zza() {
        return this;
    }
}
