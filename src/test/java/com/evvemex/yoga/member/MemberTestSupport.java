/*
 * Base class for the member and message screen tests. Each test gets its own BackendServer, a
 * cleared SpUtils, and a user signed in on the fixed PHONE. The Choreographer is paused and
 * waitFor advances the main looper's clock 17 ms per poll. Animations therefore get frames only as
 * time passes, and a looping one cannot keep idle from returning. texts and tap walk view trees by
 * the text they show.
 */
package com.evvemex.yoga.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.network.ApiClient;
import com.evvemex.yoga.network.ApiService;
import com.evvemex.yoga.util.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

/** The backend stand-in for the member and message screen tests, and a signed-in user. */
public abstract class MemberTestSupport {

    static final String PHONE = "13900139000";
    BackendServer server;

    @Before
    public void startServer() throws Exception {
        // frames come as the looper's clock advances, so the popups' endless button pulse can't spin idle()
        ShadowChoreographer.setPaused(true);
        com.evvemex.yoga.photo.ScreenTestSupport.clicksEnabled();
        SpUtils.create().clear(); // an earlier test's saved values
        server = BackendServer.start();
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() throws InterruptedException {
        // runs what is left, which lets ButterKnife's debounce re-enable clicks for the next test
        com.evvemex.yoga.photo.ScreenTestSupport.settle(server);
        SpUtils.create().clear();
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
    }

    ApiService api() {
        return ApiClient.getInstance().getService();
    }

    /** Signs in by SMS code and saves the token as the login screen does. */
    void signIn() {
        // Registration must answer code 1, so a failed registration stops the test here rather
        // than at login.
        assertEquals(1, api().postRegister(PHONE, "").blockingFirst().getCode());
        String token = api().postLogin(PHONE, server.smsCode(PHONE), "", "").blockingFirst().getData().getUserinfo().getToken();
        BaseActivity.setToken(token);
    }

    /** Runs the main looper, a frame at a time, until the replies on their way make the condition true. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            // Roughly one 60 Hz frame per step, for at most 500 steps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        }
        // One more frame after the loop runs the work posted by the reply that made the condition
        // true. This waitFor never fails by itself: a condition still false after about 5 s only
        // shows up in the caller's next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
    }

    /** Every text the views under root show. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root instanceof TextView) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** Taps the view under root that shows text. */
    static void tap(View root, String text) {
        // Unlike clickText, this taps every matching view under root, not just the first, and does
        // not look for a clickable ancestor.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                tap(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }
}
