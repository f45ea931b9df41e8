// Stand-in for an AdMob internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class zzcla {
    public static void zzs(zzcla player, Map event) {
    }
}
