// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.oss.licenses;

public class zzf {
    public Object zzq;

    public zzf(int id) {
    }
}
