// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.firebase_auth_api;

public class zzz {
    public static void zzb(zzz api, zzwq token, Object obj, Boolean flag, zztl callback, zzuz listener) {
    }
}
