/*
 * Robolectric tests of the sign-in and account screens, run against the server and helpers that
 * ScreenTestBase provides. Each test drives an activity through its views, then checks the outcome
 * through BaseActivity's saved session, toasts, dialogs or the next screen started. SMS codes are
 * read straight from the server.
 */
package com.evvemex.yoga.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.mvp.activity.BindActivity;
import com.evvemex.yoga.mvp.activity.HomeActivity;
import com.evvemex.yoga.mvp.activity.LoginActivity;
import com.evvemex.yoga.mvp.activity.OffActivity;
import com.evvemex.yoga.mvp.activity.OpinionsActivity;
import com.evvemex.yoga.mvp.activity.UserDealActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** J2 legal texts, J3 SMS login, J5 bind phone, feedback and account cancellation. */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowTest extends ScreenTestBase {

    @Test
    public void legalTextsLoadByType() throws Exception {
        // Types 1 and 2 must each load a text that contains its own expected heading.
        for (int type = 1; type <= 2; type++) {
            UserDealActivity deal = start(UserDealActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), UserDealActivity.class).putExtra("type", type));
            TextView tv = deal.findViewById(R.id.tv);
            // The text loads asynchronously, so the check waits until it is not empty.
            await(() -> tv.getText().length() > 0);
            assertTrue(tv.getText().toString().contains(type == 1 ? "用户协议" : "隐私政策"));
        }
    }

    @Test
    public void smsLoginRefusesAWrongCodeAndSavesTheSession() throws Exception {
        LoginActivity login = start(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("type", 1));
        ((EditText) login.findViewById(R.id.login_phone)).setText(PHONE);
        click(login, R.id.login_get_code);
        TextView getCode = login.findViewById(R.id.login_get_code);
        await(() -> getCode.getText().toString().startsWith("重新获取"));
        // Read only after the label has changed, so the server has already issued the code.
        String code = server.smsCode(PHONE);
        ((EditText) login.findViewById(R.id.login_code)).setText(code.equals("0000") ? "1111" : "0000");
        click(login, R.id.login);
        // The first attempt is refused because the agreement box is not ticked yet. Clicking
        // login_img next lets the following attempt reach the code check.
        assertEquals("请同意协议后并勾选", toast());
        click(login, R.id.login_img);
        click(login, R.id.login);
        await(() -> "验证码错误或已过期".equals(toast()));
        // A rejected code leaves the session empty.
        assertEquals("", BaseActivity.getToken());
        ((EditText) login.findViewById(R.id.login_code)).setText(code);
        click(login, R.id.login);
        await(() -> !BaseActivity.getToken().isEmpty());
        assertEquals(PHONE, BaseActivity.getUserMobile());
        // A fresh login is not a member.
        assertEquals("0", BaseActivity.getMember());
        follow(HomeActivity.class);
    }

    @Test
    public void bindPhoneWithItsCode() throws Exception {
        signIn();
        BindActivity bind = start(BindActivity.class);
        String other = "13900139000";
        ((EditText) bind.findViewById(R.id.login_phone)).setText(other);
        click(bind, R.id.login_get_code);
        // Polls until the server has issued a code for the number.
        await(() -> server.smsCode(other) != null);
        ((EditText) bind.findViewById(R.id.login_code)).setText(server.smsCode(other));
        click(bind, R.id.login);
        await(() -> other.equals(BaseActivity.getUserMobile()));
    }

    @Test
    public void leavingTheBindScreenAfterAskingTwiceForACodeStopsBothCountdowns() throws Exception {
        signIn();
        // Built through a controller so the test can drive the screen to destroy while its
        // countdowns are running.
        ActivityController<BindActivity> screen = Robolectric.buildActivity(BindActivity.class).setup();
        BindActivity bind = screen.get();
        ((EditText) bind.findViewById(R.id.login_phone)).setText("13900139000");
        click(bind, R.id.login_get_code);
        click(bind, R.id.login_get_code);
        // Two toasts show that both code requests were answered before the screen is torn down.
        await(() -> ShadowToast.shownToastCount() == 2);
        screen.pause().stop().destroy();
        // Idling two seconds past destroy lets any countdown tick still scheduled run. With no
        // assertion after it, the test fails only if such a tick throws.
        idleFor(2000);
    }

    @Test
    public void feedbackIsSent() throws Exception {
        signIn();
        OpinionsActivity opinions = start(OpinionsActivity.class);
        // Empty content is refused with a toast before anything is sent.
        click(opinions, R.id.opinion_submit);
        assertEquals("请填写反馈内容", toast());
        ((EditText) opinions.findViewById(R.id.opinion_content)).setText("课程再多一些");
        click(opinions, R.id.opinion_submit);
        // The screen finishes once the feedback is accepted.
        await(opinions::isFinishing);
        assertEquals("感谢您的反馈", toast());
    }

    @Test
    public void cancelledAccountIsSignedOutAndRefusedAtLogin() throws Exception {
        signIn();
        OffActivity off = start(OffActivity.class);
        click(off, R.id.off_confirm);
        clickText(dialog(), "确定注销");
        // Confirming the cancellation clears the token, and the app moves on to LoginActivity.
        await(() -> BaseActivity.getToken().isEmpty());
        LoginActivity login = follow(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_phone)).setText(PHONE);
        click(login, R.id.login_get_code);
        await(() -> server.smsCode(PHONE) != null);
        ((EditText) login.findViewById(R.id.login_code)).setText(server.smsCode(PHONE));
        click(login, R.id.login_img);
        click(login, R.id.login);
        // Logging in with the cancelled account brings up a dialog with the expected text, and no
        // session is saved.
        await(() -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains("您的账号已注销"));
        assertEquals("", BaseActivity.getToken());
    }
}
