/*
 * Runs AliPay against PayTask, whose outcome the tests set through setPaid, and checks which
 * callbacks fire. Results come back asynchronously, so awaitEvents sleeps and drains the main
 * looper until enough events arrive. The unpaid test shows that a page overriding onFailure and a
 * page overriding only onError both receive code 4000.
 */
package com.evvemex.yoga.alipay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Alipay pay wrapper: the outcome reaches the page on the main thread, whichever failure method it overrides. */
@RunWith(RobolectricTestRunner.class)
public class AliPayTest {

    @After
    public void unpaid() {
        // Resets the static paid flag so the next test starts unpaid, the state the unpaid test
        // depends on.
        PayTask.setPaid(false);
    }

    @Test
    public void unpaidOrderReportsFailureToOnFailureOrOnError() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();

        // Two payments run together: this page overrides onFailure and the next overrides only
        // onError, covering both ways a page can receive failures.
        AliPay.getInstance(activity).pay("app_id=1&biz_content=x&sign=s", new AliPayCallback() {
            @Override public void onSuccess() { events.add("success"); }
            @Override public void onCancel() { events.add("cancel"); }
            @Override public void onFailure(int code, String msg) { events.add("failure " + code); }
        });
        AliPay.getInstance(activity).pay("app_id=1&biz_content=x&sign=s", new AliPayCallback() {
            @Override public void onSuccess() { events.add("success"); }
            @Override public void onCancel() { events.add("cancel"); }
            @Override public void onError(int code, String msg) { events.add("error " + code); }
        });
        awaitEvents(events, 2);

        assertEquals(2, events.size());
        // Sorted because the two results may arrive in either order; "error" sorts before
        // "failure".
        events.sort(null);
        assertEquals("error 4000", events.get(0));
        assertEquals("failure 4000", events.get(1));
    }

    @Test
    public void paidOrderReportsSuccess() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Must be set before pay is called, because the outcome is decided when the payment runs.
        PayTask.setPaid(true);
        List<String> events = new ArrayList<>();

        AliPay.getInstance(activity).pay("app_id=1&biz_content=x&sign=s", new AliPayCallback() {
            @Override public void onSuccess() { events.add("success"); }
            @Override public void onCancel() { events.add("cancel"); }
        });
        awaitEvents(events, 1);

        assertEquals(List.of("success"), events);
    }

    private static void awaitEvents(List<String> events, int count) throws InterruptedException {
        // Gives up after 500 rounds of 10 ms, about 5 s, and then lets the asserts report whatever
        // arrived.
        for (int i = 0; i < 500 && events.size() < count; i++) {
            Thread.sleep(10);
            // Robolectric runs callbacks posted to the main looper only when the looper is idled,
            // so without this no result would arrive.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
