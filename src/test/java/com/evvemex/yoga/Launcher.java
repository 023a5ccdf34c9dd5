package com.evvemex.yoga;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.evvemex.yoga.mvp.activity.HomeActivity;
import com.evvemex.yoga.mvp.activity.LoginActivity;
import com.evvemex.yoga.mvp.activity.StartActivity;
import com.evvemex.yoga.mvp.activity.WelcomeActivity;
import com.evvemex.yoga.ui.ScreenTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.analytics.AnalyticsServer;

/**
 * The start command (not a test): runs the app in its host, Robolectric, against the backend and
 * analytics stand-ins, and walks a first launch as a user would: the splash and its privacy dialog,
 * the welcome page, SMS login, then the home screen and its tabs. It prints each screen it passes
 * through with its visible texts. Run it with
 * {@code mvn -B -q test -Dtest=Launcher}.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher extends ScreenTestBase {

    private static void show(Activity screen, String what) {
        System.out.println("\n== " + screen.getClass().getSimpleName() + (what.isEmpty() ? "" : " (" + what + ")"));
        System.out.println(texts(screen));
    }

    private static void show(Dialog dialog, Activity over) {
        System.out.println("\n== " + over.getClass().getSimpleName() + " (dialog)");
        System.out.println(texts(dialog.getWindow().getDecorView()));
    }

    @Test
    public void run() throws Exception {
        // The analytics server is started here; server below is the backend one from
        // ScreenTestBase.
        AnalyticsServer.start();
        System.out.println("backend stand-in at " + server.baseUrl());
        StartActivity start = start(StartActivity.class);
        show(start, "splash");
        // The privacy dialog appears only after the splash delay, so the clock is advanced before
        // looking for it.
        idleFor(3000);
        show(dialog(), start);
        clickText(dialog(), "同意并继续");
        idleFor(500);
        WelcomeActivity welcome = follow(WelcomeActivity.class);
        show(welcome, "");
        click(welcome, R.id.welcomeTv);
        LoginActivity login = follow(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_phone)).setText(PHONE);
        click(login, R.id.login_get_code);
        // The code is issued asynchronously; the field is filled only once the server holds one
        // for PHONE.
        await(() -> server.smsCode(PHONE) != null);
        ((EditText) login.findViewById(R.id.login_code)).setText(server.smsCode(PHONE));
        click(login, R.id.login_img);
        show(login, "code sent to " + PHONE);
        click(login, R.id.login);
        // Login completes asynchronously; HomeActivity is followed only once it is the next
        // started activity.
        await(() -> shadowNextIs(HomeActivity.class));
        HomeActivity home = follow(HomeActivity.class);
        // Gives the home screen time to load before its texts are printed.
        idleFor(2000);
        show(home, "首页");
        // tabs and names are parallel arrays; keep them the same length and order.
        int[] tabs = {R.id.tab_count, R.id.tab_record, R.id.tab_min};
        String[] names = {"数据", "魔镜", "我的"};
        for (int i = 0; i < tabs.length; i++) {
            click(home, tabs[i]);
            idleFor(2000);
            show(home, names[i]);
        }
    }
}
