// Stand-in for CameraX's CameraControl: there is no lens, so focus and metering complete at once.
package androidx.camera.core;

import androidx.annotation.NonNull;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * CameraX's CameraControl also has torch, zoom, exposure and cancelFocusAndMetering.
 */
public interface CameraControl {
    @NonNull
    ListenableFuture<FocusMeteringResult> startFocusAndMetering(@NonNull FocusMeteringAction action);
}
