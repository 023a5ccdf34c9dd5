// Stand-in for ML Kit's FaceDetectorOptions (com.google.mlkit:face-detection, see Face).
package com.google.mlkit.vision.face;

public class FaceDetectorOptions {

    /**
     * In this stub nothing reads these modes, so no option changes what a detector reports.
     */
    private final int performanceMode;
    private final int landmarkMode;

    private FaceDetectorOptions(int performanceMode, int landmarkMode) {
        this.performanceMode = performanceMode;
        this.landmarkMode = landmarkMode;
    }

    public static class Builder {
        private int performanceMode = 1;
        private int landmarkMode = 1;

        /** 1 = fast, 2 = accurate. */
        public Builder setPerformanceMode(int performanceMode) {
            this.performanceMode = performanceMode;
            return this;
        }

        /** 1 = no landmarks, 2 = all landmarks. */
        public Builder setLandmarkMode(int landmarkMode) {
            this.landmarkMode = landmarkMode;
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(performanceMode, landmarkMode);
        }
    }
}
