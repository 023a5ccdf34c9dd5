/*
 * Implementers must provide only onSuccess and onCancel. The error path does nothing unless a
 * method is overridden.
 */
package com.evvemex.yoga.alipay;

/**
 * 支付宝支付结果，在主线程回调。支付失败回调 onFailure；没有重写 onFailure 的页面在 onError 收到同样的结果。
 */
public interface AliPayCallback {

    void onSuccess();

    void onCancel();

    default void onError(int code, String msg) {
    }

    default void onFailure(int code, String msg) {
        onError(code, msg);
    }
}
