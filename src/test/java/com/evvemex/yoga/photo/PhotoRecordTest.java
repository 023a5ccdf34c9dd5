/*
 * Robolectric tests for taking a face photo through PictureSelector's camera and saving it on the
 * backend. They cover PhotoActivity, MagicSpaceActivity, the photo and record fragments,
 * PhotoFinishActivity, PhotoRecordFinishActivity and MagicSpaceSettingActivity. Each test starts
 * from startSignedIn and ends by passing the server and the isSpaceShow key to stop. pickerReady
 * is called before each click that should open the picker, and pickerReturns feeds a photo file
 * back as the picker's result. Each screen a click leads to is built by hand from the started
 * intent, and what the server stored is read back through FaceRemoteSource.
 */
package com.evvemex.yoga.photo;

import static com.evvemex.yoga.photo.ScreenTestSupport.facePhoto;
import static com.evvemex.yoga.photo.ScreenTestSupport.facePhotoIn;
import static com.evvemex.yoga.photo.ScreenTestSupport.pickerReady;
import static com.evvemex.yoga.photo.ScreenTestSupport.pickerReturns;
import static com.evvemex.yoga.photo.ScreenTestSupport.startSignedIn;
import static com.evvemex.yoga.photo.ScreenTestSupport.stop;
import static com.evvemex.yoga.photo.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evvemex.yoga.R;
import com.evvemex.yoga.api.impl.FaceRemoteSource;
import com.evvemex.yoga.base.AppConstants;
import com.evvemex.yoga.mvp.activity.MagicSpaceActivity;
import com.evvemex.yoga.mvp.activity.MagicSpaceSettingActivity;
import com.evvemex.yoga.mvp.activity.PhotoActivity;
import com.evvemex.yoga.mvp.activity.PhotoFinishActivity;
import com.evvemex.yoga.mvp.activity.PhotoRecordFinishActivity;
import com.evvemex.yoga.mvp.bean.MagicBean;
import com.evvemex.yoga.mvp.frgment.PhotoFragment;
import com.evvemex.yoga.mvp.frgment.RecordFragment;
import com.evvemex.yoga.util.SpUtils;
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import standin.backend.BackendServer;

/** The photo record: a photo from the camera is saved on the stand-in and listed. */
@RunWith(RobolectricTestRunner.class)
public class PhotoRecordTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Kept so tearDown can hand the same server to stop.
        server = startSignedIn();
    }

    @After
    public void tearDown() throws InterruptedException {
        stop(server, "isSpaceShow");
    }

    @Test
    public void photoTakenIsUploadedSavedAndListed() throws Exception {
        File photo = facePhoto();
        PhotoActivity records = Robolectric.buildActivity(PhotoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhotoActivity.class)).setup().get();
        ShadowActivity recordsShadow = shadowOf(records);
        // Waits for the list reply. last_time shows a fixed word while no record exists, and a
        // record's creation time once one does, as the last wait of this test checks.
        waitFor(() -> "最近".contentEquals(((TextView) records.findViewById(R.id.last_time)).getText()));

        pickerReady();
        records.findViewById(R.id.magic_space).performClick();
        // getNextStartedActivity removes each intent it returns, so each call here reads the next
        // started screen in order.
        assertEquals(PictureSelectorCameraEmptyActivity.class.getName(), recordsShadow.getNextStartedActivity().getComponent().getClassName());
        pickerReturns(photo);
        Intent finishIntent = recordsShadow.getNextStartedActivity();
        assertEquals(PhotoFinishActivity.class.getName(), finishIntent.getComponent().getClassName());
        // On this screen the picked photo's own path is passed on unchanged as picPath.
        assertEquals(photo.getPath(), finishIntent.getStringExtra("picPath"));

        PhotoFinishActivity finish = Robolectric.buildActivity(PhotoFinishActivity.class, finishIntent).setup().get();
        ShadowActivity finishShadow = shadowOf(finish);
        finish.findViewById(R.id.btn_save).performClick();
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it.
        // The save reply arrives off the main thread, hence the wait.
        waitFor(() -> finishShadow.peekNextStartedActivity() != null);
        Intent savedIntent = finishShadow.getNextStartedActivity();
        assertEquals(PhotoRecordFinishActivity.class.getName(), savedIntent.getComponent().getClassName());

        // Reads the saved record back from the server; it is the only one, so it is at index 0.
        MagicBean.DataBean.ListBean saved = new FaceRemoteSource().getMagic().blockingFirst().getData().getList().get(0);
        assertEquals(saved.getFace_image(), savedIntent.getStringExtra("url"));
        PhotoRecordFinishActivity done = Robolectric.buildActivity(PhotoRecordFinishActivity.class, savedIntent).setup().get();
        // The result screen shows the server's creation time for the record.
        assertEquals(saved.getCreatetime(), ((TextView) done.findViewById(R.id.record_time)).getText().toString());
        done.findViewById(R.id.jump_magic).performClick();
        Intent again = shadowOf(done).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), again.getComponent().getClassName());

        PhotoActivity listed = Robolectric.buildActivity(PhotoActivity.class, again).setup().get();
        RecyclerView list = listed.findViewById(R.id.magic_recycler);
        // The reopened records screen must replace the fixed word with the new record's time, list
        // one row and show the count 1.
        waitFor(() -> saved.getCreatetime().contentEquals(((TextView) listed.findViewById(R.id.last_time)).getText()));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("1", ((TextView) listed.findViewById(R.id.magic_tv)).getText().toString());
    }

    @Test
    public void magicSpaceAsksForTheCameraBeforeTakingThePhoto() throws Exception {
        File photo = facePhoto();
        MagicSpaceActivity space = Robolectric.buildActivity(MagicSpaceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MagicSpaceActivity.class)).setup().get();
        // On opening, the space screen shows a dialog and saves isSpaceShow as true, the key
        // tearDown passes to stop.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(SpUtils.create().get("isSpaceShow", false));
        ShadowActivity shadow = shadowOf(space);

        pickerReady();
        space.findViewById(R.id.magic_space).performClick();
        // Camera permission is not granted in this test, so the click requests permissions instead
        // of opening the picker.
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertArrayEquals(AppConstants.CAMERA_PERMISSIONS, asked.requestedPermissions);
        // the system's permission dialog opens, not yet the camera
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The grant and the result callback are both done by hand, using the request code the
        // activity asked with.
        space.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(PictureSelectorCameraEmptyActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        pickerReturns(photo);

        Intent finishIntent = shadow.getNextStartedActivity();
        assertEquals(PhotoFinishActivity.class.getName(), finishIntent.getComponent().getClassName());
        // Unlike the records screen, this path passes the fixed AppConstants.PHOTO_PATH and first
        // copies the picked file there byte for byte, then finishes itself.
        assertEquals(AppConstants.PHOTO_PATH, finishIntent.getStringExtra("picPath"));
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(new File(AppConstants.PHOTO_PATH).toPath()));
        assertTrue(space.isFinishing());
    }

    @Test
    public void photoTabTakesThePhotoThroughTheCameraHelper() throws Exception {
        // Granted up front, so the fragment's click goes straight to the picker without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        File photo = facePhoto();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PhotoFragment()).commitNow();

        pickerReady();
        host.findViewById(R.id.magic_space).performClick();
        ShadowActivity hostShadow = shadowOf(host);
        assertEquals(PictureSelectorCameraEmptyActivity.class.getName(), hostShadow.getNextStartedActivity().getComponent().getClassName());
        pickerReturns(photo);

        Intent finishIntent = hostShadow.getNextStartedActivity();
        assertEquals(PhotoFinishActivity.class.getName(), finishIntent.getComponent().getClassName());
        assertEquals(AppConstants.PHOTO_PATH, finishIntent.getStringExtra("picPath"));
    }

    @Test
    public void photoSettingsOpenedWithNoPhotoChosenListTheSavedPhotos() throws Exception {
        FaceRemoteSource source = new FaceRemoteSource();
        // Uploads the file with getCommon, then saves the returned URL with getUserFace, so one
        // saved photo exists before the screen opens.
        source.getUserFace(source.getCommon(facePhoto().getPath()).blockingFirst().getData().getUrl()).blockingFirst();
        // With flag set to -1, the screen is expected to list the one saved photo, show 1 in
        // tv_two and leave tv_one empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MagicSpaceSettingActivity.class).putExtra("flag", -1);
        MagicSpaceSettingActivity settings = Robolectric.buildActivity(MagicSpaceSettingActivity.class, intent).setup().get();

        TextView count = settings.findViewById(R.id.tv_two);
        waitFor(() -> "1".contentEquals(count.getText()));
        assertEquals(1, ((RecyclerView) settings.findViewById(R.id.magic_recycler)).getAdapter().getItemCount());
        assertEquals("", ((TextView) settings.findViewById(R.id.tv_one)).getText().toString());
    }

    @Test
    public void photosWhosePathsHaveCapitalsAreHandedOnRetakenAndUploaded() throws Exception {
        // The photo sits in a folder whose name has capitals, so a path that had been lowercased
        // would no longer match the file.
        File photo = facePhotoIn("DCIM");
        PhotoActivity records = Robolectric.buildActivity(PhotoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhotoActivity.class)).setup().get();
        pickerReady();
        records.findViewById(R.id.magic_space).performClick();
        assertEquals(PictureSelectorCameraEmptyActivity.class.getName(), shadowOf(records).getNextStartedActivity().getComponent().getClassName());
        pickerReturns(photo);
        Intent finishIntent = shadowOf(records).getNextStartedActivity();
        assertEquals(photo.getPath(), finishIntent.getStringExtra("picPath"));

        PhotoFinishActivity finish = Robolectric.buildActivity(PhotoFinishActivity.class, finishIntent).setup().get();
        // Called again because the retake goes through the picker a second time.
        pickerReady();
        ShadowActivity finishShadow = shadowOf(finish);
        finish.findViewById(R.id.tv_camera).performClick();
        assertEquals(PictureSelectorCameraEmptyActivity.class.getName(), finishShadow.getNextStartedActivity().getComponent().getClassName());
        pickerReturns(facePhotoIn("Android"));
        // Lets the main looper handle the second photo's result before save is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        finish.findViewById(R.id.btn_save).performClick();
        waitFor(() -> finishShadow.peekNextStartedActivity() != null);
        assertEquals(PhotoRecordFinishActivity.class.getName(), finishShadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recordTabUploadsAPhotoWhosePathHasCapitals() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        File photo = facePhotoIn("DCIM");
        // Confirms the test's premise that the path really contains capitals.
        assertNotEquals(photo.getPath().toLowerCase(), photo.getPath());
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = controller.get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RecordFragment()).commitNow();
        TextView lastTime = host.findViewById(R.id.last_time);
        waitFor(() -> "最近".contentEquals(lastTime.getText()));

        pickerReady();
        host.findViewById(R.id.ll_camera).performClick();
        assertEquals(PictureSelectorCameraEmptyActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        pickerReturns(photo);

        // uploaded, recorded and listed on the tab
        waitFor(() -> !"最近".contentEquals(lastTime.getText()));
        // Exactly one record exists on the server, and its creation time is what the tab now
        // shows.
        List<MagicBean.DataBean.ListBean> saved = new FaceRemoteSource().getMagic().blockingFirst().getData().getList();
        assertEquals(1, saved.size());
        assertEquals(saved.get(0).getCreatetime(), lastTime.getText().toString());
        // the fragment leaves EventBus with its host
        controller.pause().stop().destroy();
    }
}
