/*
 * Builds each endpoint URL once, during class initialization, by appending a fixed path to
 * baseUrl; baseUrl comes from AnalyticsPrefs, or a default host when none is stored.
 */
package cn.nt.lib.analytics;

import android.text.TextUtils;

/**
 * 管理SDK对外的API接口
 *
 */
public final class ApiUrls {

    /**
     * 数据上报接口
     */
    public static final String reportUrl;


    /**
     * 数据返回上报接口
     */
    public static final String backListUrl;

    /**
     * 获取密钥接口
     */
    public static final String secretUrl;


    /**
     * 获取token接口
     */
    public static final String tokenUrl;


    /**
     * 应用认证授权
     */
    public static final String authUrl;

    /**
     * 事件上报
     */
    public static final String reportEventUrl;



    /**
     * 获取订阅状态
     */
    public static final String subscribeStatusUrl;

    /**
     * 切到后台时两次上报之间的最小间隔（秒）
     */
    public static int reportIntervalSeconds = 5;

    /**
     * Evaluated during class initialization, so AnalyticsPrefs must be usable before ApiUrls is
     * first touched; assigning baseUrl later leaves the already built final URLs unchanged.
     */
    public static  String baseUrl = TextUtils.isEmpty(AnalyticsPrefs.getInstance().getBaseUrl()) ?
            "https://data.analytics.example" : AnalyticsPrefs.getInstance().getBaseUrl();

    static {
        // Example: a base of B gives reportUrl "B/report/index/"; every path is joined with no
        // extra separator.
        reportUrl = baseUrl + "/report/index/";
        backListUrl = baseUrl + "/report/backList/";
        secretUrl = baseUrl + "/Transfer/getSecret";
        tokenUrl = baseUrl + "/sls/getToken";
        authUrl = baseUrl + "/Transfer/sdk_auth";
        reportEventUrl = baseUrl + "/Transfer/reportEvent";
        subscribeStatusUrl = baseUrl + "/Transfer/getSubscribeStatus";
    }

}
