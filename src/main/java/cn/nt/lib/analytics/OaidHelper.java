/*
 * Supplies the device identifiers that analytics reports, mostly from values cached in
 * AnalyticsPrefs. getDeviceId picks one id on its first call after privacy consent, stores it with
 * a source code, and returns the stored value on later calls. initOaid starts MdidSdkHelper, whose
 * answer comes back through an OaidHelper2 callback that saves OAID and AAID. Every exit path of
 * initOaid runs finish, which hands pending reports to report(null) before notifying the caller.
 */
package cn.nt.lib.analytics;

import android.provider.Settings;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

/**
 * 设备标识：OAID（移动安全联盟 SDK）、国内 OAID、IMEI、Android ID 及上报用的设备 id
 */
public final class OaidHelper {

    /** 设备 id 的来源；也用作两个 OAID 的比较结果 */
    public static final String FROM_SDK_DEFAULT = "0";
    /**
     * Source codes that getDeviceId saves with the id, one per fallback step; 0 marks a generated
     * UUID.
     */
    public static final String FROM_DEVICE_API = "1";
    public static final String FROM_OAID = "2";
    public static final String FROM_ANDROID_ID = "3";

    /**
     * Turns null from outside calls into "", so callers can test results with TextUtils.isEmpty
     * alone.
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    public static String getOaid() {
        return AnalyticsPrefs.getInstance().getDeviceOaid();
    }

    /** 缓存的国内 OAID */
    public static String getOaidCn() {
        return AnalyticsPrefs.getInstance().preferences.getString("NT_ANALYTICS_DEVICE_OAID_CN", "");
    }

    /** 当前取到的国内 OAID */
    public static String getSyncOaidCn() {
        try {
            // Any exception from the library yields "", the same result as having no OAID.
            return nonNull(DeviceIdentifier.getOAID(AppState.context));
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAaid() {
        return AnalyticsPrefs.getInstance().getDeviceAaid();
    }

    /** 真实 IMEI，需已同意隐私 */
    public static String getImei() {
        // Before consent this returns "" and never calls the device API.
        if (!AnalyticsPrefs.getInstance().isPrivacyAgreed()) {
            return "";
        }
        return nonNull(DeviceInfo.getDeviceImei(AppState.context));
    }

    public static String getAndroidIdSafe() {
        return nonNull(NTPrivacy.getAnalyAndroidId(AppState.context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    /**
     * 上报用的设备 id：第一次取到后缓存。依次用 IMEI、OAID、Android ID，都没有时生成一个
     */
    public static String getDeviceId() {
        AnalyticsPrefs prefs = AnalyticsPrefs.getInstance();
        // Before consent nothing is generated or stored, so a later call after consent can still
        // pick IMEI first.
        if (!prefs.isPrivacyAgreed()) {
            return "";
        }
        String id = prefs.getDeviceId();
        // A stored non-empty id always wins, so the fallback below runs only while the stored id
        // is empty.
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        String from;
        // Each test assigns id, so the first non-empty source is kept. Example: no IMEI but OAID
        // "abc" gives id "abc" with from FROM_OAID.
        if (!TextUtils.isEmpty(id = getImei())) {
            from = FROM_DEVICE_API;
        } else if (!TextUtils.isEmpty(id = getOaid())) {
            from = FROM_OAID;
        } else if (!TextUtils.isEmpty(id = getAndroidIdSafe())) {
            from = FROM_ANDROID_ID;
        } else {
            // The next line stores this random id, so later calls return it instead of making a
            // new one.
            id = UUID.randomUUID().toString();
            from = FROM_SDK_DEFAULT;
        }
        prefs.setDeviceId(id, from);
        return id;
    }

    /** 日志里的设备 id 为空时用本机的 */
    public static String resolveUaId(String id) {
        return TextUtils.isEmpty(id) ? getDeviceId() : id;
    }

    public static String getIpv6Address() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // Takes the first IPv6 address that is neither loopback nor link-local, in
                    // interface enumeration order, and stops there.
                    if (address instanceof Inet6Address && !address.isLoopbackAddress()
                            && !address.isLinkLocalAddress()) {
                        String host = address.getHostAddress();
                        int scope = host.indexOf('%');
                        // Cuts off the scope suffix after '%' so only the address text is
                        // returned.
                        return scope < 0 ? host : host.substring(0, scope);
                    }
                }
            }
        } catch (Exception e) {
            Logger.log("获取IPv6失败", e);
        }
        return "";
    }

    /**
     * 用证书初始化移动安全联盟 SDK 取 OAID/AAID；取不到时记为不支持。结束后把等 OAID 的缓存日志发出，再回调
     */
    public static void initOaid(OaidCallback callback) {
        AnalyticsPrefs prefs = AnalyticsPrefs.getInstance();
        if (!AppState.initOaidEnabled) {
            prefs.setDeviceSupportOaid(0);
            // finish still runs, so pending reports go out and the callback fires even with OAID
            // disabled.
            finish(callback);
            return;
        }
        try {
            String pem = Logger.localPemContent
                    ? OaidHelper2.readAssetText(AppState.context, AppState.context.getPackageName() + ".cert.pem")
                    : prefs.getOaidPemContent();
            // The certificate result is only logged; SDK init goes ahead even when it is false.
            boolean certOk = MdidSdkHelper.InitCert(AppState.context, pem);
            Logger.log("OAID证书 : " + certOk);
            OaidHelper2 helper = new OaidHelper2(new OaidHelper2.IdsCallback() {
                @Override
                public void onOaid(String oaid) {
                    prefs.setDeviceOaid(oaid);
                    prefs.setDeviceSupportOaid(TextUtils.isEmpty(oaid) ? 0 : 1);
                    // Only onOaid calls finish; onAaid just stores its value. The callback
                    // therefore waits for the OAID answer or for a caught error.
                    finish(callback);
                }

                @Override
                public void onAaid(String aaid) {
                    prefs.setDeviceAaid(aaid);
                }
            });
            int code = MdidSdkHelper.InitSdk(AppState.context, Logger.isEnabled(), helper);
            Logger.log("MdidSdkHelper.InitSdk : " + code);
        } catch (Throwable e) {
            Logger.log("OAID获取失败", e);
            prefs.setDeviceSupportOaid(0);
            finish(callback);
        }
    }

    private static void finish(OaidCallback callback) {
        AnalyticsCore.getInstance().report(null);
        if (callback != null) {
            callback.onResult();
        }
    }
}
