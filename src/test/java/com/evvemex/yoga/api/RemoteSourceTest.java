/*
 * Exercises the app's remote sources end to end against a fresh BackendServer per test, reached
 * through the ApiClient base-URL system property. Setup steps and direct checks block with
 * blockingFirst. deliver instead subscribes the way the presenters do, through RxSchedulers and an
 * ApiObserver, and pumps the main looper until onSuccess runs, a toast appears or about 5 s pass.
 * signIn takes the SMS code straight from the server and stores the login token in BaseActivity,
 * which the later calls rely on. Teardown clears the subscriptions, the token and the property so
 * the next test starts signed out.
 */
package com.evvemex.yoga.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evvemex.yoga.api.impl.FaceRemoteSource;
import com.evvemex.yoga.api.impl.HallRemoteSource;
import com.evvemex.yoga.api.impl.HomeRemoteSource;
import com.evvemex.yoga.api.impl.LoginRemoteSource;
import com.evvemex.yoga.api.impl.PayRemoteSource;
import com.evvemex.yoga.api.impl.SettingRemoteSource;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.bean.FaceDataBean;
import com.evvemex.yoga.mvp.bean.FaceHistoryBean;
import com.evvemex.yoga.mvp.bean.LoginBean;
import com.evvemex.yoga.mvp.bean.UserInfoBean;
import com.evvemex.yoga.network.ApiClient;
import com.evvemex.yoga.rx.ApiObserver;
import com.evvemex.yoga.rx.RxSchedulers;
import com.evvemex.yoga.photo.ScreenTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import standin.backend.BackendServer;

/** The data layer end to end: RemoteSource -> ApiClient -> the backend stand-in, replies through RxSchedulers and ApiObserver. */
@RunWith(RobolectricTestRunner.class)
public class RemoteSourceTest {

    private static final String PHONE = "13800138000";
    private BackendServer server;
    /**
     * Collects the observers' subscriptions; teardown clears it.
     */
    private final CompositeDisposable rxManager = new CompositeDisposable();

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
        // Set before any source is used, so every request goes to this test's server.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() throws InterruptedException {
        rxManager.clear();
        ScreenTestSupport.settle(server);
        // Clears the token so the next test starts signed out.
        BaseActivity.setToken("");
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
    }

    /** Subscribes the way the presenters do and returns the bean ApiObserver hands to onSuccess. */
    private <T> T deliver(Observable<T> call) throws InterruptedException {
        List<T> got = new ArrayList<>();
        call.compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<T>(RuntimeEnvironment.getApplication(), true, rxManager) {
                    @Override
                    protected void onSuccess(T bean) {
                        got.add(bean);
                    }
                });
        // Up to 500 rounds of 10 ms (about 5 s); the loop stops early on a result, or on a toast,
        // which is how ApiObserver reports a failed request.
        for (int i = 0; i < 500 && got.isEmpty() && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            // Runs queued main-thread work so the observer's callbacks can fire.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Null means onSuccess never ran, either because the request failed or because it timed
        // out.
        return got.isEmpty() ? null : got.get(0);
    }

    private LoginBean signIn() {
        LoginRemoteSource account = new LoginRemoteSource();
        // Code 1 marks success in these replies.
        assertEquals(1, account.getVerifyCode(PHONE).blockingFirst().getCode());
        // Reads the code the server issued for this number, so no SMS is needed.
        LoginBean login = account.postLogin(PHONE, server.smsCode(PHONE)).blockingFirst();
        BaseActivity.setToken(login.getData().getUserinfo().getToken());
        return login;
    }

    @Test
    public void smsCodeLogsInAndTheTokenFetchesTheUser() throws Exception {
        // Without a token, user info answers 401.
        assertEquals(401, new HomeRemoteSource().getUserInfo().blockingFirst().getCode());

        LoginBean login = signIn();
        assertEquals(1, login.getCode());
        assertEquals(PHONE, login.getData().getMobile());

        UserInfoBean info = deliver(new HomeRemoteSource().getUserInfo());
        assertEquals(1, info.getCode());
        assertEquals(PHONE, info.getData().getMobile());
        // A newly registered user is not a member.
        assertEquals(0, info.getData().getIsmember());
    }

    @Test
    public void wrongSmsCodeIsRefusedAndReachesOnSuccessWithItsMessage() throws Exception {
        LoginRemoteSource account = new LoginRemoteSource();
        account.getVerifyCode(PHONE).blockingFirst();
        // Picks a code certain to differ from the issued one: "0000", unless "0000" was issued, in
        // which case "1111".
        String wrong = server.smsCode(PHONE).equals("0000") ? "1111" : "0000";

        LoginBean refused = deliver(account.postLogin(PHONE, wrong));

        // A refusal arrives as code 0 through onSuccess rather than as an error, so no toast is
        // shown.
        assertEquals(0, refused.getCode());
        assertEquals("验证码错误或已过期", refused.getMsg());
        assertNull(refused.getData());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void answeredWishAndLoginStateBelongToTheSignedInUser() throws Exception {
        signIn();
        SettingRemoteSource settings = new SettingRemoteSource();
        assertEquals(PHONE, settings.getLoginState().blockingFirst().getData().getUserinfo().getMobile());
        // Before answering, the banner reports is_wish 0; after postWish(1), it reports 1.
        assertEquals(0, new HomeRemoteSource().getBanner().blockingFirst().getData().getIs_wish());

        assertEquals(1, deliver(settings.postWish(1)).getCode());

        assertEquals(1, new HomeRemoteSource().getBanner().blockingFirst().getData().getIs_wish());
    }

    @Test
    public void favouriteIsListedThenRemoved() throws Exception {
        signIn();
        // Course 3 becomes the first, and only, entry of the hall list and reads as collected.
        assertEquals(1, new PayRemoteSource().postTrainRecord(3).blockingFirst().getCode());

        assertEquals(3, new HallRemoteSource().getFaceYogaHallList().blockingFirst().getData().getList().get(0).getId());
        assertEquals(1, new PayRemoteSource().getFaceYogaHallDetails(0, 3).blockingFirst().getData().getIs_collection());

        BaseResponse removed = deliver(new PayRemoteSource().deleteTrainRecord(3));
        assertEquals(1, removed.getCode());
        // After the delete, the hall list is empty.
        assertTrue(new HallRemoteSource().getFaceYogaHallList().blockingFirst().getData().getList().isEmpty());
    }

    @Test
    public void hallFavouriteJoinsTheCourse() throws Exception {
        signIn();

        BaseResponse joined = deliver(new HallRemoteSource().postFaceYogaHallFavorite(3));

        assertEquals(1, joined.getCode());
        assertEquals("已加入在练课程", joined.getMsg());
    }

    @Test
    public void uploadedPhotoIsAnalysedListedAndDeleted() throws Exception {
        signIn();
        BufferedImage img = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 160; y++) {
            for (int x = 0; x < 120; x++) {
                // v runs from 120 to 209, so red min(255, v+30), green v and blue v-20 all stay
                // within 0..255; at x=0, y=0 the pixel is (150, 120, 100).
                int v = 120 + (x * 7 + y * 3) % 90;
                img.setRGB(x, y, (Math.min(255, v + 30) << 16) | (v << 8) | (v - 20));
            }
        }
        File photo = File.createTempFile("face", ".png");
        ImageIO.write(img, "png", photo);
        FaceRemoteSource faces = new FaceRemoteSource();

        // Upload gives a URL, analysis of that URL gives an id, and the id fetches the report.
        String url = faces.getCommon(photo.getPath()).blockingFirst().getData().getUrl();
        String id = faces.getFaceAnalysis(url).blockingFirst().getData().getId();
        FaceDataBean report = deliver(faces.getFaceData(id, 0));

        assertEquals(1, report.getCode());
        assertEquals(url, report.getData().getPhoto_url());
        FaceDataBean.DataBean.DetectBean.FacesBean.AttributesBean face = report.getData().getDetect().getFaces().get(0).getAttributes();
        FaceHistoryBean.DataBean entry = faces.getFaceHistory().blockingFirst().getData().get(0);
        assertEquals(Integer.parseInt(id), entry.getId());
        // The history score is the male score truncated to an int.
        assertEquals((int) face.getBeauty().getMale_score(), entry.getScore());
        assertEquals(face.getAge().getValue(), entry.getAge());

        // postFaceAnalysis with the history id removes the entry: the history empties and
        // getFaceData then answers code 0.
        assertEquals(1, faces.postFaceAnalysis(entry.getId()).blockingFirst().getCode());
        assertTrue(faces.getFaceHistory().blockingFirst().getData().isEmpty());
        assertEquals(0, faces.getFaceData(id, 0).blockingFirst().getCode());
    }

    @Test
    public void failedRequestIsToastedByApiObserver() throws Exception {
        // With the server stopped, the request fails and ApiObserver shows a toast.
        server.stop();

        assertNull(deliver(new HomeRemoteSource().getBanner()));
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}
