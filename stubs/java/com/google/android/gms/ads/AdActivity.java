// Stand-in for AdMob's AdActivity: shows a full-screen interstitial as a plain placeholder (the text
// "Ad" on a solid background) and reports its events to the callback of the ad being shown.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class AdActivity extends Activity {

    /** The events of the ad being shown; set by present(), cleared when that ad is dismissed. */
    private static FullScreenContentCallback showing;

    /** The events of the ad this activity shows. */
    private FullScreenContentCallback events;

    /**
     * Starts an AdActivity from the given activity for an ad whose events go to the given
     * callback: shown and impression when it is created, clicked on a tap, dismissed when it
     * goes away.
     */
    public static void present(Activity from, FullScreenContentCallback events) {
        showing = events;
        from.startActivity(new Intent(from, AdActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView placeholder = new TextView(this);
        placeholder.setText("Ad");
        placeholder.setTextSize(48);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(0xFF3C4043);
        placeholder.setOnClickListener(v -> {
            if (events != null) {
                events.onAdClicked();
            }
        });
        setContentView(placeholder);
        events = showing;
        // A recreated activity (e.g. after a configuration change) shows the same ad again
        // without reporting it a second time.
        if (events != null && savedInstanceState == null) {
            events.onAdShowedFullScreenContent();
            events.onAdImpression();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (events != null && !isChangingConfigurations()) {
            FullScreenContentCallback dismissed = events;
            events = null;
            if (showing == dismissed) {
                showing = null;
            }
            dismissed.onAdDismissedFullScreenContent();
        }
    }
}
