/*
 * Base class for the hub tests. Each test gets a fresh BackendServer, whose address ApiClient
 * reads from a system property. SpUtils is cleared before and after each test, so saved values
 * never carry over between tests. The helpers run Robolectric's main looper while polling, read
 * the shadow queue of started activities, and search view trees by the text they show to find and
 * click views in screens and dialogs.
 */
package com.evvemex.yoga.hub;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.network.ApiClient;
import com.evvemex.yoga.network.ApiService;
import com.evvemex.yoga.util.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

/** The backend stand-in for each test, sign-in, and waiting for replies and screens. */
abstract class HubTestSupport {

    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        com.evvemex.yoga.photo.ScreenTestSupport.clicksEnabled();
        SpUtils.create().clear(); // an earlier test's saved values
        server = BackendServer.start();
        // Points ApiClient at this test's server through the property it reads.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() throws InterruptedException {
        // runs what is left, which lets ButterKnife take clicks again in the next test
        com.evvemex.yoga.photo.ScreenTestSupport.settle(server);
        SpUtils.create().clear();
        // Cleared only after settle has run the remaining work, which may still be sending
        // requests to this server.
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
    }

    protected ApiService api() {
        return ApiClient.getInstance().getService();
    }

    /** Signs phone in through the stand-in's SMS code and saves the session as the login screen does. */
    protected void signIn(String phone) {
        api().postRegister(phone, "").blockingFirst();
        // Registering first makes the server hold an SMS code for phone. smsCode reads that code
        // back, so the login succeeds and its reply carries the token.
        String token = api().postLogin(phone, server.smsCode(phone), "", "").blockingFirst().getData().getUserinfo().getToken();
        BaseActivity.setToken(token);
    }

    /** Runs the main looper until condition holds (replies come back from the io threads). */
    protected static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Checked once before any sleep, so a condition that already holds costs nothing. After
        // that come up to 500 rounds of a 10 ms sleep plus a looper idle, about 5 s in all, before
        // the assertion fails with the message what.
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 500 && !met; i++) {
            Thread.sleep(10);
            // The sleep gives io threads time to finish. idle then runs the callbacks they posted
            // to the main looper, which is where views are updated.
            shadowOf(Looper.getMainLooper()).idle();
            met = condition.getAsBoolean();
        }
        assertTrue(what, met);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits until activity starts another screen, and returns its intent. */
    protected static Intent waitForStart(Activity activity) throws InterruptedException {
        Intent[] started = new Intent[1];
        // The lambda stores the intent it finds because getNextStartedActivity removes it from the
        // queue. Calling it again would return the next intent or null.
        waitFor("a screen started from " + activity.getClass().getSimpleName(), () -> (started[0] = nextStarted(activity)) != null);
        return started[0];
    }

    protected static View latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog has been created or the latest one is no longer showing. clickText
        // treats null as nothing to click.
        return dialog == null || !dialog.isShowing() ? null : dialog.getWindow().getDecorView();
    }

    /** The first view under root showing text, or null. */
    protected static View findText(View root, String text) {
        // Depth-first, with a view checked before its children, so the first match in that order
        // wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the first view under root showing text (or the row holding it); false when there is none. */
    protected static boolean clickText(View root, String text) {
        View view = root == null ? null : findText(root, text);
        // Walks up from the text view to the first ancestor that has a click listener, so a label
        // inside a clickable row clicks the row. The walk stops at the view root, whose parent is
        // not a View.
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        // performClick returns whether a listener ran.
        return view != null && view.performClick();
    }

    /** The shown dialog holding text, or null. */
    protected static View dialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && findText(dialog.getWindow().getDecorView(), text) != null) {
                return dialog.getWindow().getDecorView();
            }
        }
        return null;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of a list's rows, after laying the list out. */
    protected static String rowTexts(RecyclerView list) {
        // A list that has never been laid out has no row views. Measuring at exactly 1080 wide and
        // at most 4000 high, then laying out, makes the RecyclerView bind as many rows as fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        StringBuilder texts = new StringBuilder();
        collect(list, texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView) {
            // Each text is followed by '|'. For example, rows showing A and B give "A|B|", which
            // callers search with contains.
            texts.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
