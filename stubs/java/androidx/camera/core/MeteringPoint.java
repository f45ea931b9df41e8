// Stand-in for CameraX's MeteringPoint: a point normalised to 0..1 on the preview, with a size.
package androidx.camera.core;

public class MeteringPoint {
    private final float mX;
    private final float mY;
    private final float mSize;

    MeteringPoint(float x, float y, float size) {
        mX = x;
        mY = y;
        mSize = size;
    }
}
