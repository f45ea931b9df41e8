// Stand-in for CameraX's ProcessCameraProvider: binds use cases to a lifecycle owner on the one
// stand-in camera (attached at once, detached by unbindAll or when the owner is destroyed).
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraX;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.utils.ContextUtil;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ProcessCameraProvider {
    public static final ProcessCameraProvider sAppInstance = new ProcessCameraProvider();

    public CameraX mCameraX;
    public Context mContext;
    private final Map<LifecycleOwner, LifecycleCamera> mCameras = new LinkedHashMap<>();

    private ProcessCameraProvider() {
    }

    @NonNull
    public static ListenableFuture<ProcessCameraProvider> getInstance(@NonNull Context context) {
        if (sAppInstance.mCameraX == null) sAppInstance.mCameraX = new CameraX();
        sAppInstance.mContext = ContextUtil.getApplicationContext(context);
        // The future is already resolved when it is returned, whereas CameraX's completes only
        // after its initialisation finishes.
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(sAppInstance);
        return future;
    }

    @NonNull
    public Camera bindToLifecycle(@NonNull LifecycleOwner lifecycleOwner,
            @NonNull CameraSelector cameraSelector, @NonNull UseCase... useCases) {
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to create LifecycleCamera with destroyed lifecycle.");
        }
        LifecycleCamera camera = mCameras.get(lifecycleOwner);
        if (camera == null) {
            camera = new LifecycleCamera(lifecycleOwner);
            mCameras.put(lifecycleOwner, camera);
            lifecycle.addObserver(camera);
        }
        for (UseCase useCase : useCases) {
            if (!camera.mUseCases.contains(useCase)) {
                camera.mUseCases.add(useCase);
                useCase.onStateAttached();
            }
        }
        return camera;
    }

    public void unbindAll() {
        List<LifecycleCamera> cameras = new ArrayList<>(mCameras.values());
        mCameras.clear();
        for (LifecycleCamera camera : cameras) camera.release();
    }

    private final class LifecycleCamera implements Camera, LifecycleEventObserver {
        final LifecycleOwner mOwner;
        final List<UseCase> mUseCases = new ArrayList<>();
        /**
         * Focus requests complete at once with an empty result, whereas CameraX's control runs
         * them on the camera and can fail them.
         */
        private final CameraControl mControl = action -> {
            ResolvableFuture<FocusMeteringResult> future = ResolvableFuture.create();
            future.set(FocusMeteringResult.emptyInstance());
            return future;
        };

        LifecycleCamera(LifecycleOwner owner) {
            mOwner = owner;
        }

        @NonNull
        @Override
        public CameraControl getCameraControl() {
            return mControl;
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                mCameras.remove(mOwner);
                release();
            }
        }

        void release() {
            mOwner.getLifecycle().removeObserver(this);
            List<UseCase> useCases = new ArrayList<>(mUseCases);
            mUseCases.clear();
            for (UseCase useCase : useCases) useCase.onStateDetached();
        }
    }
}
