// Stand-in for AdMob's CustomEventAdapter: only the members that the first-commit files call (none).
package com.google.android.gms.ads.mediation.customevent;

public class CustomEventAdapter {
}
