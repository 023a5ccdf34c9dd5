// Stand-in for ML Kit's FaceDetector (com.google.mlkit:face-detection, see Face). There is no model:
// it reports the faces it was told of through FaceDetection.tellFaces, none by default.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

public class FaceDetector implements Closeable {

    private boolean closed;

    FaceDetector() {
    }

    public Task<List<Face>> process(InputImage image) {
        if (closed) {
            return Tasks.forException(new IllegalStateException("This detector is already closed!"));
        }
        return Tasks.forResult(new ArrayList<>(FaceDetection.toldFaces()));
    }

    @Override
    public void close() {
        closed = true;
    }
}
