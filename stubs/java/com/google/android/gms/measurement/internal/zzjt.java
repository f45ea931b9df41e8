// Stand-in for a Play services measurement internal class: only the members that the first-commit files call.
package com.google.android.gms.measurement.internal;

import android.content.Intent;

public interface zzjt {
    boolean zzc(int startId);

    void zza(Intent intent);
}
