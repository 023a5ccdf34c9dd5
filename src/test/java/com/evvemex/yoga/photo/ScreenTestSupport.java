/*
 * Static helpers for the screen tests. startSignedIn gives each test a fresh BackendServer and a
 * signed-in PHONE, and stop or settle tears it down. Both must be called in pairs so that neither
 * pending main-looper work nor the base-URL system property leaks into the next test. Other
 * helpers reset static state that ButterKnife and PictureSelector keep across tests, using
 * reflection. The rest build a test photo, feed a picker its result, poll the main looper for a
 * condition, and click text in the latest dialog.
 */
package com.evvemex.yoga.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.evvemex.yoga.api.impl.LoginRemoteSource;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.mvp.bean.LoginBean;
import com.evvemex.yoga.network.ApiClient;
import com.evvemex.yoga.util.SpUtils;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import standin.backend.BackendServer;

/** What the screen tests share: a signed-in user on the backend stand-in, a face photo, the camera's answer. */
public final class ScreenTestSupport {

    /**
     * Phone number the session is signed in with, and the key for reading its SMS code from the
     * server.
     */
    public static final String PHONE = "13900139000";

    private ScreenTestSupport() {
    }

    /** Starts the backend stand-in, points ApiClient at it and signs PHONE in (the token is saved). */
    public static BackendServer startSignedIn() throws IOException, ReflectiveOperationException {
        // Runs first so that a disabled flag left by an earlier test cannot swallow this test's
        // first click.
        clicksEnabled();
        SpUtils.create().clear(); // an earlier test's saved values
        BackendServer server = BackendServer.start();
        // Set before the login requests below so they are aimed at this server's baseUrl.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
        LoginRemoteSource account = new LoginRemoteSource();
        // The code must be requested first, so that the server holds a code for PHONE to return in
        // the next step.
        assertEquals(1, account.getVerifyCode(PHONE).blockingFirst().getCode());
        LoginBean login = account.postLogin(PHONE, server.smsCode(PHONE)).blockingFirst();
        // The token from the login reply becomes the app's session for the rest of the test.
        BaseActivity.setToken(login.getData().getUserinfo().getToken());
        return server;
    }

    /**
     * Runs what the test left on the main looper (ButterKnife re-enables clicks there: left pending,
     * the next test's first click would be dropped), stops the stand-in, clears the session and the
     * given saved keys.
     */
    public static void stop(BackendServer server, String... keys) throws InterruptedException {
        // Settling comes before the token is cleared, so replies still pending run against the
        // signed-in session.
        settle(server);
        BaseActivity.setToken("");
        for (String key : keys) {
            // Only the keys passed in are reset; with none, saved values other than the token
            // stay.
            SpUtils.create().put(key, null);
        }
        // Cleared so that a later test that doesn't sign in is not pointed at a stopped server.
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
    }

    /**
     * Stops the stand-in once it has answered what the screens asked, and runs the replies on the
     * main looper now: left for later, they would run in the next test, against its application.
     */
    public static void settle(BackendServer server) throws InterruptedException {
        // Runs work already queued while the server is still up, so the requests it sends still
        // get answers.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        // Five rounds of a 10 ms sleep followed by an idle, about 50 ms in all, let replies that
        // arrive on other threads after the stop be posted and run now.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A picture with a face-like gradient, at a lower-case path (some screens still lower-case the paths they get). */
    public static File facePhoto() throws IOException {
        File photo = facePhotoIn("yogaphoto");
        // Fails if the temporary folder's path has upper-case letters, rather than handing screens
        // a path they would change.
        assertEquals(photo.getPath().toLowerCase(), photo.getPath());
        return photo;
    }

    /** The same picture in a new temporary folder whose name starts with prefix (e.g. a camera folder's "DCIM"). */
    public static File facePhotoIn(String prefix) throws IOException {
        BufferedImage img = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 160; y++) {
            for (int x = 0; x < 120; x++) {
                // The modulo gives 0..89, so v runs from 120 to 209. For example, x=10 and y=5
                // give 70+15=85, so v=205, and the pixel is red 235, green 205, blue 185.
                int v = 120 + (x * 7 + y * 3) % 90;
                img.setRGB(x, y, (Math.min(255, v + 30) << 16) | (v << 8) | (v - 20));
            }
        }
        // A new folder on every call, so photos from different calls never share a path.
        File dir = Files.createTempDirectory(prefix).toFile();
        File photo = new File(dir, "face.png");
        ImageIO.write(img, "png", photo);
        // deleteOnExit removes files in reverse order of registration, so the photo goes first and
        // the folder is empty when it is deleted.
        dir.deleteOnExit();
        photo.deleteOnExit();
        return photo;
    }

    /**
     * ButterKnife drops a click until the main looper has run what its last click posted; an
     * earlier test that ended right after a click left that undone (Robolectric empties the looper
     * between tests).
     */
    public static void clicksEnabled() throws ReflectiveOperationException {
        // The field is private and static, hence setAccessible and a null target.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * PictureSelector drops a picker opened within 800 ms of the last one by its clock; Robolectric
     * starts the clock anew in each test, so the time a picker opened in an earlier test is forgotten.
     */
    public static void pickerReady() throws ReflectiveOperationException {
        // Zero puts the last open far in the past, so the next picker is not taken as a repeat.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    /** The camera (or gallery) PictureSelector opened hands back this photo, compressed already. */
    public static void pickerReturns(File photo) {
        // The listener is a static field that an open picker sets, so null means no picker is
        // waiting for a result.
        assertNotNull("no picker is open", PictureSelectionConfig.listener);
        // Every path points at the same file, so whichever path a screen reads, it gets this
        // photo.
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        media.setCompressed(true);
        media.setMimeType("image/png");
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
    }

    /** Runs the main looper until the condition holds (the stand-in answers on OkHttp's threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 10 ms, roughly five seconds plus idle time. The condition is checked
        // before each sleep, so a condition that already holds returns at once.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A final check after the loop, so a condition that becomes true on the last idle still
        // passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Clicks the text in the popup window shown last. */
    public static void clickInLatestDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no popup is shown", dialog);
        assertTrue(text + " not found", clickText(dialog.getWindow().getDecorView(), text));
        // Runs what the click posted before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth-first and clicks the first match in child order. If that match's performClick
     * returns false, the parent keeps looking among later siblings.
     */
    private static boolean clickText(View view, String text) {
        // contentEquals compares by characters, so styled or spanned text matches too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
