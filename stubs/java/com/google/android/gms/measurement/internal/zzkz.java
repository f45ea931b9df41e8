// Stand-in for a Play services measurement internal class: only the members that the first-commit files call.
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzcf;

public class zzkz {
    public void zzO(zzcf receiver, boolean z) {
    }
}
