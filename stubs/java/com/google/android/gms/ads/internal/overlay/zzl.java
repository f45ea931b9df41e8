// Stand-in for an AdMob internal class: only the members that the first-commit files call.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;

public class zzl {
    public Activity zzb;
}
