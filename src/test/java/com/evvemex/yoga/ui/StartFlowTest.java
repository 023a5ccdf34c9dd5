/*
 * Runs StartActivity under Robolectric with the ScreenTestBase helpers and follows where it
 * routes. On first launch it shows a consent dialog and then goes to welcome and login; two
 * refusals close the app; a signed-in user goes home; and leaving early opens nothing. Each test
 * advances the clock 3 s, past the splash wait, before checking the dialog or the next screen.
 */
package com.evvemex.yoga.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.mvp.activity.HomeActivity;
import com.evvemex.yoga.mvp.activity.LoginActivity;
import com.evvemex.yoga.mvp.activity.StartActivity;
import com.evvemex.yoga.mvp.activity.WelcomeActivity;
import com.evvemex.yoga.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J1: the splash, the privacy consent on first launch and where the app goes next. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest extends ScreenTestBase {

    @Test
    public void firstLaunchAsksConsentThenWelcomesThenLogsIn() {
        StartActivity start = start(StartActivity.class);
        idleFor(3000);
        Dialog privacy = dialog();
        assertTrue(texts(privacy.getWindow().getDecorView()).contains("同意并继续"));
        click(privacy.findViewById(R.id.tv_confirm));
        idleFor(500);
        // Agreeing stores consent in SpUtils and finishes the splash.
        assertTrue(SpUtils.create().get("is_agree", false));
        assertTrue(start.isFinishing());
        WelcomeActivity welcome = follow(WelcomeActivity.class);
        // Reaching the welcome page marks it as shown.
        assertEquals("1", BaseActivity.getWelcomeShown());
        click(welcome, R.id.welcomeTv);
        follow(LoginActivity.class);
    }

    @Test
    public void decliningTwiceCloses() {
        StartActivity start = start(StartActivity.class);
        idleFor(3000);
        // The first refusal opens a second dialog instead of closing.
        click(dialog().findViewById(R.id.tv_cancel));
        Dialog second = dialog();
        assertTrue(texts(second.getWindow().getDecorView()).contains("不同意并退出"));
        click(second.findViewById(R.id.tv_cancel));
        assertTrue(start.isFinishing());
        assertNull(nextScreen());
        // Consent stays false after two refusals.
        assertEquals(false, SpUtils.create().get("is_agree", false));
    }

    @Test
    public void signedInLaunchGoesHome() {
        SpUtils.create().put("isFirst", true);
        // With isFirst set and a signed-in user, the splash routes to HomeActivity.
        signIn();
        start(StartActivity.class);
        idleFor(3000);
        follow(HomeActivity.class);
    }

    @Test
    public void aSplashLeftBeforeRoutingOpensNoPage() {
        SpUtils.create().put("isFirst", true);
        // left before its first layout: the slide-ins' animation frames would run the clock past 3 s
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).create().start().resume();
        start.get().onBackPressed();
        start.pause().stop().destroy();
        // The splash is already destroyed when the clock passes 3 s, so no page opens.
        idleFor(3000);
        assertNull(nextScreen());
    }
}
