// Stand-in for a CameraX internal class: only the members that the first-commit files call.
package androidx.camera.camera2.internal;

import androidx.lifecycle.MediatorLiveData;

public final class Camera2CameraInfoImpl {
    public static class RedirectableLiveData<T> extends MediatorLiveData<T> {
    }
}
