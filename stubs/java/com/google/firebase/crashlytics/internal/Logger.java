// Stand-in for a Firebase Crashlytics internal class: only the members that the first-commit files call.
package com.google.firebase.crashlytics.internal;

import android.util.Log;

public class Logger {
    public static final Logger DEFAULT_LOGGER = new Logger();

    private static final String TAG = "FirebaseCrashlytics";

    /**
     * Both d and w always log, whereas Crashlytics checks the log level first.
     */
    public void d(String text) {
        Log.d(TAG, text);
    }

    public void w(String text) {
        Log.w(TAG, text);
    }
}
