// Stand-in for CameraX's Camera: a bound camera, reached only for its control.
package androidx.camera.core;

import androidx.annotation.NonNull;

/**
 * Only the control is offered here, unlike CameraX's Camera, which also gives getCameraInfo.
 */
public interface Camera {
    @NonNull
    CameraControl getCameraControl();
}
