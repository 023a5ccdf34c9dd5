/*
 * Robolectric tests of the mine tab and the screens it leads to. mineTab is the shared setup: it
 * signs in, opens HomeActivity, switches to the mine tab and waits for the status line to load.
 * Tests follow clicks into the next screens and compare the server's order numbers and published
 * update. They also check SpUtils values, toasts, dialogs and the intents started.
 */
package com.evvemex.yoga.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.mvp.activity.AboutActivity;
import com.evvemex.yoga.mvp.activity.HomeActivity;
import com.evvemex.yoga.mvp.activity.LoginActivity;
import com.evvemex.yoga.mvp.activity.NewMemberCenterActivity;
import com.evvemex.yoga.mvp.activity.OpinionsActivity;
import com.evvemex.yoga.mvp.activity.PermissionActivity;
import com.evvemex.yoga.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

/** J14 mine tab, J13 member purchase, J15 logout, J16 permissions, J18 update check, J19 double-back exit. */
@RunWith(RobolectricTestRunner.class)
public class MineFlowTest extends ScreenTestBase {

    /**
     * Waits for mine_status because the user info loads asynchronously; text checks made before it
     * would see empty views.
     */
    private HomeActivity mineTab() throws Exception {
        signIn();
        HomeActivity home = start(HomeActivity.class);
        click(home, R.id.tab_min);
        TextView status = home.findViewById(R.id.mine_status);
        await(() -> status.getText().length() > 0);
        return home;
    }

    @Test
    public void mineTabShowsTheUserAndRoutesItsEntries() throws Exception {
        HomeActivity home = mineTab();
        assertTrue(texts(home).contains("138****8000"));
        assertTrue(texts(home).contains("新用户专享限时5折优惠"));
        click(home, R.id.mine_feedback);
        // Only the intent is read here; the feedback screen itself is not created.
        assertEquals(OpinionsActivity.class.getName(), nextScreen().getComponent().getClassName());
        click(home, R.id.mine_about);
        AboutActivity about = follow(AboutActivity.class);
        assertTrue(texts(about).contains("当前版本 V1"));
        click(home, R.id.mine_permission);
        follow(PermissionActivity.class);
    }

    @Test
    public void purchaseStaysUnpaidWithTheFailureShown() throws Exception {
        HomeActivity home = mineTab();
        click(home, R.id.mine_get_member);
        NewMemberCenterActivity member = follow(NewMemberCenterActivity.class);
        RecyclerView offers = member.findViewById(R.id.vip_recycler);
        // Waits for more than one offer to load before paying.
        await(() -> count(offers) > 1);
        click(member, R.id.wechat_ll);
        click(member, R.id.member_pay);
        await(() -> "支付失败：您还没有安装微信".equals(toast()));
        // Kept so that the Alipay attempt's order can be shown to be a new one.
        String wechatOrder = server.lastOrderNo();
        idleFor(1000);
        click(member, R.id.ali_ll);
        click(member, R.id.member_pay);
        await(() -> "支付失败：支付未完成".equals(toast()));
        // Each payment attempt creates its own order.
        assertTrue(!server.lastOrderNo().equals(wechatOrder));
        // After both failures the server still reports the user as not a member.
        assertEquals(0, com.evvemex.yoga.network.ApiClient.getInstance().getService().getUserInfo().blockingFirst().getData().getIsmember());
        assertTrue(!member.isFinishing());
    }

    @Test
    public void logoutReturnsToLoginWithTheSessionCleared() throws Exception {
        HomeActivity home = mineTab();
        click(home, R.id.mine_logout);
        // The logout only happens after the dialog's confirm button is clicked.
        click(dialog().findViewById(R.id.tv_confirm));
        assertEquals("", BaseActivity.getToken());
        // Logout also resets the saved login status to "0", besides clearing the token.
        assertEquals("0", BaseActivity.getLoginStatus());
        assertTrue(home.isFinishing());
        follow(LoginActivity.class);
    }

    @Test
    public void personalisedRecommendationSwitchAsksBeforeTurningOff() {
        // Runs without signing in; this screen only reads and writes local settings.
        PermissionActivity permissions = start(PermissionActivity.class);
        Switch personalised = permissions.findViewById(R.id.s_two);
        personalised.setChecked(true);
        idle();
        // The default passed in (1) is the opposite of the expected value, so a missing key cannot
        // pass the check.
        assertEquals(0, (int) SpUtils.create().get("home_Scheme", 1));
        personalised.setChecked(false);
        idle();
        // Turning the switch off only takes effect once the dialog is confirmed, which saves 1.
        clickText(dialog(), "确认关闭");
        assertEquals(1, (int) SpUtils.create().get("home_Scheme", 0));
        ((Switch) permissions.findViewById(R.id.s_one)).toggle();
        // Toggling s_one sends the user to a system settings screen.
        assertTrue(nextScreen().getAction().contains("SETTINGS"));
    }

    @Test
    public void returningFromPermissionSettingsDoesNotOpenThemAgain() {
        ActivityController<PermissionActivity> screen = Robolectric.buildActivity(PermissionActivity.class).setup();
        idle();
        ((Switch) screen.get().findViewById(R.id.s_one)).toggle();
        assertTrue(nextScreen().getAction().contains("SETTINGS"));
        // Pausing and resuming stands for coming back from settings. The null that follows shows
        // that the resume started no further screen.
        screen.pause().resume();
        idle();
        assertNull(nextScreen());
    }

    @Test
    public void updateCheckOffersANewerVersionAndInstallsItsDownload() throws Exception {
        signIn();
        start(HomeActivity.class);
        idleFor(1000);
        // No update has been published yet, so a second of idling brings up no dialog.
        assertNull(dialog());
        // Publishes version code 2, named "1.1.0"; the returned bytes are the APK the app should
        // download.
        byte[] apk = server.publishUpdate(2, "1.1.0", false);
        // Storage permissions are granted before the second start, so the download is not held up
        // by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = start(HomeActivity.class);
        await(() -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains("最新版本为V1.1.0"));
        click(dialog().findViewById(R.id.tv_confirm));
        // The download runs asynchronously, so the test polls until an install activity has been
        // started.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = nextScreen();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file saved in the app's external files folder must match the published bytes
        // exactly.
        assertArrayEquals(apk, Files.readAllBytes(new File(home.getExternalFilesDir(""), "app.apk").toPath()));
    }

    @Test
    public void backTwiceExits() {
        signIn();
        HomeActivity home = start(HomeActivity.class);
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back press only shows a toast and leaves the screen open.
        assertEquals("再按一次退出程序", toast());
        assertTrue(!home.isFinishing());
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The second press is sent as both down and up, and finishing is checked after the looper
        // has run.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertTrue(home.isFinishing());
    }
}
