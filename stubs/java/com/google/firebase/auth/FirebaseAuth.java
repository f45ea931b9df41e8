// Stand-in for Firebase Auth's FirebaseAuth: only the members that the first-commit files use; never reached by the app's jobs.
package com.google.firebase.auth;

import com.google.android.gms.internal.firebase_auth_api.zzpy;
import com.google.firebase.FirebaseApp;

public class FirebaseAuth {
    public FirebaseApp zza;
    public zzpy zze_2;
    public FirebaseUser zzf;

    public static FirebaseAuth getInstance(FirebaseApp app) {
        // Makes a new object each call, whereas Firebase Auth keeps one per app.
        FirebaseAuth auth = new FirebaseAuth();
        auth.zza = app;
        return auth;
    }
}
