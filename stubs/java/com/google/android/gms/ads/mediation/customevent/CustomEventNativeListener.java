// Stand-in for AdMob's CustomEventNativeListener: only the members that the first-commit files call (none).
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEventNativeListener {
}
