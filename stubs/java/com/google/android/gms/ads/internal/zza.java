// Stand-in for an AdMob internal class: only the members that the first-commit files call.
package com.google.android.gms.ads.internal;

public class zza {
    public Object zzf;

    public zza(int id) {
    }
}
