// Stand-in for a Play services measurement internal class: only the members that the first-commit files call.
package com.google.android.gms.measurement.internal;

public class zzej {
    public void zza(String str) {
    }

    public void zzc(String str, Object obj, Object obj2) {
    }

    public void zzb(String str, Object obj) {
    }
}
