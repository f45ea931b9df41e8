// Stand-in for Play services' Logger: only the members that the first-commit files use; never reached by the app's jobs.
package com.google.android.gms.common.logging;

public class Logger {
    /**
     * Discards the message, where Play services' Logger writes it to the log when verbose logging
     * is enabled.
     */
    public void v(String msg, Object... args) {
    }
}
