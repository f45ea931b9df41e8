// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.ads;

import android.view.View;

public class zzcms {
    public void zzj() {
    }

    public void zzM(View view, zzcdy callback, int count) {
    }
}
