// Stand-in for a CameraX internal class: only the members that the first-commit files call.
package androidx.camera.view;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class TextureViewImplementation {
    public final AtomicReference<CallbackToFutureAdapter.Completer<Object>> mNextFrameCompleter =
            new AtomicReference<>();
}
