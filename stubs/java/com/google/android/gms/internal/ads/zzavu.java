// Stand-in for an AdMob internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.ads;

import com.bumptech.glide.load.engine.Jobs;

public class zzavu implements Runnable {
    public zzavu(Jobs owner, int width, int height, int orientation, float density) {
    }

    @Override
    public void run() {
    }
}
