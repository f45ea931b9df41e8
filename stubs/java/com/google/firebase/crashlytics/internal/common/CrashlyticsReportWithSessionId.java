// Stand-in for a Firebase Crashlytics internal class: only the members that the first-commit files call.
package com.google.firebase.crashlytics.internal.common;

public abstract class CrashlyticsReportWithSessionId {
    public abstract String getSessionId();
}
