// Stand-in for a Firebase Auth internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.firebase_auth_api;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.zzn;

public class zzqr {
    public zzn zzg;

    public zzqr(String str) {
    }

    public void zzg(FirebaseApp app) {
    }

    public void zzh(FirebaseUser user) {
    }

    public void zze(zzn callback) {
    }

    public Object zza() {
        return null;
    }
}
