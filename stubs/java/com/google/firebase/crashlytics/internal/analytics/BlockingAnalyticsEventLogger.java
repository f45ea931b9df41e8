// Stand-in for a Firebase Crashlytics internal class: only the members that the first-commit files call.
package com.google.firebase.crashlytics.internal.analytics;

import java.util.concurrent.TimeUnit;

public class BlockingAnalyticsEventLogger {
    public BlockingAnalyticsEventLogger(Object baseAnalyticsEventLogger, int timeout, TimeUnit timeUnit) {
    }
}
