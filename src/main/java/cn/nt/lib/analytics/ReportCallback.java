/*
 * success and failure are the package-private entry points, and each calls its overloads in a
 * fixed order, with onError last.
 */
package cn.nt.lib.analytics;

/**
 * AnalyticsHttpClient.enqueue 的回调。调用方各自覆盖其中的一个成功、一个失败方法，
 * 所以成功与失败都会送到每个重载（未覆盖的是空方法）。
 */
public abstract class ReportCallback {

    /** 解析后的返回对象 */
    public <T> void onSuccess(T result) {
    }

    /** 原始返回文本 */
    public void onSuccess(String body) {
    }

    public void onFailure(String msg) {
    }

    public void onFailure(Object msg) {
    }

    public void onError(String msg) {
    }

    final void success(Object result, String body) {
        onSuccess(result);
        onSuccess(body);
    }

    final void failure(String msg) {
        onFailure(msg);
        // The cast selects the Object overload; without it this call would run onFailure(String) a
        // second time.
        onFailure((Object) msg);
        onError(msg);
    }
}
