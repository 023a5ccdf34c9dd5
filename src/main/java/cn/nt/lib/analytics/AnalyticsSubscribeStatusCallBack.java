/*
 * Delivers a subscription status to its implementer as a plain int.
 */
package cn.nt.lib.analytics;

/**
 * 订阅状态回调
 */
public interface AnalyticsSubscribeStatusCallBack {

    void onReceive(int subscribeStatus);
}
