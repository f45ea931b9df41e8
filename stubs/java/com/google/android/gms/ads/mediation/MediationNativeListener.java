// Stand-in for AdMob's MediationNativeListener: only the members that the first-commit files call (none).
package com.google.android.gms.ads.mediation;

public interface MediationNativeListener {
}
