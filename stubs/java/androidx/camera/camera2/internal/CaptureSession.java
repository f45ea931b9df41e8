// Stand-in for a CameraX internal class: only the members that the first-commit files call.
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CaptureSession {
    public final Object mSessionLock = new Object();
    public CallbackToFutureAdapter.Completer<Object> mReleaseCompleter;
}
