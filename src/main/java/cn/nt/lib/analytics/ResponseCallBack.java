/*
 * Reports an outcome as a text message, through separate success and error methods.
 */
package cn.nt.lib.analytics;

/**
 * 上报结果回调（应用的会员页也实现它）
 */
public interface ResponseCallBack {

    void onSucess(String msg);

    void onError(String msg);
}
