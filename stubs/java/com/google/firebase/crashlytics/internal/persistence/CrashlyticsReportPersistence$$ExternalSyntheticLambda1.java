// Stand-in for a Firebase Crashlytics internal class: the filter that keeps the files of one session.
package com.google.firebase.crashlytics.internal.persistence;

import java.io.File;
import java.io.FilenameFilter;

public final class CrashlyticsReportPersistence$$ExternalSyntheticLambda1 implements FilenameFilter {
    private final String sessionId;

    public CrashlyticsReportPersistence$$ExternalSyntheticLambda1(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(sessionId);
    }
}
