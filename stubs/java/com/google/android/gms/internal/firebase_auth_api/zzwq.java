// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.firebase_auth_api;

public class zzwq {
    public zzwq(String str, String str2, Long l, String str3) {
    }

    public String zzb;

    public void zzj() {
    }
}
