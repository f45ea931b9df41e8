// Stand-in for an AdMob internal class: only the members that the first-commit files call.
package com.google.android.gms.ads.nonagon.signalgeneration;

import com.google.android.gms.internal.ads.zzfbj;

public class zzv {
    public zzfbj zzi;
}
