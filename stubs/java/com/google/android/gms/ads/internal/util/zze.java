// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.ads.internal.util;

public class zze {
    public static void zzd(String message) {
    }

    public static void zzg(String message, Throwable throwable) {
    }

    public static void zzf(String message) {
    }

    public static void zzj(String message, Throwable error) {
    }

    public static void zzl(String message, Throwable error) {
    }

    public static void zzi(String message) {
    }
}
