// Stand-in for Firebase's AnalyticsConnector: only the members that the first-commit files call.
package com.google.firebase.analytics.connector;

public interface AnalyticsConnector {
    AnalyticsConnectorHandle registerAnalyticsConnectorListener(String origin, AnalyticsConnectorListener listener);

    interface AnalyticsConnectorListener {
    }

    interface AnalyticsConnectorHandle {
    }
}
