// Stand-in for CameraX's Preview (androidx.camera:camera-core, see UseCase): with no camera device the
// preview surface stays empty.
package androidx.camera.core;

public final class Preview extends UseCase {

    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    /**
     * Only stored; CameraX streams frames to it.
     */
    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    /** Where preview frames would be drawn (a PreviewView). */
    public interface SurfaceProvider {
    }

    public static final class Builder {
        private int rotation;

        public Builder setTargetRotation(int rotation) {
            this.rotation = rotation;
            return this;
        }

        public Preview build() {
            return new Preview();
        }
    }
}
