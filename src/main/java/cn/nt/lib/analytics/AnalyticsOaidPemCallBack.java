package cn.nt.lib.analytics;

/**
 * OAID 证书就绪（并已取过 OAID）的回调
 */
public interface AnalyticsOaidPemCallBack {

    void onGetOaidPemSucess();
}
