// Stand-in for the Play Store's install referrer service (com.android.vending's GetInstallReferrerService), which the
// real Play Install Referrer library binds to. register() lists the Play Store and that service in Robolectric's
// package manager and hands the library this binder when it binds; the binder answers the referrer named by the
// setting referrer.url, read when the app asks. With referrer.url unset or "unavailable" nothing is registered: the
// service is not there. As on a device, it is there before the app starts: robolectric.properties names the shadow
// Installed, which registers it when App.onCreate calls Application.onCreate.
package com.android.ocr.stubs;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;

import static org.robolectric.Shadows.shadowOf;

public final class PlayStoreReferrerService extends IGetInstallReferrerService.Stub {
    private static final String PACKAGE = "com.android.vending";
    private static final String SERVICE = "com.google.android.finsky.externalreferrer.GetInstallReferrerService";
    private static final String ACTION = "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE";

    /** How many times the app asked for the referrer. */
    public volatile int asked;

    private final long beginSeconds = System.currentTimeMillis() / 1000;

    /** Registers the service for the app when referrer.url names a referrer; returns it, or null when it is not there. */
    public static PlayStoreReferrerService register(Application app) {
        String referrer = System.getProperty("referrer.url");
        if (referrer == null || referrer.equals("unavailable")) return null;
        PackageInfo playStore = new PackageInfo();
        playStore.packageName = PACKAGE;
        playStore.versionCode = 83_000_000;
        playStore.applicationInfo = new ApplicationInfo();
        playStore.applicationInfo.packageName = PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(playStore);
        ComponentName component = new ComponentName(PACKAGE, SERVICE);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(component);
        shadowOf(app.getPackageManager()).addIntentFilterForService(component, new IntentFilter(ACTION));
        PlayStoreReferrerService service = new PlayStoreReferrerService();
        // As on Android, unbinding does not report a disconnect; only a dying service does.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(ACTION).setComponent(component), component, service);
        return service;
    }

    /** Robolectric's shadow of the Application, registering the service as the app starts. */
    @Implements(Application.class)
    public static class Installed extends ShadowApplication {
        @RealObject private Application app;

        @Implementation
        protected void onCreate() {
            register(app);
        }
    }

    @Override
    public Bundle c(Bundle request) {
        asked++;
        Bundle details = new Bundle();
        // referrer.url is read on each call, so a change made after register shows up in the next
        // answer.
        details.putString("install_referrer", System.getProperty("referrer.url", ""));
        // The times here are fixed: the click is always 60 s before beginSeconds, the moment this
        // binder was made, while the Play Store reports the real times.
        details.putLong("referrer_click_timestamp_seconds", beginSeconds - 60);
        details.putLong("install_begin_timestamp_seconds", beginSeconds);
        // The version and instant flag are fixed here, while the Play Store reports the installed
        // app's own.
        details.putString("install_version", "1.0");
        details.putBoolean("google_play_instant", false);
        return details;
    }
}
