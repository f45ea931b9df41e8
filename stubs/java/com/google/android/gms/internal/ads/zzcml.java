// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.ads;

public class zzcml extends zzbsi {
    public void zzL() {
    }

    public Object zzR() {
        return null;
    }

    public void zzau() {
    }

    public zzcnh zzh() {
        return null;
    }
}
