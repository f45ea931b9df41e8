// Stand-in for an AdMob internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.ads;

public class zzdi implements Runnable {
    public zzdi(zzery source, long elapsedRealtime) {
    }

    @Override
    public void run() {
    }
}
