// Stand-in for Firebase Auth's FirebaseUser: only the members that the first-commit files use; never reached by the app's jobs.
package com.google.firebase.auth;

import com.google.android.gms.internal.firebase_auth_api.zzwq;

public class FirebaseUser {
    public zzwq zzd() {
        return null;
    }
}
