// Stand-in for an ML Kit internal class: only the constructor that the first-commit LaunchCallback calls.
package com.google.mlkit.vision.text.internal;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public class zzm {
    public final AnalyticsConnector zza;

    public zzm(AnalyticsConnector analyticsConnector) {
        this.zza = analyticsConnector;
    }
}
