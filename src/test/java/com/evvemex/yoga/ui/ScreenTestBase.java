/*
 * Base class for Robolectric screen tests. Before each test it clears saved preferences, starts a
 * fresh BackendServer, and points both the API base URL and the JVM HTTP proxy at that server.
 * After each test it settles and clears the same state. Tests drive screens through static helpers
 * that start activities, click views, follow started intents and pump the main looper. The helpers
 * that click or start a screen idle the looper afterwards, so posted UI work has run before a test
 * asserts. signIn and becomeMember set up a logged-in or member session by calling the API
 * directly instead of going through screens.
 */
package com.evvemex.yoga.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.mvp.bean.LoginBean;
import com.evvemex.yoga.network.ApiClient;
import com.evvemex.yoga.network.ApiService;
import com.evvemex.yoga.util.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

/** Starts the backend stand-in for each test and drives screens the way a user does. */
public abstract class ScreenTestBase {

    /**
     * Fixed number that signIn registers and logs in with; server.smsCode(PHONE) reads back the
     * code the server issued for it.
     */
    protected static final String PHONE = "13800138000";
    /**
     * A new server for every test, assigned in startServer; signIn and becomeMember depend on it,
     * so they work only after startServer has run.
     */
    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        com.evvemex.yoga.photo.ScreenTestSupport.clicksEnabled();
        SpUtils.create().clear(); // an earlier test's saved values
        server = BackendServer.start();
        // The server must already be started here, because both this URL and the proxy port below
        // come from it.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
        // the app's download host is answered by the stand-in, through the JVM's proxy setting
        System.setProperty("http.proxyHost", "127.0.0.1");
        // Only the port part of baseUrl is used; the proxy host is always loopback.
        System.setProperty("http.proxyPort", String.valueOf(URI.create(server.baseUrl()).getPort()));
    }

    @After
    public void stopServer() throws InterruptedException {
        com.evvemex.yoga.photo.ScreenTestSupport.settle(server);
        // SpUtils keeps its preferences in a static field across the tests of this JVM
        SpUtils.create().clear();
        // Cleared so that a later test never reaches this test's port after its server has been
        // settled.
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    protected static void idle() {
        // Runs every task already due on the paused main looper without advancing the clock;
        // idleFor also advances the clock by millis, so delayed posts inside that window run too.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets replies from the stand-in arrive until the condition holds. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times with 10 ms sleeps, which is roughly five seconds of wall time. It
        // idles between sleeps so that replies posted from network threads to the main looper get
        // handled; if the condition is still false at the end, the test fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    protected static <A extends Activity> A start(Class<A> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    protected static <A extends Activity> A start(Class<A> screen, Intent intent) {
        // setup() takes the activity through create, start, resume and visible; idle() then runs
        // whatever those callbacks posted.
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** The screen the app asked to start last, or null. */
    protected static Intent nextScreen() {
        // getNextStartedActivity removes the intent from the queue, so a second call gives the one
        // after it or null; shadowNextIs only peeks.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Whether the next screen the app asked for is screen (it stays queued). */
    protected static boolean shadowNextIs(Class<? extends Activity> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        // False when nothing is queued or the intent names no component, as with an implicit
        // intent.
        return intent != null && intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName());
    }

    /** Starts the screen the app asked for last, checking it is the expected one. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A follow(Class<A> expected) {
        Intent intent = nextScreen();
        assertNotNull("no screen was started", intent);
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The intent the app built is reused, so its extras reach the new activity.
        return start(expected, intent);
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        // An id missing from the layout fails here with an assertion instead of a
        // NullPointerException.
        assertNotNull(view);
        view.performClick();
        idle();
    }

    /** Clicks the shown view whose text is text (a button in a dialog or a screen). */
    protected static void clickText(View root, String text) {
        View view = ScreenTexts.find(root, text);
        assertNotNull("no view shows " + text, view);
        click(view);
    }

    protected static void clickText(Dialog dialog, String text) {
        clickText(dialog.getWindow().getDecorView(), text);
    }

    /** Lays the list out if needed and clicks its row at position. */
    protected static void clickItem(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // The holder is null when the list was never measured or the row lies outside the laid-out
        // area.
        if (holder == null) {
            // Measures the list exactly 1080 wide and at most 4000 high, then lays it out at that
            // height. Only rows inside those 4000 pixels get holders; a row further down still
            // fails the assertion below.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            holder = list.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("no row " + position, holder);
        click(holder.itemView);
    }

    /** Rows of items in the list; an empty or error state row counts as none. */
    protected static int count(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return 0;
        }
        // Only row 0 is checked: a negative view type there counts as an empty or error
        // placeholder. For example, one item of type -1 gives 0, while three items of type 0 give
        // 3.
        return adapter.getItemViewType(0) < 0 ? 0 : adapter.getItemCount();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The visible texts of a view tree, one line. */
    protected static String texts(View root) {
        return ScreenTexts.of(root);
    }

    protected static String texts(Activity activity) {
        return ScreenTexts.of(activity.getWindow().getDecorView());
    }

    /** Signs PHONE in through the stand-in (SMS code, then login) and saves the session as the login screen does. */
    protected LoginBean signIn() {
        ApiService service = ApiClient.getInstance().getService();
        // blockingFirst waits on the test thread for the first reply, so registration finishes
        // before the SMS code is read for the login call.
        service.postRegister(PHONE, "").blockingFirst();
        LoginBean bean = service.postLogin(PHONE, server.smsCode(PHONE), "", "").blockingFirst();
        BaseActivity.setToken(bean.getData().getUserinfo().getToken());
        BaseActivity.setUserId(bean.getData().getUserinfo().getId());
        BaseActivity.setUserMobile(bean.getData().getUserinfo().getMobile());
        // Member only when ismember is above 1: for example, 2 gives "1" and 1 gives "0".
        BaseActivity.setMember(bean.getData().getUserinfo().getIsmember() > 1 ? "1" : "0");
        return bean;
    }

    /** Buys the first VIP offer and lets the stand-in mark the order paid (billing never pays by itself). */
    protected void becomeMember() {
        ApiClient.getInstance().getService().getWeChatPay(1, "wechat", 0).blockingFirst();
        // lastOrderNo is the order created by the call just above, so these two lines must stay in
        // this order.
        server.markPaid(server.lastOrderNo());
        // The flag is set locally because no login is repeated to pick up the paid status.
        BaseActivity.setMember("1");
    }
}
