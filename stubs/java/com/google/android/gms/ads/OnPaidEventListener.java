// Stand-in for AdMob's OnPaidEventListener: told the revenue of an ad when it earns.
package com.google.android.gms.ads;

public interface OnPaidEventListener {

    void onPaidEvent(AdValue adValue);
}
