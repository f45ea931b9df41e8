// Stand-in for Firebase Auth's GetTokenResult: only the members that the first-commit files call (the merged
// Jobs.java uses it as a logger).
package com.google.firebase.auth;

import android.util.Log;

public class GetTokenResult {
    public void d(String tag, String message) {
        Log.d(tag, message);
    }
}
