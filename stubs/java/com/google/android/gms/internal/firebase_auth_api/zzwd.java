// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.firebase_auth_api;

public class zzwd {
    public String zzb;
    public String zzc;
}
