// Stand-in for CameraX's CameraSelector: the stand-in camera has one (back) lens.
package androidx.camera.core;

import androidx.annotation.NonNull;

/**
 * Only the back selector exists here; CameraX also has DEFAULT_FRONT_CAMERA and a Builder.
 */
public final class CameraSelector {
    @NonNull
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
