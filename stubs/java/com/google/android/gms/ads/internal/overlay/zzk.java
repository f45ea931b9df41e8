// Stand-in for an AdMob internal class: only the members that the first-commit files call.
package com.google.android.gms.ads.internal.overlay;

public class zzk {
    public zzl zza;
}
