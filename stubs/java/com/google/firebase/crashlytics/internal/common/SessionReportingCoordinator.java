// Stand-in for a Firebase Crashlytics internal class: only the members that the first-commit files call.
package com.google.firebase.crashlytics.internal.common;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

public class SessionReportingCoordinator {
    public CrashlyticsReportPersistence reportPersistence;
}
