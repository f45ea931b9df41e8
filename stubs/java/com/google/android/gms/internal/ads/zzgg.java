// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.ads;

public class zzgg {
    public static boolean zza(String mimeType) {
        return false;
    }

    public static boolean zzb(String mimeType) {
        return false;
    }
}
