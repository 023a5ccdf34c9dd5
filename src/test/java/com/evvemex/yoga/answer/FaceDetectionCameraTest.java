/*
 * Robolectric tests for FaceDetectionCameraActivity. They feed chosen detector results through
 * FaceDetection.tellFaces and watch the tip text and the capture button. Before each test, camera
 * permission is granted and ML Kit's static context is cleared and rebuilt through its init
 * provider; after each test it is cleared again. tellFace turns a face given in on-screen preview
 * pixels into the mirrored 1280x720 frame coordinates the detector reports. This lets a test place
 * a face relative to the guide view's visible rectangle.
 */
package com.evvemex.yoga.answer;

import static com.evvemex.yoga.answer.FaceCameraTest.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.evvemex.yoga.R;
import com.evvemex.yoga.mvp.activity.FaceDetectionCameraActivity;
import com.google.mlkit.common.internal.MlKitInitProvider;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The face detection camera: a face in the guide's middle lets the photo be taken, one at its edge does not. */
@RunWith(RobolectricTestRunner.class)
public class FaceDetectionCameraTest {

    private ActivityController<FaceDetectionCameraActivity> controller;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Must run before setupContentProvider, because a context left by the previous test would
        // make the provider's start fail.
        forgetMlKitContext();
        // what ML Kit's own provider does when the app starts on a device
        Robolectric.setupContentProvider(MlKitInitProvider.class, "com.evvemex.yoga.mlkitinitprovider");
    }

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        // Called with no faces, so the last face a test told cannot carry over into the next test.
        FaceDetection.tellFaces();
        forgetMlKitContext();
    }

    /** ML Kit keeps its context in a static field that refuses a second start in the same JVM. */
    private static void forgetMlKitContext() throws IllegalAccessException {
        for (Field field : MlKitContext.class.getDeclaredFields()) {
            // Matches every static field of MlKitContext's own type, whatever its name, and sets
            // it to null.
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == MlKitContext.class) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
    }

    @Test
    public void aFaceInTheGuidesMiddleEnablesCaptureOneAtItsEdgeDoesNot() throws Exception {
        controller = Robolectric.buildActivity(FaceDetectionCameraActivity.class).setup();
        FaceDetectionCameraActivity activity = controller.get();
        TextView tip = activity.findViewById(R.id.tipText);
        View capture = activity.findViewById(R.id.captureBtn);
        // Before any face is told, the tip shows the placement prompt and capture stays disabled.
        waitFor(() -> "将脸放在线框内".contentEquals(tip.getText()));
        assertFalse(capture.isEnabled());

        Rect guide = new Rect();
        activity.findViewById(R.id.faceGuide).getGlobalVisibleRect(guide);
        View preview = activity.findViewById(R.id.previewView);
        // A face centered on the guide, with half-sizes a quarter of the guide, so its box covers
        // half the guide in each direction.
        tellFace(preview, guide.centerX(), guide.centerY(), guide.width() / 4, guide.height() / 4);
        waitFor(() -> "很好，现在去拍照".contentEquals(tip.getText()));
        assertTrue(capture.isEnabled());

        // a small face inside the guide, its middle 4% of the guide's width from the left edge
        tellFace(preview, guide.left + guide.width() / 25, guide.centerY(), guide.width() / 50, guide.height() / 50);
        // The box runs from 2% to 6% of the guide's width, so it lies inside the guide. Even so,
        // the tip returns to the prompt and capture is disabled again.
        waitFor(() -> "将脸放在线框内".contentEquals(tip.getText()));
        assertFalse(capture.isEnabled());
    }

    @Test
    public void aFaceLostAndFoundAgainEnablesCaptureAgain() throws Exception {
        controller = Robolectric.buildActivity(FaceDetectionCameraActivity.class).setup();
        FaceDetectionCameraActivity activity = controller.get();
        TextView tip = activity.findViewById(R.id.tipText);
        View capture = activity.findViewById(R.id.captureBtn);
        waitFor(() -> "将脸放在线框内".contentEquals(tip.getText()));

        Rect guide = new Rect();
        activity.findViewById(R.id.faceGuide).getGlobalVisibleRect(guide);
        View preview = activity.findViewById(R.id.previewView);
        tellFace(preview, guide.centerX(), guide.centerY(), guide.width() / 4, guide.height() / 4);
        waitFor(() -> "很好，现在去拍照".contentEquals(tip.getText()));

        // Telling no faces stands for the face leaving the frame.
        FaceDetection.tellFaces();
        waitFor(() -> "将脸放在线框内".contentEquals(tip.getText()));
        assertFalse(capture.isEnabled());

        // The same centered face as before must enable capture again once it is found after being
        // lost.
        tellFace(preview, guide.centerX(), guide.centerY(), guide.width() / 4, guide.height() / 4);
        waitFor(() -> "很好，现在去拍照".contentEquals(tip.getText()));
        assertTrue(capture.isEnabled());
    }

    /** Tells the detector of a face around (x, y) in preview pixels, as the (mirrored) 1280x720 frame holds it. */
    private static void tellFace(View preview, int x, int y, int halfW, int halfH) {
        // Scale from frame pixels to preview pixels on each axis; dividing by it converts back.
        // For example, a 640-pixel-wide preview gives sx = 0.5, so preview x 320 is frame x 640.
        float sx = preview.getWidth() / 1280f;
        float sy = preview.getHeight() / 720f;
        // The frame is mirrored on x, so the preview's right edge becomes the frame's left and the
        // two sides swap; y is only scaled. With sx = 0.5, x = 320 and halfW = 40: left = 1280 -
        // 720 = 560 and right = 1280 - 560 = 720.
        FaceDetection.tellFaces(new Face(new Rect(1280 - Math.round((x + halfW) / sx), Math.round((y - halfH) / sy),
                1280 - Math.round((x - halfW) / sx), Math.round((y + halfH) / sy))));
    }
}
