// Stand-in for an AdMob internal class: only the members that the first-commit files call.
package com.google.android.gms.ads.internal.util;

public class zzaf implements Runnable {
    public zzaf(zzav request, int i) {
    }

    @Override
    public void run() {
    }
}
