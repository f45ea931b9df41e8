// Stand-in for a Firebase Crashlytics internal class: only the members that the first-commit files call.
package com.google.firebase.crashlytics.internal.analytics;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;

public class BreadcrumbAnalyticsEventReceiver {
    public void registerBreadcrumbHandler(BreadcrumbHandler handler) {
    }
}
