/*
 * Drives the questionnaire's final screen against a local BackendServer with a signed-in user.
 * Each test first signs in through LoginRemoteSource and points ApiClient at the server through a
 * system property. showFinish then stores an upload path under the imgUrl preference, builds
 * AnswerFinishActivity and pumps the main looper until the result panel or a toast appears. The
 * success test gets its expected score and age by asking the server for the same analysis itself,
 * so the assertions follow whatever the server returns rather than fixed numbers.
 */
package com.evvemex.yoga.answer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evvemex.yoga.R;
import com.evvemex.yoga.api.impl.FaceRemoteSource;
import com.evvemex.yoga.api.impl.LoginRemoteSource;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.mvp.activity.AnswerFinishActivity;
import com.evvemex.yoga.mvp.activity.MemberActivity;
import com.evvemex.yoga.mvp.bean.FaceDataBean;
import com.evvemex.yoga.network.ApiClient;
import com.evvemex.yoga.util.SpUtils;
import com.evvemex.yoga.photo.ScreenTestSupport;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

/** The questionnaire's last screen analyses the uploaded photo on the server and shows score and age. */
@RunWith(RobolectricTestRunner.class)
public class AnswerFinishTest {

    /**
     * Used for both the verification-code request and the login, so the server's SMS code lookup
     * matches the account that signs in.
     */
    private static final String PHONE = "13900139000";
    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        // The base URL property is set before the first remote source is created and used, so the
        // sign-in requests below already reach this server.
        server = BackendServer.start();
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
        LoginRemoteSource account = new LoginRemoteSource();
        // blockingFirst waits for the code request to finish, so the server has a code for PHONE
        // when smsCode asks for it; the token from the login is then saved as the session token.
        account.getVerifyCode(PHONE).blockingFirst();
        BaseActivity.setToken(account.postLogin(PHONE, server.smsCode(PHONE)).blockingFirst().getData().getUserinfo().getToken());
    }

    @After
    public void tearDown() throws InterruptedException {
        // Settling runs first, while the server and token are still in place. Then the token, the
        // imgUrl preference and the base URL property are reset, so the next test starts signed
        // out and with no server address.
        ScreenTestSupport.settle(server);
        BaseActivity.setToken("");
        SpUtils.create().put("imgUrl", null);
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
    }

    /**
     * The preference is written before the activity is built because setup() runs its creation at
     * once. The loop allows 300 rounds of a 10 ms real sleep plus a main-looper idle, about three
     * seconds. It stops early on either outcome, a visible result panel or any toast, and returns
     * the activity either way, leaving the caller's assertions to tell the outcomes apart.
     */
    private AnswerFinishActivity showFinish(String imgUrl) throws InterruptedException {
        SpUtils.create().put("imgUrl", imgUrl);
        AnswerFinishActivity activity = Robolectric.buildActivity(AnswerFinishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AnswerFinishActivity.class)).setup().get();
        View result = activity.findViewById(R.id.result_rl);
        for (int i = 0; i < 300 && result.getVisibility() != View.VISIBLE && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void showsTheServersAnalysisOfTheUploadedFace() throws Exception {
        // A 120x160 image with one filled oval is written as JPEG to a temp file and uploaded
        // through getCommon; the returned url is the server-side path the screen is given.
        File photo = File.createTempFile("face", ".jpg");
        BufferedImage img = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(214, 170, 150));
        g.fillOval(10, 10, 100, 140);
        g.dispose();
        ImageIO.write(img, "jpg", photo);
        String url = new FaceRemoteSource().getCommon(photo.getPath()).blockingFirst().getData().getUrl();

        AnswerFinishActivity activity = showFinish(url);

        // A separate analysis of the same url gives the expected attributes without relying on the
        // screen's own request.
        FaceRemoteSource face = new FaceRemoteSource();
        FaceDataBean.DataBean data = face.getFaceData(face.getFaceAnalysis(url).blockingFirst().getData().getId(), 0)
                .blockingFirst().getData();
        FaceDataBean.DataBean.DetectBean.FacesBean.AttributesBean expected = data.getDetect().getFaces().get(0).getAttributes();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.result_rl).getVisibility());
        // The shown score is the male beauty score rounded up and never below 59: 72.3 becomes 73,
        // while 40.0 becomes 59.
        assertEquals(String.valueOf(Math.max(59, (int) Math.ceil(expected.getBeauty().getMale_score()))),
                ((TextView) activity.findViewById(R.id.result_score)).getText().toString());
        assertEquals(String.valueOf(expected.getAge().getValue()), ((TextView) activity.findViewById(R.id.result_age)).getText().toString());

        // The finish button must lead to MemberActivity.
        activity.findViewById(R.id.finish_pag).performClick();
        assertEquals(MemberActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPhotoTheServerDoesNotHoldIsRefusedWithItsMessage() throws Exception {
        // The server never received this path, so the loop in showFinish ends on the toast
        // carrying the server's message, and the result panel stays GONE.
        AnswerFinishActivity activity = showFinish("uploads/none.jpg");

        assertEquals("图片不存在，请重新上传", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.result_rl).getVisibility());
    }
}
