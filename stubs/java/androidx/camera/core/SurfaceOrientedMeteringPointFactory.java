// Stand-in for CameraX's SurfaceOrientedMeteringPointFactory: maps view pixels of a width x height
// surface to a normalised MeteringPoint.
package androidx.camera.core;

import androidx.annotation.NonNull;

public class SurfaceOrientedMeteringPointFactory {
    private static final float DEFAULT_POINT_SIZE = 0.15f;
    private final float mWidth;
    private final float mHeight;

    public SurfaceOrientedMeteringPointFactory(float width, float height) {
        mWidth = width;
        mHeight = height;
    }

    @NonNull
    public final MeteringPoint createPoint(float x, float y) {
        return new MeteringPoint(x / mWidth, y / mHeight, DEFAULT_POINT_SIZE);
    }
}
