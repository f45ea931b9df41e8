// Stand-in for a CameraX internal class: only the members that the first-commit files call
// (it completes the session-config completer).
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class Camera2CameraImpl$$ExternalSyntheticLambda1 implements Runnable {
    private final Camera2CameraControlImpl f$0;
    private final CallbackToFutureAdapter.Completer<Object> f$1;

    public Camera2CameraImpl$$ExternalSyntheticLambda1(Camera2CameraControlImpl control,
            CallbackToFutureAdapter.Completer<Object> completer) {
        f$0 = control;
        f$1 = completer;
    }

    @Override
    public void run() {
        f$1.set(null);
    }
}
