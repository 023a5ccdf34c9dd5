/*
 * Covers the two entry points that send a picked photo to analysis: FaceTestActivity's gallery
 * choice and FaceAnalysisFragment's camera choice. Each test readies the picture picker, clicks
 * the button and picks the option in the dialog. It then checks which picker activity started and
 * has the picker return a face photo. The upload is done when FaceAnalyzingActivity starts with a
 * url extra built from a fixed host and the imgUrl preference. tearDown clears imgUrl, JumpType
 * and member through stop.
 */
package com.evvemex.yoga.facetest;

import static com.evvemex.yoga.photo.ScreenTestSupport.clickInLatestDialog;
import static com.evvemex.yoga.photo.ScreenTestSupport.facePhoto;
import static com.evvemex.yoga.photo.ScreenTestSupport.pickerReady;
import static com.evvemex.yoga.photo.ScreenTestSupport.pickerReturns;
import static com.evvemex.yoga.photo.ScreenTestSupport.startSignedIn;
import static com.evvemex.yoga.photo.ScreenTestSupport.stop;
import static com.evvemex.yoga.photo.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.evvemex.yoga.R;
import com.evvemex.yoga.api.impl.FaceRemoteSource;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.mvp.activity.FaceAnalyzingActivity;
import com.evvemex.yoga.mvp.activity.FaceTestActivity;
import com.evvemex.yoga.mvp.frgment.FaceAnalysisFragment;
import com.evvemex.yoga.util.SpUtils;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import standin.backend.BackendServer;

/** The face test screen: a photo chosen from the gallery is uploaded and the analysis opens on it. */
@RunWith(RobolectricTestRunner.class)
public class FaceTestScreensTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = startSignedIn();
    }

    @After
    public void tearDown() throws InterruptedException {
        stop(server, "imgUrl", "JumpType", "member");
    }

    @Test
    public void chosenPhotoIsUploadedAndTheAnalysisOpensOnIt() throws Exception {
        File photo = facePhoto();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FaceTestActivity.class);
        FaceTestActivity activity = Robolectric.buildActivity(FaceTestActivity.class, start).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        // pickerReady runs before the click so the picker is prepared when the dialog option
        // launches it.
        pickerReady();
        activity.findViewById(R.id.select_photo).performClick();
        clickInLatestDialog("从相册选择");
        // getNextStartedActivity consumes the picker's intent, so the later peek only sees what
        // the upload starts.
        assertEquals(PictureSelectorActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        pickerReturns(photo);
        waitFor(() -> shadow.peekNextStartedActivity() != null);

        Intent analysing = shadow.getNextStartedActivity();
        assertEquals(FaceAnalyzingActivity.class.getName(), analysing.getComponent().getClassName());
        String url = SpUtils.create().get("imgUrl", "");
        // The extra is the saved upload path behind a fixed host prefix.
        assertEquals("http://www.app-host.example" + url, analysing.getStringExtra("url"));
        // JumpType is read with -1 as the default, so a missing value fails this check.
        assertEquals(1, (int) SpUtils.create().get("JumpType", -1));
        // the stand-in holds the upload: it analyses the url the analysis screen got
        assertEquals(1, new FaceRemoteSource().getFaceAnalysis(analysing.getStringExtra("url")).blockingFirst().getCode());
    }

    @Test
    public void analysisTabRefreshesMembershipAndUploadsTheCompressedCameraPhoto() throws Exception {
        // Set to "1" first so that a later "0" can only come from the tab's refresh.
        BaseActivity.setMember("1");
        File photo = facePhoto();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its test button exists for the lookup that
        // follows.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FaceAnalysisFragment()).commitNow();
        ShadowActivity shadow = shadowOf(host);

        pickerReady();
        host.findViewById(R.id.test_btn).performClick();
        clickInLatestDialog("拍照");
        // The camera option opens the picker's camera activity instead of the gallery.
        assertEquals(PictureSelectorCameraEmptyActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        pickerReturns(photo);
        waitFor(() -> shadow.peekNextStartedActivity() != null);

        Intent analysing = shadow.getNextStartedActivity();
        assertEquals(FaceAnalyzingActivity.class.getName(), analysing.getComponent().getClassName());
        // This path builds its url on a different host prefix from the gallery screen's.
        assertEquals("http://www.yoga-server.example" + SpUtils.create().get("imgUrl", ""), analysing.getStringExtra("url"));
        // the stand-in's user is no member: the tab's refresh stored that
        assertEquals("0", BaseActivity.getMember());
    }
}
