// Stand-in for ML Kit's FaceDetection (com.google.mlkit:face-detection, see Face). tellFaces is the
// stand-in's own entry: what the (absent) model would see in every frame from then on.
package com.google.mlkit.vision.face;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FaceDetection {

    private static final List<Face> FACES = new ArrayList<>();

    private FaceDetection() {
    }

    /**
     * The options are ignored here; ML Kit configures the detector with them.
     */
    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector();
    }

    /** Sets the faces every detector reports from now on; no argument means no face. */
    public static synchronized void tellFaces(Face... faces) {
        FACES.clear();
        FACES.addAll(Arrays.asList(faces));
    }

    static synchronized List<Face> toldFaces() {
        return new ArrayList<>(FACES);
    }
}
