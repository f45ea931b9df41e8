// Stand-in for an AdMob internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class zzdoe {
    public zzdoe zzb;

    public void zzg(String name, Map message) {
    }
}
