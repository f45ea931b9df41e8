// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.tasks;

import com.google.android.gms.common.api.internal.zact;
import com.google.android.gms.signin.internal.zak;

public class zzz implements Runnable {
    public zzz(zact receiver, zak response) {
    }

    @Override
    public void run() {
    }
}
