// Stand-in for CameraX's FocusMeteringAction: a point and the 3A modes to run on it.
package androidx.camera.core;

import androidx.annotation.NonNull;

public final class FocusMeteringAction {
    public static final int FLAG_AF = 1;

    private final MeteringPoint mPoint;
    private final int mFlags;

    FocusMeteringAction(MeteringPoint point, int flags) {
        mPoint = point;
        mFlags = flags;
    }

    public static class Builder {
        private final MeteringPoint mPoint;
        private final int mFlags;

        /**
         * Keeps one point only; CameraX's Builder also has addPoint and an auto-cancel duration.
         */
        public Builder(@NonNull MeteringPoint point, int meteringMode) {
            mPoint = point;
            mFlags = meteringMode;
        }

        @NonNull
        public FocusMeteringAction build() {
            return new FocusMeteringAction(mPoint, mFlags);
        }
    }
}
