// Stand-in for CameraX's Preview: while bound to a camera it asks its SurfaceProvider (a PreviewView)
// to show the camera frames, and withdraws that request when unbound.
package androidx.camera.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Preview extends UseCase {
    public interface SurfaceProvider {
        void onSurfaceRequested(@NonNull SurfaceRequest request);
    }

    private SurfaceProvider mSurfaceProvider;
    private SurfaceRequest mRequest;
    private boolean mAttached;

    Preview() {
    }

    public void setSurfaceProvider(@Nullable SurfaceProvider surfaceProvider) {
        mSurfaceProvider = surfaceProvider;
        if (mAttached) {
            cancelRequest();
            sendRequest();
        }
    }

    @Override
    public void onStateAttached() {
        if (mAttached) return;
        mAttached = true;
        sendRequest();
    }

    @Override
    public void onStateDetached() {
        mAttached = false;
        cancelRequest();
    }

    private void sendRequest() {
        if (mSurfaceProvider == null) return;
        mRequest = new SurfaceRequest();
        // The provider is called at once on the calling thread, whereas CameraX's Preview posts
        // the request to the main thread by default.
        mSurfaceProvider.onSurfaceRequested(mRequest);
    }

    private void cancelRequest() {
        if (mRequest == null) return;
        SurfaceRequest request = mRequest;
        mRequest = null;
        request.cancel();
    }

    public static final class Builder {
        @NonNull
        public Preview build() {
            return new Preview();
        }
    }
}
