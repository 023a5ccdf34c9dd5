/*
 * Keeps the analytics library's persisted state in one private SharedPreferences file,
 * "nt_analytics". It holds the app id, channel, user and VIP values, device identifiers, cached
 * report logs, privacy-flow flags and SLS token fields. getInstance hands out one shared instance
 * tied to AppState.context. Every setter writes through the single shared Editor and commits
 * synchronously, so the value is on disk when the setter returns. String getters return "" for an
 * absent key, and numeric and boolean getters return their stated defaults.
 */
package cn.nt.lib.analytics;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 中台统计的本地存储（SharedPreferences），需在预初始化之后使用
 */
public final class AnalyticsPrefs {

    /**
     * Cached instance; getInstance replaces it whenever AppState.context is a different object.
     */
    private static AnalyticsPrefs instance;

    /**
     * The context this instance opened the file from; getInstance compares it by reference to
     * decide whether to reuse the instance.
     */
    private final Context context;
    public final SharedPreferences preferences;
    /**
     * Same object as preferences under a second public name, so reads through either one see the
     * same data.
     */
    public final SharedPreferences prefs;
    /**
     * Created once and reused by every setter; each setter commits right after its puts, so edits
     * are not held over between calls.
     */
    public final SharedPreferences.Editor editor;

    private AnalyticsPrefs(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("nt_analytics", Context.MODE_PRIVATE);
        this.prefs = preferences;
        this.editor = preferences.edit();
    }

    /**
     * 以预初始化保存的 AppState.context 为准；context 换了（新的 Application）就重新打开存储
     */
    public static synchronized AnalyticsPrefs getInstance() {
        // A reference comparison, not equals: a new Application object reopens the file and gets a
        // fresh Editor. AppState.context must already be set, because the constructor calls
        // getSharedPreferences on it.
        if (instance == null || instance.context != AppState.context) {
            instance = new AnalyticsPrefs(AppState.context);
        }
        return instance;
    }

    private String getString(String key) {
        // An absent key yields "" rather than null, so callers can test isEmpty directly.
        return preferences.getString(key, "");
    }

    private void putString(String key, String value) {
        editor.putString(key, value);
        // commit writes synchronously before returning, so the value is persisted once the call
        // ends.
        editor.commit();
    }

    /**
     * 上报地址：setReportBaseUrl 保存的优先，其次是系统属性 nt.analytics.baseUrl；都没有时返回空，由 ApiUrls 使用默认地址
     */
    public String getBaseUrl() {
        String saved = getString("sp_key_base_url");
        // For example, with nothing saved and the property set to X, the result is X; if both are
        // empty, the result is "".
        return saved.isEmpty() ? System.getProperty("nt.analytics.baseUrl", "") : saved;
    }

    public boolean isPrivacyAgreed() {
        return preferences.getBoolean("privacy_agree", false);
    }

    public String getAppId() {
        return getString("NT_ANALYTICS_APPID");
    }

    public String getChannel() {
        return getString("NT_ANALYTICS_CHANNEL");
    }

    public void setChannel(String channel) {
        // Null is stored as "", so getChannel returns "" for it.
        putString("NT_ANALYTICS_CHANNEL", channel == null ? "" : channel);
    }

    public int getVip() {
        return preferences.getInt("NT_ANALYTICS_VIP", 0);
    }

    public void setVip(int vip) {
        editor.putInt("NT_ANALYTICS_VIP", vip);
        editor.commit();
    }

    public String getUserId() {
        return getString("NT_ANALYTICS_UID");
    }

    public void setUserId(String userId) {
        putString("NT_ANALYTICS_UID", userId);
    }

    public String getZtid() {
        return getString("NT_ANALYTICS_ZTID");
    }

    public String getDeviceId() {
        return getString("NT_ANALYTICS_DEVICE_ID");
    }

    /**
     * Writes the id and its source in one commit so the two values stay paired.
     */
    void setDeviceId(String deviceId, String from) {
        editor.putString("NT_ANALYTICS_DEVICE_ID", deviceId);
        editor.putString("NT_ANALYTICS_DEVICE_ID_FROM", from);
        editor.commit();
    }

    public String getDeviceIdFrom() {
        return getString("NT_ANALYTICS_DEVICE_ID_FROM");
    }

    public String getDeviceOaid() {
        return getString("NT_ANALYTICS_DEVICE_OAID");
    }

    public void setDeviceOaid(String oaid) {
        putString("NT_ANALYTICS_DEVICE_OAID", oaid == null ? "" : oaid);
    }

    String getDeviceAaid() {
        return getString("NT_ANALYTICS_DEVICE_AAID");
    }

    void setDeviceAaid(String aaid) {
        putString("NT_ANALYTICS_DEVICE_AAID", aaid == null ? "" : aaid);
    }

    /**
     * 1：设备支持 OAID（或尚不知道，上报等 OAID 到了再发）；0：不支持，上报不再等待
     */
    public int getDeviceSupportOaid() {
        // Defaults to 1 when nothing is stored, so a fresh install waits for the OAID until
        // setDeviceSupportOaid(0) is called.
        return preferences.getInt("NT_ANALYTICS_SUPPORT_OAID", 1);
    }

    public void setDeviceSupportOaid(int support) {
        editor.putInt("NT_ANALYTICS_SUPPORT_OAID", support);
        editor.commit();
    }

    public String getOaidPemContent() {
        return getString("sp_key_oaid_pem_content");
    }

    public String getLog() {
        return getString("NT_ANALYTICS_LOG");
    }

    public void setLog(String log) {
        putString("NT_ANALYTICS_LOG", log);
    }

    public String getSlsLog() {
        return getString("NT_ANALYTICS_SLS_LOG");
    }

    public void setSlsLog(String log) {
        putString("NT_ANALYTICS_SLS_LOG", log);
    }

    public String getPermissionLog() {
        return getString("NT_ANALYTICS_PERMISSION_LOG");
    }

    public void setPermissionLog(String log) {
        putString("NT_ANALYTICS_PERMISSION_LOG", log);
    }

    public String getRealImei() {
        return getString("NT_ANALYTICS_REAL_IMEI");
    }

    public void setRealImei(String imei) {
        putString("NT_ANALYTICS_REAL_IMEI", imei);
    }

    public String getImei() {
        return getString("privacy_imei");
    }

    public void setImei(String imei) {
        putString("privacy_imei", imei);
    }

    public boolean hasImeiFetched() {
        // Once markImeiFetched sets this flag, nothing in this class clears it.
        return preferences.getBoolean("privacy_has_get_imei", false);
    }

    public void markImeiFetched() {
        editor.putBoolean("privacy_has_get_imei", true);
        editor.commit();
    }

    public void setSimSerialNumber(String number) {
        putString("privacy_simserialnumber", number);
    }

    public void setSimSerialFetched() {
        editor.putBoolean("privacy_has_get_simserialnumber", true);
        editor.commit();
    }

    public String getSubscriberId() {
        return getString("privacy_subscriberid");
    }

    public boolean hasSubscriberIdFetched() {
        return preferences.getBoolean("privacy_has_get_subscriberid", false);
    }

    public void setSubscriberId(String subscriberId) {
        putString("privacy_subscriberid", subscriberId);
    }

    public void setSubscriberIdFetched() {
        editor.putBoolean("privacy_has_get_subscriberid", true);
        editor.commit();
    }

    public String getSerial() {
        return getString("privacy_serial");
    }

    public String getPrivacyAndroidId() {
        return getString("privacy_android_id");
    }

    public long getPrivacyWifiTime() {
        // 0 means no time has been recorded yet.
        return preferences.getLong("privacy_wifi_time", 0);
    }

    public void setWifiTime(long time) {
        editor.putLong("privacy_wifi_time", time);
        editor.commit();
    }

    public long getExpirationTime() {
        // 0 until setExpirationTime stores a value.
        return preferences.getLong("sp_key_sls_expiration", 0);
    }

    public void setExpirationTime(long time) {
        editor.putLong("sp_key_sls_expiration", time);
        editor.commit();
    }

    public String getAccessKeyId() {
        return getString("sp_key_sls_access_key_id");
    }

    public void setAccessKeyId(String value) {
        putString("sp_key_sls_access_key_id", value);
    }

    public String getAccessKeySecret() {
        return getString("sp_key_sls_access_key_secret");
    }

    public void setAccessKeySecret(String value) {
        putString("sp_key_sls_access_key_secret", value);
    }

    public String getSecurityToken() {
        return getString("sp_key_sls_security_token");
    }

    public void setSecurityToken(String value) {
        putString("sp_key_sls_security_token", value);
    }
}
