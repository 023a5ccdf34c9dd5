package com.evvemex.yoga.wxpay;

/**
 * 微信支付结果。支付失败回调 onFailure；没有重写 onFailure 的页面在 onError 收到同样的结果。
 */
public interface WeChatPayCallback {

    void onSuccess();

    void onCancel();

    default void onError(int code, String msg) {
    }

    default void onFailure(int code, String msg) {
        // Forwarding here means a page overriding either onFailure or onError receives failures.
        onError(code, msg);
    }
}
