// Stand-in for AdMob's MediaView: a FrameLayout that shows a native ad's media as a solid colour.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(MediaContent mediaContent) {
        // Paints a flat colour instead of showing the ad's image or video as AdMob does.
        setBackgroundColor(mediaContent != null ? 0xFFDADCE0 : 0);
    }
}
