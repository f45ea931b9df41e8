// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.tasks;

import com.google.android.gms.internal.ads.zzdtk;

public class zzg implements Runnable {
    public zzg(zzdtk task) {
    }

    @Override
    public void run() {
    }
}
