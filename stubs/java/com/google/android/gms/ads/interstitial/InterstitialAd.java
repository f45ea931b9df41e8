// Stand-in for AdMob's InterstitialAd: loads a plain placeholder ad on the main looper and shows it
// in AdActivity, firing the callbacks in the SDK's order (showed, impression with one paid event,
// clicked on a tap, dismissed when AdActivity goes away).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public class InterstitialAd {

    /**
     * Fixed, so every ad names this adapter, while the SDK names the adapter that actually served
     * it.
     */
    private final ResponseInfo responseInfo = new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter");
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadCallback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST,
                        "Invalid request: the ad unit id is empty.", AdRequest.ERROR_DOMAIN));
            } else {
                // Any non-empty ad unit id loads with no request sent; the SDK fetches an ad and
                // can fail, for example with no fill.
                loadCallback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
        this.onPaidEventListener = onPaidEventListener;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /** Shows the ad in AdActivity. An ad is shown once; a second show fails. */
    public void show(Activity activity) {
        if (shown) {
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdFailedToShowFullScreenContent(
                        new AdError(1, "The ad has already been shown.", AdRequest.ERROR_DOMAIN));
            }
            return;
        }
        shown = true;
        // The callback and listener are read when each event happens, so the latest ones set on
        // this ad are told.
        AdActivity.present(activity, new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                if (fullScreenContentCallback != null) {
                    fullScreenContentCallback.onAdClicked();
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                if (fullScreenContentCallback != null) {
                    fullScreenContentCallback.onAdDismissedFullScreenContent();
                }
            }

            @Override
            public void onAdImpression() {
                if (fullScreenContentCallback != null) {
                    fullScreenContentCallback.onAdImpression();
                }
                if (onPaidEventListener != null) {
                    // Each impression reports the same value, 1500 micros or 0.0015 USD, whereas
                    // the SDK reports the ad's own revenue.
                    onPaidEventListener.onPaidEvent(new AdValue(1, "USD", 1500));
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                if (fullScreenContentCallback != null) {
                    fullScreenContentCallback.onAdShowedFullScreenContent();
                }
            }
        });
    }
}
