// Stand-in for CameraX's ContextUtil: the application context of a context (the context itself when
// it has none).
package androidx.camera.core.impl.utils;

import android.content.Context;

import androidx.annotation.NonNull;

public final class ContextUtil {
    private ContextUtil() {
    }

    @NonNull
    public static Context getApplicationContext(@NonNull Context context) {
        // Unlike CameraX's, this does not carry the context's attribution tag over to the
        // application context.
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
