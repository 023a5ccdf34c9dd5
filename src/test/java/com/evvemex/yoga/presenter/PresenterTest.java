/*
 * Runs each presenter against the local BackendServer through ApiClient, with the View replaced by
 * a dynamic proxy that records callbacks into delivered. setUp starts a server, points ApiClient
 * at its base URL through a system property and builds a plain AppCompatActivity to attach
 * presenters to. Each test attaches a presenter, calls one job and uses await to pump the main
 * looper until the named callback lands or a toast appears. signIn chains register, the server's
 * SMS code and login, then keeps the returned token. tearDown settles first and only then clears
 * the token, the saved userId and the property.
 */
package com.evvemex.yoga.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.base.BasePresenter;
import com.evvemex.yoga.mvp.bean.CommonBean;
import com.evvemex.yoga.mvp.bean.FaceAnalysisBean;
import com.evvemex.yoga.mvp.bean.FaceDataBean;
import com.evvemex.yoga.mvp.bean.FaceHistoryBean;
import com.evvemex.yoga.mvp.bean.FaceYogaHallBean;
import com.evvemex.yoga.mvp.bean.FaceYogaHallDetailsBean;
import com.evvemex.yoga.mvp.bean.LoginBean;
import com.evvemex.yoga.mvp.view.FaceView;
import com.evvemex.yoga.mvp.view.HomeView;
import com.evvemex.yoga.mvp.view.LoginView;
import com.evvemex.yoga.mvp.view.ProfileView;
import com.evvemex.yoga.network.ApiClient;
import com.evvemex.yoga.util.SpUtils;
import com.evvemex.yoga.photo.ScreenTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import standin.backend.BackendServer;

/** Each presenter job through the real presenter, RemoteSource, ApiClient and the backend stand-in, with a recording View. */
@RunWith(RobolectricTestRunner.class)
public class PresenterTest {

    /**
     * The same phone is used in every test; the cancelled-account test signs in with it twice.
     */
    private static final String PHONE = "13900139000";
    private BackendServer server;
    private Activity activity;
    /** The last argument each View callback received, by callback name. */
    private final Map<String, Object> delivered = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() throws InterruptedException {
        // settle(server) is called while the token and userId are still set; they are cleared only
        // after it returns.
        ScreenTestSupport.settle(server);
        BaseActivity.setToken("");
        SpUtils.create().put("userId", null);
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
    }

    @SuppressWarnings("unchecked")
    private <V, P extends BasePresenter<V>> P attach(P presenter, Class<V> viewType) {
        V view = (V) Proxy.newProxyInstance(viewType.getClassLoader(), new Class<?>[]{viewType}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : 0;
            }
            // A callback with several arguments is recorded by its first one only.
            delivered.put(method.getName(), args == null ? null : args[0]);
            return null;
        });
        presenter.attachView(view, activity);
        return presenter;
    }

    /** Waits until the View has received the named callback, or a toast showed instead. */
    @SuppressWarnings("unchecked")
    private <T> T await(String callback) throws InterruptedException {
        // Polls at most 500 times with 10 ms sleeps, about five seconds, idling the main looper
        // each pass so posted results reach the proxy. It stops early on any toast, because
        // failures show as toasts, and then returns null when the callback never came. The latest
        // toast stays until ShadowToast.reset, so every later await in the same test would also
        // stop at once.
        for (int i = 0; i < 500 && !delivered.containsKey(callback) && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return (T) delivered.remove(callback);
    }

    private LoginPresenter signIn() throws InterruptedException {
        LoginPresenter login = attach(new LoginPresenter(), LoginView.class);
        // register(PHONE, "") answers on showResetPassword, and the test waits for it before
        // reading server.smsCode(PHONE) for the login. The resulting LoginBean arrives on
        // showVerifyCode.
        login.register(PHONE, "");
        assertNotNull(await("showResetPassword"));
        login.loginByPassword(PHONE, server.smsCode(PHONE));
        LoginBean bean = await("showVerifyCode");
        // The token is kept in BaseActivity for the calls that follow; tearDown resets it.
        BaseActivity.setToken(bean.getData().getUserinfo().getToken());
        return login;
    }

    @Test
    public void smsCodeLoginDeliversTheSessionAndSavesTheUserId() throws Exception {
        signIn();

        assertFalse(BaseActivity.getToken().isEmpty());
        // The default of -1 makes this fail when no userId was saved.
        assertTrue(SpUtils.create().get("userId", -1) > 0);
    }

    @Test
    public void wrongCodeIsToastedAndACancelledAccountGetsTheCancelledNotice() throws Exception {
        LoginPresenter login = signIn();
        login.register(PHONE, "");
        await("showResetPassword");
        // A wrong code yields a toast and no showVerifyCode, so await returns null once the toast
        // appears.
        login.loginByPassword(PHONE, "99999");
        assertNull(await("showVerifyCode"));
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        // Without this reset, every later await in this test would return at once on the old
        // toast.
        ShadowToast.reset();

        login.cancelAccount();
        assertNotNull(await("showLogout"));
        login.register(PHONE, "");
        await("showResetPassword");
        login.loginByPassword(PHONE, server.smsCode(PHONE));
        // Here the outcome is a dialog rather than a callback or toast, so the wait polls
        // ShadowDialog with the same 500 x 10 ms budget.
        for (int i = 0; i < 500 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // get, not await, so nothing waits: showVerifyCode must not have been delivered to the
        // cancelled account.
        assertNull(delivered.get("showVerifyCode"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void yogaHallListsTheSeededCourses() throws Exception {
        signIn();
        attach(new HomePresenter(), HomeView.class).loadHallList(0, 0);

        FaceYogaHallBean hall = await("showFaceYogaHall");
        assertFalse(hall.getData().getList().isEmpty());
    }

    @Test
    public void favouriteShowsInTheCourseDetailsUntilRemoved() throws Exception {
        signIn();
        MinePresenter mine = attach(new MinePresenter(), ProfileView.class);

        // Course 3 is used throughout. loadCourse(3) answers on showTrainRecordPosted, after which
        // the hall details report is_collection 1. loadCourseById(3) answers on
        // showTrainSettingSaved and brings it back to 0.
        mine.loadCourse(3);
        assertNotNull(await("showTrainRecordPosted"));
        mine.loadHallDetails(0, 3);
        assertEquals(1, ((FaceYogaHallDetailsBean) await("showFaceYogaHallDetails")).getData().getIs_collection());

        mine.loadCourseById(3);
        assertNotNull(await("showTrainSettingSaved"));
        mine.loadHallDetails(0, 3);
        assertEquals(0, ((FaceYogaHallDetailsBean) await("showFaceYogaHallDetails")).getData().getIs_collection());
    }

    @Test
    public void uploadedFaceIsAnalysedScoredListedAndDeleted() throws Exception {
        signIn();
        // A 90x120 PNG temp file is the uploaded face. (x + y) % 40 adds 0 to 39 to the lowest
        // byte of the base colour, so x=30, y=25 adds 15 and the pixels are not uniform.
        BufferedImage img = new BufferedImage(90, 120, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 90; x++) {
                img.setRGB(x, y, 0xC89070 + ((x + y) % 40));
            }
        }
        File photo = File.createTempFile("face", ".png");
        ImageIO.write(img, "png", photo);
        FacePresenter face = attach(new FacePresenter(), FaceView.class);

        // Each step feeds the next: the upload URL goes to analyzeFace, the analysis id goes to
        // uploadFaceData, and the same id, parsed to int, must head the history before it is
        // removed.
        face.sendCommonRequest(photo.getPath());
        String url = ((CommonBean) await("showCommon")).getData().getUrl();
        face.analyzeFace(url);
        String id = ((FaceAnalysisBean) await("showFaceAnalysis")).getData().getId();
        face.uploadFaceData(id, 0);
        FaceDataBean data = await("showFaceData");
        assertTrue(data.getData().getDetect().getFaces().get(0).getAttributes().getBeauty().getMale_score() > 0);

        face.loadFaceHistory();
        FaceHistoryBean history = await("showFaceHistory");
        assertEquals(Integer.parseInt(id), history.getData().get(0).getId());
        face.removeFaceRecord(Integer.parseInt(id));
        assertNotNull(await("showFaceAnalysisPosted"));
        face.loadFaceHistory();
        // An empty history after removal shows the account held only that one record.
        assertTrue(((FaceHistoryBean) await("showFaceHistory")).getData().isEmpty());
    }
}
