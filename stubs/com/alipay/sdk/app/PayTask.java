// Stand-in for Alipay's PayTask (com.alipay.sdk.app, the Alipay SDK, not on Maven Central; billing).
// No payment can happen here: every order answers unpaid (resultStatus 4000) unless a test has called
// setPaid(true) itself, after which orders answer paid (9000).
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean paid;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: whether the orders paid from now on succeed. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    /** Pays the signed order string; answers resultStatus, result and memo as Alipay does. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (TextUtils.isEmpty(orderInfo)) {
            result.put("resultStatus", "4001");
            result.put("memo", "订单参数错误");
        } else if (paid) {
            result.put("resultStatus", "9000");
            result.put("memo", "支付成功");
        } else {
            result.put("resultStatus", "4000");
            result.put("memo", "支付未完成");
        }
        // Always empty here; Alipay puts its signed response in result when payment succeeds.
        result.put("result", "");
        return result;
    }
}
