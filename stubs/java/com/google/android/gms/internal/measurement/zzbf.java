// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.measurement;

import androidx.constraintlayout.core.Cache;

public interface zzbf {
    Cache zza(zzap zzap);
}
