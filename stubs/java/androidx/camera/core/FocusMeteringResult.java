// Stand-in for CameraX's FocusMeteringResult: the value of a finished focus request.
package androidx.camera.core;

import androidx.annotation.NonNull;

public final class FocusMeteringResult {
    private FocusMeteringResult() {
    }

    @NonNull
    public static FocusMeteringResult emptyInstance() {
        // This result holds no isFocusSuccessful, unlike CameraX's, which reports whether focus
        // locked.
        return new FocusMeteringResult();
    }
}
