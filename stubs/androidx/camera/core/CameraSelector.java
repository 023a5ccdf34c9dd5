// Stand-in for CameraX's CameraSelector (androidx.camera:camera-core, see UseCase).
package androidx.camera.core;

public final class CameraSelector {

    private final int lensFacing;

    private CameraSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    public static final class Builder {
        /**
         * Back camera by default here; CameraX's builder applies no lens filter unless asked.
         */
        private int lensFacing = 1;

        /** 0 = front camera, 1 = back camera. */
        public Builder requireLensFacing(int lensFacing) {
            this.lensFacing = lensFacing;
            return this;
        }

        public CameraSelector build() {
            return new CameraSelector(lensFacing);
        }
    }
}
