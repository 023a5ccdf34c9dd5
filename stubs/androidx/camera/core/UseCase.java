// Stand-in for CameraX's UseCase (androidx.camera:camera-core; the real one needs native code, a
// camera device and newer androidx than this build). A use case knows whether a camera holds it.
package androidx.camera.core;

public abstract class UseCase {

    private boolean bound;

    /** Called by ProcessCameraProvider when it binds or unbinds this use case. */
    public void setBound(boolean bound) {
        this.bound = bound;
    }

    boolean isBound() {
        return bound;
    }
}
