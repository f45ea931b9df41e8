// Stand-in for CameraX's PreviewView: while a bound Preview uses its surface provider it shows the
// camera frame in an ImageView child. The frame is the image file named by the system property
// camera.frame, else a plain light-gray frame of the view's size (640x480 while unmeasured).
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class PreviewView extends FrameLayout {
    private final ImageView mImageView;
    private final Preview.SurfaceProvider mSurfaceProvider = this::onSurfaceRequested;
    private SurfaceRequest mRequest;
    private Bitmap mFrame;
    private boolean mFileFrame;

    public PreviewView(@NonNull Context context) {
        this(context, null);
    }

    public PreviewView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // PreviewView attributes such as scaleType and implementationMode are not read, unlike in
        // CameraX, and the frame is always shown center-cropped.
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @NonNull
    public Preview.SurfaceProvider getSurfaceProvider() {
        return mSurfaceProvider;
    }

    /** The current frame, or null when no Preview is bound to this view. */
    @Nullable
    public Bitmap getBitmap() {
        // The held frame itself is returned, the same object on every call, whereas CameraX's
        // getBitmap builds a new bitmap of what is shown.
        return mFrame;
    }

    private void onSurfaceRequested(SurfaceRequest request) {
        mRequest = request;
        request.addRequestCancellationListener(Runnable::run, () -> {
            if (mRequest == request) {
                mRequest = null;
                showFrame(null);
            }
        });
        String path = System.getProperty("camera.frame");
        Bitmap frame = path == null || path.isEmpty() ? null : decodeFile(path);
        mFileFrame = frame != null;
        showFrame(frame != null ? frame : grayFrame());
    }

    /** The file's image, or null if unreadable (read as bytes: decodeFile fails on Robolectric's descriptors). */
    private static Bitmap decodeFile(String path) {
        try {
            byte[] bytes = Files.readAllBytes(Paths.get(path));
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mRequest != null && !mFileFrame) showFrame(grayFrame());
    }

    private Bitmap grayFrame() {
        boolean measured = getWidth() > 0 && getHeight() > 0;
        Bitmap frame = Bitmap.createBitmap(measured ? getWidth() : 640, measured ? getHeight() : 480,
                Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.LTGRAY);
        return frame;
    }

    private void showFrame(Bitmap frame) {
        mFrame = frame;
        if (frame != null) mImageView.setImageBitmap(frame);
        else mImageView.setImageDrawable(null);
    }
}
