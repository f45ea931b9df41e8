// Stand-in for a Firebase Crashlytics class: only the members that the first-commit files call.
package com.google.firebase.crashlytics;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver;

public class CrashlyticsAnalyticsListener implements AnalyticsConnector.AnalyticsConnectorListener {
    public BreadcrumbAnalyticsEventReceiver breadcrumbEventReceiver;
    public BlockingAnalyticsEventLogger crashlyticsOriginEventReceiver;
}
