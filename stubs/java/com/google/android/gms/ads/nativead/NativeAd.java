// Stand-in for AdMob's NativeAd: a plain placeholder native ad (headline, body, call to action, a
// solid-colour icon, media content). NativeAdView reports its impression and clicks.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public class NativeAd {

    public interface OnNativeAdLoadedListener {

        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {

        public abstract Drawable getDrawable();
    }

    private final AdListener adListener;
    private final Image icon;
    private final MediaContent mediaContent = new MediaContent() {
    };
    private final ResponseInfo responseInfo = new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter");
    private OnPaidEventListener onPaidEventListener;
    private boolean impressionRecorded;

    /** A placeholder ad whose impression and clicks go to the given listener (may be null). */
    public NativeAd(AdListener adListener) {
        this.adListener = adListener;
        // A solid colour stands in for the icon image that AdMob supplies with a loaded ad.
        Drawable iconDrawable = new ColorDrawable(0xFF1A73E8);
        this.icon = new Image() {
            @Override
            public Drawable getDrawable() {
                return iconDrawable;
            }
        };
    }

    /**
     * Fixed text, where AdMob's native ad returns the loaded ad's own assets.
     */
    public String getHeadline() {
        return "Test Ad";
    }

    public String getBody() {
        return "Placeholder native ad";
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return icon;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
        this.onPaidEventListener = onPaidEventListener;
    }

    /** The first call tells the listener of the impression, then the paid listener of its revenue. */
    void recordImpression() {
        if (impressionRecorded) {
            return;
        }
        impressionRecorded = true;
        if (adListener != null) {
            adListener.onAdImpression();
        }
        if (onPaidEventListener != null) {
            // The same fixed value every time, where AdMob reports what the impression actually
            // earned.
            onPaidEventListener.onPaidEvent(new AdValue(1, "USD", 1500));
        }
    }

    void recordClick() {
        if (adListener != null) {
            adListener.onAdClicked();
            adListener.onAdOpened();
        }
    }
}
