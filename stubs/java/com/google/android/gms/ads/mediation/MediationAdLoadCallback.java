// Stand-in for AdMob's MediationAdLoadCallback: only the member that the first-commit files call.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback {
    void onFailure(AdError adError);
}
