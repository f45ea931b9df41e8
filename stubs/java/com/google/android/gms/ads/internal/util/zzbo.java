// Stand-in for an AdMob internal class: only the members that the first-commit files call.
package com.google.android.gms.ads.internal.util;

public class zzbo {
    public void zzc(String value) {
    }
}
