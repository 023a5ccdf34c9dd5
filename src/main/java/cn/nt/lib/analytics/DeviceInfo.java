/*
 * Builds EntityLog events and gathers device, app and identifier fields for them. createReport
 * always sets behavior, times and sdk_version, but fills identifiers only after privacy agreement;
 * AnalyticsCore refills events missing them before upload. It also builds signed form parameters
 * (appid, timestamp, MD5 token) for requests, and reads system values through reflection, where
 * any failure yields a default.
 */
package cn.nt.lib.analytics;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DeviceInfo {


    /**
     * before and occur are epoch seconds and are stored as decimal strings in time_before and
     * time_happen.
     */
    public static EntityLog createReport(String behavior, long before, long occur) {
        EntityLog report = new EntityLog();
        report.behavior = behavior;
        report.time_before = String.valueOf(before);
        report.time_happen = String.valueOf(occur);
        report.sdk_version = "168";
        if (!AnalyticsPrefs.getInstance().isPrivacyAgreed()) {
            Logger.log("未同意隐私，预处理数据");
            return report;
        }
        report.appid = AnalyticsPrefs.getInstance().getAppId();
        report.system = "android";
        // The same device id fills both imei and idfa; a null or empty id becomes "".
        String deviceId = OaidHelper.getDeviceId();
        report.imei = TextUtils.isEmpty(deviceId) ? "" : deviceId;
        report.idFrom = AnalyticsPrefs.getInstance().getDeviceIdFrom();
        report.idfa = TextUtils.isEmpty(deviceId) ? "" : deviceId;
        report.channel = AnalyticsPrefs.getInstance().getChannel();
        String model = getDeviceModel();
        report.device = TextUtils.isEmpty(model) ? "" : model;
        report.app_version = getAppVersion();
        report.system_version = getSystemVersion();
        String userId = AnalyticsPrefs.getInstance().getUserId();
        report.uid = TextUtils.isEmpty(userId) ? "" : userId;
        // The raw IMEI and Android ID are sent only as MD5 hashes, with "" when unavailable; oaid
        // is sent raw alongside its hash.
        if (TextUtils.isEmpty(OaidHelper.getImei())) {
            report.imei_o = "";
        } else {
            report.imei_o = Md5Util.md5(OaidHelper.getImei());
        }
        if (TextUtils.isEmpty(OaidHelper.getAndroidIdSafe())) {
            report.android_id = "";
        } else {
            report.android_id = Md5Util.md5(OaidHelper.getAndroidIdSafe());
        }
        report.oaid = OaidHelper.getOaid();
        if (TextUtils.isEmpty(OaidHelper.getOaid())) {
            report.oaid_md5 = "";
        } else {
            report.oaid_md5 = Md5Util.md5(OaidHelper.getOaid());
        }
        report.ua = getUserAgent();
        report.is_vip = AnalyticsPrefs.getInstance().getVip();
        report.tag = 1;
        report.ztid = AnalyticsPrefs.getInstance().getZtid();
        report.aaid = OaidHelper.getAaid();
        report.ipv6 = OaidHelper.getIpv6Address();
        report.local_oaid = OaidHelper.getOaidCn();

        // Classifies the API oaid against the local one: equal values (two empty values count as
        // equal) give FROM_DEVICE_API, only local present gives FROM_OAID, only API present gives
        // FROM_ANDROID_ID, and both present but different gives FROM_SDK_DEFAULT.
        String oaid = OaidHelper.getOaid();
        String oaidCn = OaidHelper.getOaidCn();
        //api获取的oaid与本地获取的一致
        if (oaid.equals(oaidCn)) {
            report.local_equality = OaidHelper.FROM_DEVICE_API;
        } else if (TextUtils.isEmpty(oaid) && !TextUtils.isEmpty(oaidCn)) {
            //api获取的为空, 本地获取的不为空
            report.local_equality = OaidHelper.FROM_OAID;
        } else if (!TextUtils.isEmpty(oaid) && TextUtils.isEmpty(oaidCn)) {
            //api获取的不为空, 本地获取的为空
            report.local_equality = OaidHelper.FROM_ANDROID_ID;
        } else if (!TextUtils.isEmpty(oaid) && !TextUtils.isEmpty(oaidCn)) {
            //两者都不为空且不一致
            report.local_equality = OaidHelper.FROM_SDK_DEFAULT;
        } else if (!TextUtils.isEmpty(oaid) && !TextUtils.isEmpty(oaidCn)) {
            report.local_equality = OaidHelper.FROM_SDK_DEFAULT;
        }

        // The same four-way classification, this time against the sync-channel oaid.
        report.local_sync_oaid = OaidHelper.getSyncOaidCn();
        //api获取的oaid与同步通道获取的一致
        if (oaid.equals(report.local_sync_oaid)) {
            report.local_sync_equality = OaidHelper.FROM_DEVICE_API;
        } else if (TextUtils.isEmpty(oaid) && !TextUtils.isEmpty(report.local_sync_oaid)) {
            //api获取的为空, 同步通道获取的不为空
            report.local_sync_equality = OaidHelper.FROM_OAID;
        } else if (!TextUtils.isEmpty(oaid) && TextUtils.isEmpty(report.local_sync_oaid)) {
            //api获取的不为空, 同步通道获取的为空
            report.local_sync_equality = OaidHelper.FROM_ANDROID_ID;
        } else if (!TextUtils.isEmpty(oaid) && !TextUtils.isEmpty(report.local_sync_oaid)) {
            //两者都不为空且不一致
            report.local_sync_equality = OaidHelper.FROM_SDK_DEFAULT;
        }

        return report;
    }

    /**
     * 获取手机imei
     *
     * @return imei，获取不到时为空字符串
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceImei(Context context) {
        // A stored non-empty IMEI is returned at once. Otherwise the value is looked up through
        // NTPrivacy: before Android O directly, and from O on only with READ_PHONE_STATE granted.
        // The result is stored, and any exception returns "".
        try {
            String realImei = AnalyticsPrefs.getInstance().getRealImei();
            if (!TextUtils.isEmpty(realImei)) {
                return AnalyticsPrefs.getInstance().getRealImei();
            }

            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    realImei = NTPrivacy.getAnalyDeviceId();
                } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    realImei = NTPrivacy.getAnalyImei();
                } else {
                    realImei = "";
                }
            } else {
                realImei = "";
            }
            //缓存真实imei
            AnalyticsPrefs.getInstance().setRealImei(realImei);
            return realImei;
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * 获取手机型号
     *
     * @return 手机型号
     */
    public static String getDeviceModel() {
        // Produces "manufacturer-model", for example "Maker-X1".
        return Build.MANUFACTURER + "-" + Build.MODEL;
    }

    /**
     * 获取app版本名字
     *
     * @return 版本名字
     */
    public static String getAppVersion() {
        try {
            // Returns the app's versionName, or "" when the package lookup throws.
            PackageInfo info = AppState.context.getPackageManager().getPackageInfo(AppState.context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public static String getSystemVersion() {
        // On Harmony devices the platform version property is used instead, falling back to ""
        // when unset.
        if (isHarmonyOs()) {
            return getSystemProperty("hw_sc.build.platform.version", "");
        }
        return Build.VERSION.RELEASE;
    }

    public static String getUserAgent() {
        try {
            // Every call also writes the http.agent value to preferences with a synchronous
            // commit.
            String userAgent = System.getProperty("http.agent");
            AnalyticsPrefs prefs = AnalyticsPrefs.getInstance();
            prefs.editor.putString("NT_ANALYTICS_DEVICE_UA", userAgent);
            prefs.editor.commit();
            return userAgent;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Each call computes a fresh timestamp and a token from appid, stored app key and timestamp.
     */
    public static okhttp3.FormBody createSignedParams() {
        return new okhttp3.FormBody.Builder()
                .add("appid", AnalyticsPrefs.getInstance().getAppId())
                .add("timeStamp", String.valueOf(TimeUtil.getTimestamp()))
                .add("token", signToken())
                .build();
    }

    /**
     * 使用时间戳和appid对应的密钥计算md5
     *
     * @return token
     */
    private static String signToken() {
        // Concatenates appid, the stored app key and the timestamp with no separators before
        // hashing.
        StringBuilder tokenBuilder = new StringBuilder();
        tokenBuilder.append(AnalyticsPrefs.getInstance().getAppId())
                .append(AnalyticsPrefs.getInstance().preferences.getString("NT_ANALYTICS_APPKEY", ""))
                .append(TimeUtil.getTimestamp());
        String token = "";
        try {
            token = md5Hex(tokenBuilder.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return token;
    }

    private static String getSystemProperty(String property, String defaultValue) {
        try {
            // Calls the static SystemProperties.get(String) through reflection; an empty value or
            // any Throwable yields defaultValue.
            Class clz = Class.forName("android.os.SystemProperties");
            Method get = clz.getDeclaredMethod("get", String.class);
            String value = (String) get.invoke(clz, property);
            if (TextUtils.isEmpty(value)) {
                value = defaultValue;
            }
            return value;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    private static boolean isHarmonyOs() {
        try {
            // Any Throwable, for example a missing class, counts as not Harmony.
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            return "Harmony".equalsIgnoreCase(osBrand.toString());
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Returns the lowercase 32-character hex MD5 of the UTF-8 bytes, null for null input or if the
     * digest fails.
     */
    private static String md5Hex(String str) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        if (str == null) {
            return null;
        }
        String result = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(str.getBytes("UTF-8"));// 追加要计算的字符串
            byte[] temp = md.digest();// 生成16字节的摘要
            int i;
            StringBuffer buf = new StringBuffer("");  // 用32位的16进制数表示这个MD5值，不足32位高位补零
            for (int offset = 0; offset < temp.length; offset++) {
                // Example: byte −1 becomes 255 and then "ff"; byte 10 becomes "a", padded to "0a";
                // 16 bytes give 32 characters.
                i = temp[offset];// 将二进制转换成十进制
                if (i < 0)
                    i += 256; // 调整成正数
                if (i < 16)
                    buf.append("0");// 不足两位，高位补零
                buf.append(Integer.toHexString(i)); // 转换成16进制编码
            }
            result = buf.toString();       // 赋值
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
