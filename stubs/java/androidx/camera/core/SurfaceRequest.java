// Stand-in for CameraX's SurfaceRequest: handed to a Preview's SurfaceProvider while the Preview is
// bound; cancelled when it is unbound (or its provider changes).
package androidx.camera.core;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * There is no provideSurface or willNotProvideSurface here, unlike CameraX's, so a provider can
 * only watch for cancellation.
 */
public final class SurfaceRequest {
    private final List<Runnable> mCancellationListeners = new ArrayList<>();
    private boolean mCancelled;

    SurfaceRequest() {
    }

    public void addRequestCancellationListener(@NonNull Executor executor, @NonNull Runnable listener) {
        if (mCancelled) {
            executor.execute(listener);
        } else {
            mCancellationListeners.add(() -> executor.execute(listener));
        }
    }

    void cancel() {
        if (mCancelled) return;
        mCancelled = true;
        List<Runnable> listeners = new ArrayList<>(mCancellationListeners);
        mCancellationListeners.clear();
        for (Runnable listener : listeners) listener.run();
    }
}
