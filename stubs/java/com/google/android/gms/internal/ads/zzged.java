// Stand-in for an AdMob internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.ads;

public class zzged {
    public static final class zza {
        public static void zza(Throwable th, Throwable th2) {
            th.addSuppressed(th2);
        }
    }
}
