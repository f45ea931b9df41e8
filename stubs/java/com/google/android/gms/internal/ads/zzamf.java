// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.ads;

public class zzamf {
    public int zzd() {
        return 0;
    }

    public int zzn() {
        return 0;
    }

    public int zzv() {
        return 0;
    }
}
