// Stand-in for CameraX's CameraX: the process-wide camera instance, held by ProcessCameraProvider.
package androidx.camera.core;

/**
 * An empty class here, unlike CameraX's, which sets up the process's cameras.
 */
public final class CameraX {
}
