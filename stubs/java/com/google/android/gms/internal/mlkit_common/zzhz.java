// Stand-in for an ML Kit internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.mlkit_common;

public enum zzhz {
    UNKNOWN(0);

    public final int zzd;

    zzhz(int code) {
        this.zzd = code;
    }
}
