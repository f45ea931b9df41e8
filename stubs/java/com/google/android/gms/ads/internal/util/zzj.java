// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.ads.internal.util;

public class zzj {
    public void zzL(String linkId) {
    }
}
