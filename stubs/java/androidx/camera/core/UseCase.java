// Stand-in for CameraX's UseCase: the base of what can be bound to a camera; the provider tells it
// when it is attached to and detached from a camera.
package androidx.camera.core;

public abstract class UseCase {
    UseCase() {
    }

    public void onStateAttached() {
    }

    public void onStateDetached() {
    }
}
