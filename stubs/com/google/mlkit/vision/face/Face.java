// Stand-in for ML Kit's Face (com.google.mlkit:face-detection, not served; the real detector is a native
// model): a detected face, known by its bounding box.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

public class Face {

    private final Rect boundingBox;

    public Face(Rect boundingBox) {
        this.boundingBox = new Rect(boundingBox);
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }
}
