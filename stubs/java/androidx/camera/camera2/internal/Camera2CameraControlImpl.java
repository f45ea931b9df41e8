// Stand-in for a CameraX internal class: only the members that the first-commit files call.
package androidx.camera.camera2.internal;

import java.util.concurrent.Executor;

public final class Camera2CameraControlImpl {
    public Executor mExecutor;
}
