// Stand-in for a Play services measurement internal class: only the members that the first-commit files call.
package com.google.android.gms.measurement.internal;

public class zzaf {
    public String zzi(String str, zzdx flag) {
        return null;
    }

    public String zzs(String str, zzdx flag) {
        return null;
    }
}
