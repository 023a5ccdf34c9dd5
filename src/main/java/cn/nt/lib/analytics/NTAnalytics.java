/*
 * Static entry point of the reporting SDK. The host calls preInit from its Application, records
 * consent with setPrivacyAgree, then calls init, which checks parameters in checkInfo and stores
 * appid, appKey, channel and VIP in AnalyticsPrefs, then starts the IPv6, OAID-certificate and
 * local OAID lookups. Shared state lives in AppState (context, activity, feature flags) and in the
 * AnalyticsPrefs singleton, whose editor is committed after each write. Reports are built as
 * EntityLog objects, parameter maps or CacheEvent objects and handed to AnalyticsHttpClient or
 * LogUploader, and results come back through callbacks. eventId, UID and isLogin are static but
 * are set through instance setters, so every instance shares them.
 */
package cn.nt.lib.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import channel.hume.reader.apk.HumeChannelReader;
import channel.turbo.reader.apk.TurboChannelReader;

/**
 * 数据上报的入口sdk
 */
public class NTAnalytics {

    /**
     * Process-wide flags written by the setters below and read back by the static getters.
     */
    private static boolean updateTest = false;
    private static boolean backstageReport = false;
    /**
     * eventId, UID and isLogin feed reportSls only. Because the fields are static, a value set
     * through any NTAnalytics instance is seen by all instances.
     */
    private static String eventId;

    private static String UID;

    /**
     * Stays 0 until setIsLogin is called, so reportSls sends 0 in that case.
     */
    private static int isLogin;


    /**
     * Checks run in order and the first failure logs its reason and returns false: no preInit
     * context, no privacy consent, null context, empty appid, empty appKey. Nothing is persisted
     * unless every check passes. On success it saves appid and appKey, resolves and stores the
     * channel, and stores VIP.
     */
    private static boolean checkInfo(Context context, String appid, String appKey, String channel,
                                     int vip) {
        if (AppState.context == null) {
            Logger.info("未预初始化，请查看文档，确认api调用流程", null);
            return false;
        }

        if (! AnalyticsPrefs.getInstance().isPrivacyAgreed()) {
            Logger.info("初始化前未同意隐私", null);
            return false;
        }

        if (context == null) {
            Logger.info("context is null", null);
            return false;
        }

        if (AppState.context == null) {
            if (context instanceof Activity) {
                AppState.context = context.getApplicationContext();
            } else {
                AppState.context = context;
            }

        }

        if (TextUtils.isEmpty(appid)) {
            Logger.info("appid is empty", null);
            return false;
        }
        if (TextUtils.isEmpty(appKey)) {
            Logger.info("appKey is empty", null);
            return false;
        }

        // 参数保存
        AnalyticsPrefs appIdPrefs = AnalyticsPrefs.getInstance();
        // Each value is committed right after its put. Both calls use the same singleton, so the
        // two editors are the same object.
        appIdPrefs.editor.putString("NT_ANALYTICS_APPID", appid);
        appIdPrefs.editor.commit();
        AnalyticsPrefs appKeyPrefs = AnalyticsPrefs.getInstance();
        appKeyPrefs.editor.putString("NT_ANALYTICS_APPKEY", appKey);
        appKeyPrefs.editor.commit();

        // 使用三方渠道返回的Channel

        String HumeChannel = "";
        // The channel readers run only after useChannelSdk(true). Any exception is logged, and
        // that reader's channel stays empty.
        if (AppState.channelSdkEnabled) {
            try {
                HumeChannel = HumeChannelReader.getChannel(AppState.context);
                Logger.debug("HumeChannel : " + HumeChannel);
            } catch (Exception e) {
                Logger.debug("HumeChannel : " + e.getMessage());
            }
        }

        String TurboChannel = "";
        if (AppState.channelSdkEnabled) {
            try {
                TurboChannel = TurboChannelReader.getChannelId(AppState.context);
                Logger.debug("TurboChannel : " + TurboChannel);
            } catch (Exception e) {
                Logger.debug("TurboChannel : " + e.getMessage());
            }
        }


        // Priority is Hume, then Turbo, then the caller's argument. For example, an empty Hume
        // result and a Turbo result of "t1" store "t1" whatever channel was passed. The caller's
        // value is stored even when it is null or empty.
        if (!TextUtils.isEmpty(HumeChannel)) {
            AnalyticsPrefs.getInstance().setChannel(HumeChannel);
            Logger.debug("保存 humeChannel : " + HumeChannel);
        } else if (!TextUtils.isEmpty(TurboChannel)) {
            AnalyticsPrefs.getInstance().setChannel(TurboChannel);
            Logger.debug("保存 turboChannel : " + TurboChannel);
        } else {
            AnalyticsPrefs.getInstance().setChannel(channel);
            Logger.debug("保存 channel : " + channel);
        }

        AnalyticsPrefs.getInstance().setVip(vip);

        return true;
    }

    /**
     * 设置上报的基地址
     * @param baseUrl
     */
    public static void setReportBaseUrl(String baseUrl) {
        // This writes the URL only to preferences under sp_key_base_url. It does not change
        // ApiUrls.baseUrl, which getNetTime reads.
        AnalyticsPrefs prefs = AnalyticsPrefs.getInstance();
        prefs.editor.putString("sp_key_base_url", baseUrl);
        prefs.editor.commit();
    }

    /**
     * 设置上报出错时使用的时间
     * @param milliseconds
     */
    public static void setErrorTime(int milliseconds) {
        ApiUrls.reportIntervalSeconds = milliseconds;
    }

    @SuppressWarnings("unused")
    public static void setDebug(boolean debug) {
        // Turns on debug logging and copies the flag into AnalyticsCore. reportSls passes that
        // flag to each new LogUploader it creates.
        Logger.setDebug(debug);
        AnalyticsCore.getInstance().debug = debug;
    }

    public static void setBackstageReport(boolean enabled) {
        backstageReport = enabled;
    }

    public void setUpdateTest(boolean test) {
        updateTest = test;
    }

    public static boolean isBackstageReport() {
        return backstageReport;
    }

    public static boolean isUpdateTest() {
        return updateTest;
    }

    /**
     * 是否使用用户本地的证书内容
     */
    public static void setUserLocalPemContent(boolean test) {
        // Only forwards the flag to Logger, which holds the setting.
        Logger.setLocalPemContentEnabled(test);
    }

    @SuppressWarnings("unused")
    public static String getChannel() {
        // Unlike checkInfo, this prefers the cached channel over Hume and Turbo, and it queries
        // both readers even when useChannelSdk is off. It returns an empty string if preInit has
        // not set a context or if no source has a channel. The outer catch logs the error and
        // returns whatever finalChannel holds at that point.
        String finalChannel = "";

        String cacheChannel = ""; // 缓存的channel
        String HumeChannel = ""; // 使用Hume采集的channel
        String TurboChannel = ""; // 使用Turbo采集的channel

        try {
            if (AppState.context == null) {
                Logger.debug("context为空，检查是否预初始化前获取渠道");
                return "";
            }

            // 缓存的返回
            cacheChannel = AnalyticsPrefs.getInstance().getChannel();

            try {
                HumeChannel = HumeChannelReader.getChannel(AppState.context);
                Logger.debug("HumeChannel : " + HumeChannel);
            } catch (Exception e) {
                Logger.debug("HumeChannel : " + e.getMessage());
            }

            try {
                TurboChannel = TurboChannelReader.getChannelId(AppState.context);
                Logger.debug("TurboChannel : " + TurboChannel);
            } catch (Exception e) {
                Logger.debug("TurboChannel : " + e.getMessage());
            }

            // 使用缓存的渠道
            if (!TextUtils.isEmpty(cacheChannel)) {
                finalChannel = cacheChannel;

                // 使用hume返回的渠道
            } else if (!TextUtils.isEmpty(HumeChannel)) {
                finalChannel = HumeChannel;

                // 使用turbo返回的渠道
            } else if (!TextUtils.isEmpty(TurboChannel)) {
                finalChannel = TurboChannel;
            }

        } catch (Exception e) {
            Logger.debug(e.getMessage());
        }

        return finalChannel;
    }

    /**
     * 获取OAID证书
     */
    private static void getOaidPem(AnalyticsOaidPemCallBack back) {

        // 取缓存的证书时间，没超过有效时间，就使用缓存的。
        String oaidPemContent = AnalyticsPrefs.getInstance().getOaidPemContent();
        // The cached certificate is reused while the current time, in whole seconds, is at or
        // below the stored expiry sp_key_oaid_pem_time. That expiry defaults to 0, so a missing
        // expiry fails the check and forces a fetch. Example: expiry 1000 and a time of 999500 ms
        // gives 999 <= 1000, so the cache is used.
        if (!oaidPemContent.isEmpty() && TimeUtil.currentTimeMillis() / 1000L
                <= AnalyticsPrefs.getInstance().preferences.getInt("sp_key_oaid_pem_time", 0)) {
            Logger.info("本地有证书", null);

            // With a valid certificate, OAID initialisation runs only if no device OAID is stored
            // yet. In both branches the callback fires, but in the first one only after OaidHelper
            // finishes.
            if (TextUtils.isEmpty(AnalyticsPrefs.getInstance().getDeviceOaid())) {
                OaidHelper.initOaid(() -> {
                    if(back != null) {
                        back.onGetOaidPemSucess();
                    }
                });
            } else {
                if(back != null) {
                    back.onGetOaidPemSucess();
                }
            }
            return;
        }

        // From here the device OAID stays empty unless a certificate arrives and initOaid runs.
        // Every failure path below also sets OAID support to 0.
        AnalyticsPrefs.getInstance().setDeviceOaid("");

        // 服务端获取
        ReportCallback httpCallBack = new ReportCallback() {
            // Network failure marks OAID as unsupported and never calls back. Callers therefore
            // cannot rely on back to learn that the fetch has ended.
            @Override
            public void onError(String msg) {
                AnalyticsPrefs.getInstance().setDeviceSupportOaid(0);
                Logger.info("拉取OAID证书失败:" + msg, null);
            }

            @Override
            public <T> void onSuccess(T result) {
                DeviceResponse response = (DeviceResponse) result;
                if (response != null && response.data != null && response.data.getSecretKey() != null) {
                    // A certificate that has already expired when it arrives is rejected and is
                    // not cached.
                    if (TimeUtil.currentTimeMillis() / 1000L > response.data.exp_time) {
                        Logger.info("OAID证书过期，请联系中台", null);
                        AnalyticsPrefs.getInstance().setDeviceSupportOaid(0);
                        return;
                    }
                    //sp缓存时间
                    AnalyticsPrefs timePrefs = AnalyticsPrefs.getInstance();
                    // Expiry and content are stored separately. The cache check at the top needs
                    // both a non-empty content and an expiry that has not passed.
                    timePrefs.editor.putInt("sp_key_oaid_pem_time", response.data.exp_time);
                    timePrefs.editor.commit();
                    //sp缓存证书内容
                    AnalyticsPrefs contentPrefs = AnalyticsPrefs.getInstance();
                    contentPrefs.editor.putString("sp_key_oaid_pem_content", response.data.getSecretKey());
                    contentPrefs.editor.commit();
                    Logger.info("OAID证书获取成功", null);
                    OaidHelper.initOaid(() -> {
                        if(back != null) {
                            back.onGetOaidPemSucess();
                        }
                    });
                    return;
                }
                AnalyticsPrefs.getInstance().setDeviceSupportOaid(0);
                Logger.info("OAID后台返回数据是空", null);
            }
        };
        // The request is asynchronous, so getOaidPem returns before the certificate arrives.
        AnalyticsHttpClient.enqueue(AnalyticsHttpClient.postSimple(), DeviceResponse.class, httpCallBack);
    }

    public static String getOaidPemContent() {
        return AnalyticsPrefs.getInstance().getOaidPemContent();
    }

    /**
     * 预初始化
     * 必须在application中进行初始化
     */
    public static void preInit(Context context) {
        // Only an Application context is accepted. Any other context logs a message and leaves
        // AppState.context unset, which makes checkInfo reject a later init.
        if (context == null) {
            return;
        }

        if (context instanceof android.app.Application) {
            AppState.context = context;
        } else {
            Logger.info("预初始化失败，请在application中进行预初始化", null);
            return;
        }
        try {
            Logger.info("开始预初始化", null);
            AnalyticsCore.getInstance().preInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化上报数据, 指定的id, 渠道, vip
     * 会获取IPv6、OAID证书及国内OAID
     *
     * @param context 上下文
     * @param appId 应用id
     * @param appKey 应用key
     * @param channel 渠道
     * @param vip VIP状态
     * @param back 回调
     */
    public static void init(Context context, String appId, String appKey, String channel, int vip,
                            AnalyticsOaidPemCallBack back) {

        // The steps after checkInfo start in sequence, but the certificate and local OAID lookups
        // finish asynchronously. The value returned by getIpv6 is not used here.
        if (!checkInfo(context, appId, appKey, channel, vip)) {
            return;
        }
        Logger.info("开始初始化", null);

        // 获取IPV6的地址
        getIpv6();

        getOaidPem(back);

        NTAnalytics.getAndroidCnOaidInner();

        // 隐私授权后开启计时器
        NTPrivacy.startCountDownTimer();
    }

    /**
     * Hard-coded SDK version. report sends the matching string "168" as sdk_version.
     */
    public static int getVersionCode() {
        return 168;
    }

    public static String getVersionName() {
        return "1.6.8";
    }

    private static String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        NTAnalytics.eventId = eventId;
    }

    private static String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        NTAnalytics.UID = UID;
    }

    /**
     * Returns the int field boxed. reportSls unboxes it and gets 0 if no login state was ever set.
     */
    private static Integer getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(Integer isLogin) {
        // The Integer argument is unboxed here, so passing null throws NullPointerException.
        NTAnalytics.isLogin = isLogin;
    }

    /**
     * 上报用户提供的数据
     *
     * @param behavior 行为
     * @param version 版本
     * @param appid 应用id
     * @param imei imei
     * @param channel 渠道
     * @param uid 用户id
     * @param imeiRaw imei原始值
     * @param androidIdRaw android id原始值
     * @param oaid OAID
     * @param is_vip VIP状态
     * @param ztid ztid
     */
    public static void report(final String behavior, String version, String appid, String imei,
                              String channel, String uid, String imeiRaw,String androidIdRaw, String oaid, String ua,
                              final int is_vip, String ztid, String system_version,
                              String aaid, String oaidCn, String ipv6) {

        // Builds one EntityLog from the arguments and device info, then posts it. An empty
        // behavior returns early, and any exception is printed and swallowed.
        try {
            if (TextUtils.isEmpty(behavior)) {
                Logger.debug("操作未传入");
                return;
            }

            // Both time fields get the same epoch-second value. For example, 1234567 ms becomes
            // "1234".
            long nowSecond = System.currentTimeMillis() / 1000;

            EntityLog log = new EntityLog();
            log.appid = appid;
            log.system = "android";
            log.imei = TextUtils.isEmpty(imei) ? "" : imei;
            log.idFrom = "1";
            // idfa is filled from the same imei argument as imei.
            log.idfa = TextUtils.isEmpty(imei) ? "" : imei;
            log.channel = channel;
            log.device = Build.MANUFACTURER + "-" + Build.MODEL;
            log.app_version = version;

            if (TextUtils.isEmpty(system_version)) {
                log.system_version = Build.VERSION.RELEASE;
            } else {
                log.system_version = system_version;
            }

            log.behavior = behavior;
            log.uid = TextUtils.isEmpty(uid) ? "" : uid;
            log.time_before = String.valueOf(nowSecond);
            log.time_happen = String.valueOf(nowSecond);
            log.sdk_version = "168";

            // Raw IMEI, Android ID and OAID are sent as MD5 hashes, and the OAID is also sent raw.
            // Empty or null inputs become empty strings.
            if (TextUtils.isEmpty(imeiRaw)) {
                log.imei_o = "";
            } else {
                log.imei_o = Md5Util.md5(imeiRaw);
            }

            if(TextUtils.isEmpty(androidIdRaw)) {
                log.android_id = "";
            } else {
                log.android_id = Md5Util.md5(androidIdRaw);
            }

            if (TextUtils.isEmpty(oaid)) {
                log.oaid = "";
                log.oaid_md5 = "";
            } else {
                log.oaid = oaid;
                log.oaid_md5 = Md5Util.md5(oaid);
            }
            log.ua = ua;
            log.is_vip = is_vip;
            log.tag = 1;
            log.ztid = ztid;
            log.aaid = aaid;
            log.ipv6 = ipv6;

            log.local_oaid = oaidCn;
            // This compares the passed oaid with oaidCn. Equal values, including both null, give
            // FROM_DEVICE_API. Only oaidCn present gives FROM_OAID, only oaid present gives
            // FROM_ANDROID_ID, and two different non-empty values give FROM_SDK_DEFAULT. When one
            // is null and the other empty, no branch matches and the field keeps its default.
            if (TextUtils.equals(oaid, oaidCn)) {
                log.local_equality = OaidHelper.FROM_DEVICE_API;
            } else if (TextUtils.isEmpty(oaid) && !TextUtils.isEmpty(oaidCn)) {
                log.local_equality = OaidHelper.FROM_OAID;
            } else if (!TextUtils.isEmpty(oaid) && TextUtils.isEmpty(oaidCn)) {
                log.local_equality = OaidHelper.FROM_ANDROID_ID;
            } else if (!TextUtils.isEmpty(oaid) && !TextUtils.isEmpty(oaidCn)) {
                log.local_equality = OaidHelper.FROM_SDK_DEFAULT;
            }

            // 获取最新的
            String localOaid = OaidHelper.getSyncOaidCn();
            // The same comparison is repeated against a fresh value from OaidHelper.getSyncOaidCn,
            // so the log records both the caller's value and the current local one.
            log.local_sync_oaid = localOaid;

            if (TextUtils.equals(oaid, localOaid)) {
                log.local_sync_equality = OaidHelper.FROM_DEVICE_API;
            } else if (TextUtils.isEmpty(oaid) && !TextUtils.isEmpty(localOaid)) {
                log.local_sync_equality = OaidHelper.FROM_OAID;
            } else if (!TextUtils.isEmpty(oaid) && TextUtils.isEmpty(localOaid)) {
                log.local_sync_equality = OaidHelper.FROM_ANDROID_ID;
            } else if (!TextUtils.isEmpty(oaid) && !TextUtils.isEmpty(localOaid)) {
                log.local_sync_equality = OaidHelper.FROM_SDK_DEFAULT;
            }

            // The request is posted with a null callback, so the outcome never reaches the caller.
            AnalyticsHttpClient.enqueue(AnalyticsHttpClient.postRequest(log), DeviceResponse.class, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportEvent(AnalyticsEventType type, String value, ResponseCallBack callback) {

        // Every path ends in callback, either directly or through the HTTP callback, so callback
        // must be non-null.
        Map<String, Object> params = new HashMap<>();

        String event_id = "";
        switch (type) {
            case NTStatisticsPageShow:
                event_id = "f_page_show";
                break;
            case NTStatisticsFunctionShow:
                event_id = "f_function_show";
                break;
            case NTStatisticsPageStay:
                event_id = "f_page_stay";
                break;
            case NTStatisticsFunctionStay:
                event_id = "f_function_stay";
                break;
            case NTStatisticsResultAction:
                event_id = "f_result_action";
                break;
            case NTStatisticsClickAction:
                event_id = "f_click_action";
                break;
            case NTStatisticsNumOrder:
                event_id = "f_num_order";
                break;
            case NTStatisticsPayOrder:
                event_id = "f_pay_order";
                break;
            case NTStatisticsPaySubOrder:
                event_id = "f_pay_sub_order";
                break;
            default:
                break;
        }
        // Only null is replaced with "1". An empty string passes through unchanged.
        if (TextUtils.isEmpty(value) && value == null) {
            value = "1";
        }
        // Event types without a case leave event_id empty and fail here before any request is
        // made.
        if (TextUtils.isEmpty(event_id)) {
            Logger.debug("上报事件id无效");
            callback.onError("上报事件id无效");
            return;
        }
        // uuid comes from getIMEI, which returns an empty string before privacy consent.
        params.put("uuid", NTAnalytics.getIMEI());
        params.put("system", "android");
        params.put("event_id", event_id);
        params.put("value", value);

        ReportCallback httpCallBack = new ReportCallback() {
            @Override
            public void onError(String msg) {
                Logger.debug(msg);
                callback.onError(msg);
            }

            @Override
            public <T> void onSuccess(T result) {
                DeviceResponse response = (DeviceResponse) result;
                // On success the caller gets the server's msg, not the parsed data.
                callback.onSucess(response.msg);
            }
        };

        AnalyticsHttpClient.enqueue(AnalyticsHttpClient.postUpdate(params), DeviceResponse.class, httpCallBack);
    }

    /**
     * 获取订阅状态
     */
    public static void getSubscribeStatus(AnalyticsSubscribeStatusCallBack callBack) {
        // Errors are only logged, so callBack receives nothing on failure. On success it gets
        // data.subscribe_status.
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", NTAnalytics.getIMEI());

        ReportCallback httpCallBack = new ReportCallback() {
            @Override
            public void onError(String msg) {
                Logger.debug(msg);
            }

            @Override
            public <T> void onSuccess(T result) {
                DeviceResponse response = (DeviceResponse) result;
                Logger.debug("获取到状态 ： " + response.data.subscribe_status);
                callBack.onReceive(response.data.subscribe_status);
            }
        };

        AnalyticsHttpClient.enqueue(AnalyticsHttpClient.postLog(map), DeviceResponse.class, httpCallBack);
    }

    /**
     * 设置申请权限使用的Activity，只在未设置时生效
     *
     * @param activity Activity
     */
    public static void setPermissionActivity(Activity activity) {
        // The first non-null Activity is kept, and later calls do not replace it.
        if (AppState.activity == null) {
            AppState.activity = activity;
        }
    }

    /**
     * 是否开启渠道的调用
     */
    public static void useChannelSdk(boolean enabled) {
        AppState.channelSdkEnabled = enabled;
    }

    /**
     * 设置当前VIP状态，会使后续上报携带vip状态为指定值
     *
     * @param vip vip状态
     */
    public static void setVip(int vip) {
        // Does nothing before preInit. Otherwise it persists VIP and also updates the in-memory
        // report in AnalyticsCore, so that report carries the new value.
        if (AppState.context != null) {
            AnalyticsPrefs.getInstance().setVip(vip);
            EntityLog currentReport = AnalyticsCore.getInstance().currentReport;

            if (currentReport != null) {
                currentReport.is_vip = vip;
            }
        }
    }

    /**
     * 设置当前 UID，会使后续上报携带 UID 状态为指定值
     *
     * @param userId userId
     */
    public static void setUserId(String userId) {
        // Null or empty ids are ignored. Use clearUserId to reset the id.
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        if (AppState.context != null) {
            AnalyticsPrefs.getInstance().setUserId(userId);
            EntityLog currentReport = AnalyticsCore.getInstance().currentReport;
            if (currentReport != null) {
                currentReport.uid = userId;
            }
        }
    }

    /**
     * 清除当前用户id
     */
    public static void clearUserId() {
        if (AppState.context == null) {
            return;
        }

        AnalyticsPrefs.getInstance().setUserId("");
        EntityLog currentReport = AnalyticsCore.getInstance().currentReport;
        if (currentReport != null) {
            currentReport.uid = "";
        }
    }

    /**
     * 用户同意隐私
     *
     * @param agreed 是否同意隐私
     */
    public static void setPrivacyAgree(boolean agreed) {
        Logger.info("同意隐私协议", null);
        AnalyticsPrefs prefs = AnalyticsPrefs.getInstance();
        // The flag is stored as given. Passing false still logs the agreement message and runs
        // getNetTime.
        prefs.editor.putBoolean("privacy_agree", agreed);
        prefs.editor.commit();

        // 同意协议后获取准确的时间、判断是否进行证书的重新获取
        getNetTime();
    }

    /**
     * 是否初始化OAID
     */
    public static void setInitOaid(boolean enabled) {
        // When false, OaidHelper.initOaid skips the MSA SDK and marks OAID as unsupported.
        AppState.initOaidEnabled = enabled;
    }

    /**
     * 是否获取本地的国内OAID
     */
    public static void setInitLocalOaid(boolean enabled) {
        // This flag gates getAndroidCnOaidInner.
        AppState.initLocalOaidEnabled = enabled;
    }

    /**
     * 获取设备Android ID
     */
    public static String getAndroidId() {
        return OaidHelper.getAndroidIdSafe();
    }

    /**
     * 获取设备IMEI，需要已同意隐私
     */
    public static String getIMEI() {
        if (! AnalyticsPrefs.getInstance().isPrivacyAgreed()) {
            Logger.info("未同意隐私", null);
            return "";
        }
        return OaidHelper.getDeviceId();
    }

    /**
     * 获取设备OAID
     */
    public static String getOaid() {
        return OaidHelper.getOaid();
    }

    /**
     * 获取设备OAID 释义:国内的OAID
     */
    public static String getAndroidCnOaid() {
        return OaidHelper.getOaidCn();
    }

    /**
     * 获取设备ipv6
     */
    public static String getIpv6() {
        return OaidHelper.getIpv6Address();
    }

    /**
     * 获取ZtId
     */
    public static String getZtId() {
        return AnalyticsPrefs.getInstance().getZtid();
    }

    /**
     * 获取设备UaId
     */
    public static String getUaId() {
        return AnalyticsPrefs.getInstance().preferences.getString("NT_ANALYTICS_DEVICE_UA", "");
    }

    /**
     * 获取设备 AAID
     */
    public static String getAaid() {
        return OaidHelper.getAaid();
    }

    /**
     * 获取设备实际的IMEI
     */
    public static String getRealIMEI() {
        return OaidHelper.getImei();
    }

    private static void getAndroidCnOaidInner() {
        try {
            if (AppState.initLocalOaidEnabled) {
                // AppState.context is cast to Application, which preInit guarantees. Without
                // preInit the failure is caught and printed, and no OAID is fetched.
                com.github.gzuliyujiang.oaid.DeviceIdentifier.register((Application) AppState.context);

                com.github.gzuliyujiang.oaid.DeviceID.getOAID(AppState.context, new com.github.gzuliyujiang.oaid.IGetter() {
                    @Override
                    public void onOAIDGetComplete(String oaid) {
                        // Only non-empty ids that differ from the two zero-filled forms are cached
                        // under NT_ANALYTICS_DEVICE_OAID_CN. Errors from the library are ignored.
                        if (!oaid.equals("00000000-0000-0000-0000-000000000000") && !oaid.equals("00000000000000000000000000000000") && !TextUtils.isEmpty(oaid)) {
                            //sp缓存oaid
                            AnalyticsPrefs prefs = AnalyticsPrefs.getInstance();
                            prefs.editor.putString("NT_ANALYTICS_DEVICE_OAID_CN", oaid);
                            prefs.editor.commit();
                        }
                    }

                    @Override
                    public void onOAIDGetError(Exception e) {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过上报服务器（HTTP Date 头）获取网络时间，保存与本机时间的差值
     */
    public static void getNetTime() {
        try {
            Logger.debug("通过上报地址获取网络时间");
            // The work runs on a new thread because opening the connection does network I/O.
            // URLConnection.getDate returns the Date header in milliseconds, or 0 when the header
            // is missing, which gives a large negative difference.
            new Thread(() -> {
                try {
                    URL url = new URL(ApiUrls.baseUrl);
                    URLConnection connection = url.openConnection();
                    long netTimeZero = connection.getDate() / 1000;
                    long app = System.currentTimeMillis() / 1000;
                    // The difference is server seconds minus device seconds. For example, server
                    // 1300 and device 1000 give 300.
                    long difference =  netTimeZero - app;
                    AnalyticsPrefs prefs = AnalyticsPrefs.getInstance();
                    prefs.editor.putLong("sp_key_net_time_diff", difference);
                    prefs.editor.commit();

                    // A fetch runs only when the server clock is more than 300 seconds ahead and
                    // no certificate is cached. Then the certificate is fetched and
                    // AnalyticsCore.report(null) runs. A difference of exactly 300 does not
                    // trigger it, and a device clock that runs ahead gives a negative difference
                    // that never does.
                    if (difference > 5*60 && TextUtils.isEmpty(NTAnalytics.getOaidPemContent())) {
                        Logger.debug("------------检查证书------------");
                        NTAnalytics.getOaidPem(null);
                        AnalyticsCore.getInstance().report(null);
                        Logger.debug("------------检查缓存------------");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires privacy consent, and returns with no callback when consent is missing. It builds a
     * CacheEvent from the shared eventId, UID and isLogin plus the map serialised to JSON.
     */
    public void reportSls(Context context, Map<String, Object> map, ResponseCallBack back) {
        if (!AnalyticsPrefs.getInstance().isPrivacyAgreed()) {
            Logger.debug("未同意隐私，不做数据处理");
            return;
        }
        AnalyticsCore core = AnalyticsCore.getInstance();
        String eventId = getEventId();
        String uid = getUID();
        int loginState = getIsLogin();
        CacheEvent slsLog = new CacheEvent();
        // A new LogUploader replaces core.slsReporter on every call.
        core.slsReporter = new LogUploader(core.debug);
        try {
            slsLog.uid = uid;
            slsLog.eventId = eventId;
            slsLog.isLogin = loginState;
            slsLog.reportTime = System.currentTimeMillis() / 1000L;
            slsLog.jsonBody = JsonUtils.toJson(map);
            core.slsReporter.uploadEvent(slsLog, back);
        } catch (Exception e) {
            e.printStackTrace();
            // 上报失败时保存日志
            LogUploader.cacheEvent(slsLog);
        }
    }
}
