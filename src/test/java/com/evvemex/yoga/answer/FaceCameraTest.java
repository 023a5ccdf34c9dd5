/*
 * Checks that FaceCameraActivity enables capture only after the detector reports a face inside the
 * on-screen guide, and that a captured photo is uploaded. setUp points ApiClient at a local
 * BackendServer, grants camera and storage permissions and runs ML Kit's init provider. The test
 * then feeds faces through FaceDetection.tellFaces and polls with waitFor, which advances the main
 * looper in fake time between short real sleeps. The face box comes from the guide's on-screen
 * rectangle, mapped back into the 1280x720 camera frame and mirrored horizontally. tearDown
 * destroys the activity before calling tellFaces with no faces, settling the server and nulling
 * both upload preferences.
 */
package com.evvemex.yoga.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evvemex.yoga.R;
import com.evvemex.yoga.mvp.activity.AnswerFaceDeviseActivity;
import com.evvemex.yoga.mvp.activity.FaceCameraActivity;
import com.evvemex.yoga.network.ApiClient;
import com.evvemex.yoga.util.SpUtils;
import com.evvemex.yoga.photo.ScreenTestSupport;
import com.google.mlkit.common.internal.MlKitInitProvider;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

import standin.backend.BackendServer;

/** The face camera: the detector's faces decide whether a photo may be taken; a taken photo is uploaded. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FaceCameraTest.FdImageDecoder.class)
public class FaceCameraTest {

    /** Robolectric's image decoder lacks SDK 35's file-descriptor entry (ImageView.setImageURI of a photo). */
    @Implements(ImageDecoder.class)
    public static class FdImageDecoder extends ShadowImageDecoder {
        /**
         * The file-descriptor path opens the descriptor as a FileInputStream and hands it to the
         * stream overload with a 16 KiB scratch buffer; the length argument is not used.
         */
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean animated, ImageDecoder.Source src)
                throws IOException {
            return nCreate(new FileInputStream(fd), new byte[16384], animated, src);
        }
    }

    private BackendServer server;
    /**
     * Held in a field because tearDown pauses, stops and destroys this same activity after the
     * test.
     */
    private ActivityController<FaceCameraActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
        // The permissions are granted before the activity is built, so its setup finds them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // what ML Kit's own provider does when the app starts on a device
        Robolectric.setupContentProvider(MlKitInitProvider.class, "com.evvemex.yoga.mlkitinitprovider");
    }

    @After
    public void tearDown() throws InterruptedException {
        controller.pause().stop().destroy();
        FaceDetection.tellFaces();
        ScreenTestSupport.settle(server);
        SpUtils.create().put("imgUrl", null).put("imgUrlHttp", null);
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
    }

    /**
     * Runs up to 300 rounds, each a 20 ms real sleep followed by 100 ms of main-looper time, so
     * roughly six real seconds and thirty looper seconds. The final assertTrue fails the test if
     * the condition never held.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void onlyAFaceInTheGuideLetsThePhotoBeTakenAndUploaded() throws Exception {
        controller = Robolectric.buildActivity(FaceCameraActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FaceCameraActivity.class)).setup();
        FaceCameraActivity activity = controller.get();
        TextView tip = activity.findViewById(R.id.tipText);
        View capture = activity.findViewById(R.id.captureBtn);

        // No face has been told to the detector yet, so the tip asks for a face in the guide and
        // capture stays disabled.
        waitFor(() -> "将脸放在线框内".contentEquals(tip.getText()));
        assertFalse(capture.isEnabled());

        // a face half the guide's size in its middle, as the (mirrored) 1280x720 frame holds it
        Rect guide = new Rect();
        activity.findViewById(R.id.faceGuide).getGlobalVisibleRect(guide);
        View preview = activity.findViewById(R.id.previewView);
        // sx and sy convert frame pixels to preview pixels. w and h are a quarter of the guide's
        // size, so a box from centre minus to centre plus spans half the guide in each direction.
        float sx = preview.getWidth() / 1280f;
        float sy = preview.getHeight() / 720f;
        int w = guide.width() / 4;
        int h = guide.height() / 4;
        // X is mirrored: each view x is divided by sx and subtracted from 1280, so the guide's
        // right edge gives the face's left edge. With sx 0.84375, centre 540 and w 200, left is
        // 1280 - round(740 / 0.84375) = 403 and right is 1280 - round(340 / 0.84375) = 877.
        FaceDetection.tellFaces(new Face(new Rect(1280 - Math.round((guide.centerX() + w) / sx), Math.round((guide.centerY() - h) / sy),
                1280 - Math.round((guide.centerX() - w) / sx), Math.round((guide.centerY() + h) / sy))));
        waitFor(() -> "很好，现在去拍照".contentEquals(tip.getText()));
        assertTrue(capture.isEnabled());

        // Once the photo is uploaded, the activity starts AnswerFaceDeviseActivity, stores the
        // server's uploads/….jpg path under imgUrl and finishes itself.
        capture.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(AnswerFaceDeviseActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        String url = SpUtils.create().get("imgUrl", "");
        assertTrue(url, url.startsWith("uploads/") && url.endsWith(".jpg"));
        assertTrue(activity.isFinishing());
    }
}
