/*
 * Runs WeChatPay under Robolectric, where no WeChat app is installed, and checks that a payment
 * request ends in one error callback naming the missing app.
 */
package com.evvemex.yoga.wxpay;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** WeChat pay wrapper: with no WeChat app nothing is paid and the page hears why. */
@RunWith(RobolectricTestRunner.class)
public class WeChatPayTest {

    @Test
    public void withoutWeChatThePaymentFails() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();

        WeChatPay.getInstance(activity).pay("wx123", "1900000109", "wx20240101", "nonce", "1700000000", "sign",
                new WeChatPayCallback() {
                    @Override public void onSuccess() { events.add("success"); }
                    @Override public void onCancel() { events.add("cancel"); }
                    @Override public void onError(int code, String msg) { events.add(code + " " + msg); }
                });

        // The list must hold exactly this one entry, code and message joined by a space, already
        // filled when pay returns; any success or cancel call would make it differ.
        assertEquals(List.of(BaseResp.ErrCode.ERR_UNSUPPORT + " 您还没有安装微信"), events);
    }
}
