/*
 * Each getInstance call returns a new object bound to one Activity. pay runs PayTask on a fresh
 * thread named "alipay", then posts the result map through a main-looper Handler. There, deliver
 * picks exactly one callback method according to resultStatus.
 */
package com.evvemex.yoga.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.evvemex.yoga.util.LogUtils;

import java.util.Map;

/**
 * 支付宝支付：在子线程调起 PayTask，按 resultStatus 在主线程回调（9000 成功，6001 取消，其余失败）。
 */
public class AliPay {

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private AliPay(Activity activity) {
        this.activity = activity;
    }

    public static AliPay getInstance(Activity activity) {
        return new AliPay(activity);
    }

    /**
     * @param orderInfo 服务端签好名的订单串
     */
    public void pay(final String orderInfo, final AliPayCallback callback) {
        // PayTask 会阻塞，不能在主线程调用
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            // Because the post goes to the main looper, every callback runs on the UI thread,
            // whichever thread PayTask returned on.
            handler.post(() -> deliver(result, callback));
        }, "alipay").start();
    }

    private static void deliver(Map<String, String> result, AliPayCallback callback) {
        String status = result.get("resultStatus");
        LogUtils.logInfo("AliPay", "resultStatus=" + status + " memo=" + result.get("memo"));
        if ("9000".equals(status)) {
            callback.onSuccess();
        } else if ("6001".equals(status)) {
            callback.onCancel();
        } else {
            // Every other status becomes the failure code. For example, "4000" gives 4000, while a
            // missing status makes parseInt(null) throw, and the code becomes -1.
            int code;
            try {
                code = Integer.parseInt(status);
            } catch (NumberFormatException e) {
                code = -1;
            }
            callback.onFailure(code, result.get("memo"));
        }
    }
}
