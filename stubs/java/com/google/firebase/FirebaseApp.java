// Stand-in for Firebase's FirebaseApp: initializeApp gives an app object and keeps it as the default app.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static volatile FirebaseApp defaultApp;

    private FirebaseApp() {
    }

    public static FirebaseApp initializeApp(Context context) {
        // Each call makes a new app and replaces the default one, whereas Firebase returns the
        // existing default app.
        FirebaseApp app = new FirebaseApp();
        defaultApp = app;
        return app;
    }

    public static FirebaseApp getInstance(String name) {
        FirebaseApp app = defaultApp;
        if (app == null || !"[DEFAULT]".equals(name)) {
            throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
        }
        return app;
    }
}
