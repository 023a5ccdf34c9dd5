/*
 * Stands in for sensitive platform calls (phone and SIM identifiers, serial, Android ID, Wi-Fi
 * details, installed-app lists, location, process lists, MAC) and decides per call whether to
 * answer live, answer from a cache in AnalyticsPrefs, or return an empty value. Most wrappers
 * first check AnalyticsPrefs.isPrivacyAgreed(); after agreement they call savePermission, which
 * appends the calling class and an API label to a JSON list kept in prefs. reportPermission posts
 * that list together with the device id, oaid and package name, either once the list reaches ten
 * entries or on each tick of the timer started by startCountDownTimer, and a successful post
 * empties the list. The static flags canReport and reportFinish gate the upload, and all logging
 * goes through printInfo and printMethodStack, which do nothing unless Logger is enabled.
 */
package cn.nt.lib.analytics;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.ModuleInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NTPrivacy {
    /**
     * Log tag shared by printInfo and printMethodStack.
     */
    private static final String TAG = "NTPrivacy";
    /**
     * Written only inside startCountDownTimer; each call replaces the reference with a newly
     * started timer.
     */
    private static CountDownTimer countDownTimer;
    /**
     * True while no upload is outstanding: reportPermission sets it false before enqueueing and
     * both callbacks set it back, so ticks or threshold hits during an upload send nothing.
     */
    private static boolean reportFinish = true;
    /**
     * Switched by openReport and stopReport and read only in reportPermission; while false,
     * records are still saved to prefs, just not uploaded.
     */
    private static boolean canReport = true;

    /**
     * One entry of the stored permission log, turned to and from JSON by JsonUtils: from holds the
     * calling class name and permissions holds the comma-joined API labels.
     */
    static class PermissionRecord implements Serializable {
        String from;
        String permissions;
    }

    /**
     * Returns the class name of the frame at fixed index 5 of the current stack trace, counted
     * from the top where getStackTrace and getFrom themselves sit, so the recorded class depends
     * on how many helper frames lie between a wrapper and this call; adding a wrapper layer shifts
     * it.
     */
    private static String getFrom() {
        StackTraceElement[] stackElements = Thread.currentThread().getStackTrace();
        if (stackElements.length > 5) {
            return stackElements[5].getClassName();
        }
        // Shallow stacks of five frames or fewer fall back to the last, outermost frame instead of
        // indexing out of range.
        return stackElements[stackElements.length - 1].getClassName();
    }

    /**
     * Ticks call reportPermission; this can be called from any thread because the timer is built
     * inside a post to the main looper, and CountDownTimer delivers its callbacks through a
     * Handler on the thread that creates it.
     */
    public static void startCountDownTimer() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Total 999999999 ms is about 11.6 days with a 300000 ms (5 minute) interval, so
                // roughly 3333 ticks before onFinish.
                countDownTimer = new CountDownTimer(999999999, 5 * 60 * 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // An attempt per tick; reportPermission itself returns early when the log
                        // is empty, the device id is unset, reporting is off, or an upload is
                        // still pending.
                        reportPermission();
                    }

                    @Override
                    public void onFinish() {
                        // Runs once the roughly 11.6-day span elapses; after that no more timed
                        // uploads happen until startCountDownTimer is called again.
                        cancel();
                    }
                }.start();
            }
        });
    }

    /**
     * Re-enables uploads; records saved while stopped stay in prefs and go out with the next
     * successful report.
     */
    public static void openReport() {
        canReport = true;
    }
    /**
     * Blocks new uploads only; savePermission keeps recording and an upload already enqueued still
     * completes.
     */
    public static void stopReport() {
        canReport = false;
    }

    /**
     * Stands in for Activity.requestPermissions: the request is recorded only after privacy
     * agreement, but on API 23+ it is forwarded to AppState.activity in both cases, so agreement
     * changes logging and recording, not the request itself. A null AppState.activity ends in the
     * catch block, which only logs.
     */
    public static void getPermission(String[] permissions, int requestCode) {
        try {
            if (AnalyticsPrefs.getInstance().isPrivacyAgreed()) {
                savePermission(permissions);
            } else {
                printInfo("android.app.Activity.requestPermissions(String[],int) 用户未点击同意隐私协议被拦截");
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AppState.activity.requestPermissions(permissions, requestCode);
            }
            if (AnalyticsPrefs.getInstance().isPrivacyAgreed()) {
                printMethodStack();
            } else {
                printMethodStack();
            }
        } catch (Exception e) {
            e.printStackTrace();
            printInfo("android.telephony.TelephonyManager.getImei() 被拦截异常：" + e.toString());
            printMethodStack();
        }
    }

    /**
     * Appends one record under a lock on AnalyticsPrefs.class so that concurrent callers of this
     * method do not overwrite each other's read-modify-write of the JSON string. Labels are joined
     * with commas, e.g. {"a","b"} becomes "a,b" and an empty array becomes "". Any exception,
     * including a null array, is logged through Logger.log and swallowed.
     */
    public static void savePermission(String[] permissions) {
        try {
            synchronized (AnalyticsPrefs.class) {
                List<PermissionRecord> checkLogs = JsonUtils.fromJsonList(AnalyticsPrefs.getInstance().getPermissionLog(), PermissionRecord.class);
                StringBuilder permissionString = new StringBuilder();
                for (int i = 0; i < permissions.length; i++) {
                    permissionString.append(permissions[i]);
                    if (i < permissions.length - 1) {
                        permissionString.append(",");
                    }
                }
                // Called directly here, so the depth used by getFrom is measured from this method.
                String from = getFrom();
                // Calls reached through the two crash-reporting packages are dropped without being
                // stored; the return still releases the lock.
                if (from.contains("com.umeng.umcrash") || from.contains("com.tencent.bugly")) {
                    return;
                }
                String permission = permissionString.toString();
                PermissionRecord permissionRecord = new PermissionRecord();
                permissionRecord.from = from;
                permissionRecord.permissions = permission;
                // A missing or empty stored log starts a fresh one-element list instead of
                // appending to the parsed one.
                if (checkLogs == null || checkLogs.size() == 0) {
                    List<PermissionRecord> permissionLogs = new ArrayList<>();
                    permissionLogs.add(permissionRecord);
                    AnalyticsPrefs.getInstance().setPermissionLog(JsonUtils.toJson(permissionLogs));
                } else {
                    checkLogs.add(permissionRecord);
                    AnalyticsPrefs.getInstance().setPermissionLog(JsonUtils.toJson(checkLogs));
                }
                // checkLogs already holds the new record, so with 9 stored entries the add makes
                // 10 and an upload is attempted; when the stored log was null the fresh list never
                // triggers one here. The upload starts while the lock is still held.
                if (checkLogs != null && checkLogs.size() >= 10) {
                    reportPermission();
                }
            }

        } catch (Exception e) {
            Logger.log(e.getMessage());
        }

    }

    /**
     * Re-reads the log from prefs instead of taking a list from the caller, so timer ticks and
     * savePermission both upload whatever is currently stored.
     */
    public static void reportPermission() {
        List<PermissionRecord> checkLogs = JsonUtils.fromJsonList(AnalyticsPrefs.getInstance().getPermissionLog(), PermissionRecord.class);
        if (checkLogs == null || checkLogs.size() == 0) {
            return;
        }
        // No upload happens until a device id is stored, since it is sent as the identifying
        // field.
        if (TextUtils.isEmpty(AnalyticsPrefs.getInstance().getDeviceId())) {
            return;
        }
        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("type", "permission");
        // The "imei" field carries the stored device id, not a freshly read IMEI.
        eventMap.put("imei", AnalyticsPrefs.getInstance().getDeviceId());
        eventMap.put("oaid", AnalyticsPrefs.getInstance().getDeviceOaid());
        eventMap.put("pkg_name", AppState.context.getPackageName());
        eventMap.put("list", checkLogs);
        // Both flags must be true; reportFinish stays false until a callback runs, so at most one
        // request from this method is in flight.
        if (canReport && reportFinish) {
            reportFinish = false;
            AnalyticsHttpClient.enqueue(AnalyticsHttpClient.postEvent(eventMap), DeviceResponse.class, new ReportCallback() {
                @Override
                public void onSuccess(String responseStr) {
                    Logger.log(responseStr);
                    // Clears the whole stored log, which also removes any record appended after
                    // this request's snapshot was read.
                    AnalyticsPrefs.getInstance().setPermissionLog("");
                    reportFinish = true;
                }

                @Override
                public void onFailure(Object msg) {
                    // On failure the log is kept, so the same records are sent again on the next
                    // tick or threshold hit.
                    reportFinish = true;
                }
            });
        }

    }

    /**
     * Shared pattern for the identifier wrappers: consent gate, a record, the shared cache, then a
     * live call. The cache is the single IMEI slot read through hasImeiFetched and getImei, so
     * once any getDeviceId, getImei or getMeid variant has fetched, every variant and slot returns
     * that same value.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getAnalyDeviceId(int slotIndex) {
        try {
            if (!AnalyticsPrefs.getInstance().isPrivacyAgreed()) {
                printInfo("android.telephony.TelephonyManager.getDeviceId(int) 用户未点击同意隐私协议被拦截");
                printMethodStack();
                return "";
            }
            savePermission(new String[]{"DeviceId"});
            String deviceId;
            if (AnalyticsPrefs.getInstance().hasImeiFetched()) {
                deviceId = AnalyticsPrefs.getInstance().getImei();
                printInfo("android.telephony.TelephonyManager.getDeviceId(int) 使用本地缓存：" + deviceId);
                return deviceId;
            }
            printInfo("android.telephony.TelephonyManager.getDeviceId(int) 被调用");
            printMethodStack();
            TelephonyManager tel = (TelephonyManager) AppState.context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tel != null) {
                deviceId = null;
                // getDeviceId(int) needs API 23; below it deviceId stays null, nothing is cached
                // and the fetched flag stays unset, so the next call tries again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    deviceId = tel.getDeviceId(slotIndex);
                    AnalyticsPrefs.getInstance().setImei(deviceId);
                    AnalyticsPrefs.getInstance().markImeiFetched();
                }
                printInfo("android.telephony.TelephonyManager.getDeviceId(int) 值：" + deviceId);
                return deviceId;
            }
        } catch (Exception e) {
            // A failure, such as a SecurityException when READ_PHONE_STATE is missing, caches ""
            // and marks the slot fetched, so later calls answer "" from the cache without calling
            // TelephonyManager.
            AnalyticsPrefs.getInstance().setImei("");
            AnalyticsPrefs.getInstance().markImeiFetched();
            e.printStackTrace();
            printInfo("android.telephony.TelephonyManager.getDeviceId(int) 被拦截异常：" + e.toString());
            printMethodStack();
        }

        return "";
    }

    /**
     * Same flow as the slot-based getDeviceId variant, but the live call runs only on API 26+ with
     * READ_PHONE_STATE granted; otherwise "" is returned without marking the cache, so the call is
     * retried later.
     */
    @SuppressLint("MissingPermission")
    public static String getAnalyImei(int slotIndex) {
        try {

            if (!AnalyticsPrefs.getInstance().isPrivacyAgreed()) {
                printInfo("android.telephony.TelephonyManager.getImei(int) 用户未点击同意隐私协议被拦截");
                printMethodStack();
                return "";
            }
            savePermission(new String[]{"imei"});
            if (AnalyticsPrefs.getInstance().hasImeiFetched()) {
                String imei = AnalyticsPrefs.getInstance().getImei();
                printInfo("android.telephony.TelephonyManager.getImei(int) 使用本地缓存：" + imei);
                return imei;
            }
            printInfo("android.telephony.TelephonyManager.getImei(int) 被调用");
            printMethodStack();
            TelephonyManager tel = (TelephonyManager) AppState.context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tel != null) {
                String imei = "";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ContextCompat.checkSelfPermission(AppState.context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    imei = tel.getImei(slotIndex);
                    AnalyticsPrefs.getInstance().setImei(imei);
                    AnalyticsPrefs.getInstance().markImeiFetched();
                }
                printInfo("android.telephony.TelephonyManager.getImei() 值：" + imei + " (手机是android10及以上为null正常，否则异常)");
                return imei;
            }
        } catch (Exception e) {
            AnalyticsPrefs.getInstance().setImei("");
            AnalyticsPrefs.getInstance().markImeiFetched();
            e.printStackTrace();
            printInfo("android.telephony.TelephonyManager.getImei(int) 被拦截异常：" + e.toString());
            printMethodStack();
        }

        return "";
    }

    /**
     * Reads and writes the same IMEI cache slot as the getImei wrappers, so an MEID fetched here
     * is what those wrappers return afterwards, and the reverse.
     */
    @SuppressLint("MissingPermission")
    public static String getAnalyMeid(int slotIndex) {
        try {
            if (!AnalyticsPrefs.getInstance().isPrivacyAgreed()) {
                printInfo("android.telephony.TelephonyManager.getMeid(int) 用户未点击同意隐私协议被拦截");
                printMethodStack();
                return "";
            }
            savePermission(new String[]{"meid"});
            if (AnalyticsPrefs.getInstance().hasImeiFetched()) {
                String imei = AnalyticsPrefs.getInstance().getImei();
                printInfo("android.telephony.TelephonyManager.getMeid(int) 使用本地缓存：" + imei);
                return imei;
            }
            printInfo("android.telephony.TelephonyManager.getMeid(int) 被调用");
            printMethodStack();
            TelephonyManager tel =
                    (TelephonyManager) AppState.context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tel != null) {
                String meid = "";
                // Same API 26+ and READ_PHONE_STATE condition as getImei(int); when it fails, ""
                // is returned uncached.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ContextCompat.checkSelfPermission(AppState.context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    meid = tel.getMeid(slotIndex);
                    AnalyticsPrefs.getInstance().setImei(meid);
                    AnalyticsPrefs.getInstance().markImeiFetched();
                }
                printInfo("android.telephony.TelephonyManager.getImei() 值：" + meid + " (手机是android10及以上为null正常，否则异常)");
                return meid;
            }
        } catch (Exception e) {
            AnalyticsPrefs.getInstance().setImei("");
            AnalyticsPrefs.getInstance().markImeiFetched();
            e.printStackTrace();
            printInfo("android.telephony.TelephonyManager.getMeid() 被拦截异常：" + e.toString());
            printMethodStack();
        }
        return "";
    }

    /**
     * Unlike the slot variant this has no version or permission check: whatever getDeviceId()
     * returns, null included, is cached as fetched, and a thrown exception caches "".
     */
    public static String getAnalyDeviceId() {

        try {
            if (!AnalyticsPrefs.getInstance().isPrivacyAgreed()) {
                printInfo("android.telephony.TelephonyManager.getDeviceId() 用户未点击同意隐私协议被拦截");
                printMethodStack();
                return "";
            }
            savePermission(new String[]{"DeviceId"});
            if (AnalyticsPrefs.getInstance().hasImeiFetched()) {
                String deviceId = AnalyticsPrefs.getInstance().getImei();
                printInfo("android.telephony.TelephonyManager.getDeviceId() 使用本地缓存：" + deviceId);
                return deviceId;
            }
            printInfo("android.telephony.TelephonyManager.getDeviceId() 被调用");
            printMethodStack();
            TelephonyManager tel = (TelephonyManager) AppState.context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tel != null) {

                String deviceId = tel.getDeviceId();
                AnalyticsPrefs.getInstance().setImei(deviceId);
                AnalyticsPrefs.getInstance().markImeiFetched();
                printInfo("android.telephony.TelephonyManager.getDeviceId() 值：" + deviceId + " (手机是android10及以上为null正常，否则异常)");
                return deviceId;

            }
        } catch (Exception e) {
            AnalyticsPrefs.getInstance().setImei("");
            AnalyticsPrefs.getInstance().markImeiFetched();
            e.printStackTrace();
            printInfo("android.telephony.TelephonyManager.getDeviceId() 被拦截异常：" + e.toString());
            printMethodStack();
        }

        return "";
    }


    /**
     * No-slot form of getImei(int) with the same API 26+ and permission condition and the same
     * shared cache slot.
     */
    @SuppressLint("MissingPermission")
    public static String getAnalyImei() {
        try {
            if (!AnalyticsPrefs.getInstance().isPrivacyAgreed()) {
                printInfo("android.telephony.TelephonyManager.getImei() 用户未点击同意隐私协议被拦截");
                printMethodStack();
                return "";
            }
            savePermission(new String[]{"imei"});
            if (AnalyticsPrefs.getInstance().hasImeiFetched()) {
                String imei = AnalyticsPrefs.getInstance().getImei();
                printInfo("android.telephony.TelephonyManager.getImei() 使用本地缓存：" + imei);
                return imei;
            }
            printInfo("android.telephony.TelephonyManager.getImei() 被调用");
            printMethodStack();
            TelephonyManager tel =
                    (TelephonyManager) AppState.context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tel != null) {
                String imei = "";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ContextCompat.checkSelfPermission(AppState.context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    imei = tel.getImei();
                    AnalyticsPrefs.getInstance().setImei(imei);
                    AnalyticsPrefs.getInstance().markImeiFetched();
                }
                printInfo("android.telephony.TelephonyManager.getImei() 值：" + imei + " (手机是android10及以上为null正常，否则异常)");
                return imei;
            }
        } catch (Exception e) {
            AnalyticsPrefs.getInstance().setImei("");
            AnalyticsPrefs.getInstance().markImeiFetched();
            e.printStackTrace();
            printInfo("android.telephony.TelephonyManager.getImei() 被拦截异常：" + e.toString());
            printMethodStack();
        }

        return "";
    }

    /**
     * No-slot form of getMeid(int); its result also goes into the shared IMEI slot.
     */
    @SuppressLint("MissingPermission")
    public static String getAnalyMeid() {
        try {
            if (!AnalyticsPrefs.getInstance().isPrivacyAgreed()) {
                printInfo("android.telephony.TelephonyManager.getMeid() 用户未点击同意隐私协议被拦截");
                printMethodStack();
                return "";
            }
            savePermission(new String[]{"meid"});
            if (AnalyticsPrefs.getInstance().hasImeiFetched()) {
                String imei = AnalyticsPrefs.getInstance().getImei();
                printInfo("android.telephony.TelephonyManager.getMeid() 使用本地缓存：" + imei);
                return imei;
            }
            printInfo("android.telephony.TelephonyManager.getMeid() 被调用");
            printMethodStack();
            TelephonyManager tel =
                    (TelephonyManager) AppState.context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tel != null) {
                String meid = "";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ContextCompat.checkSelfPermission(AppState.context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    meid = tel.getMeid();
                    AnalyticsPrefs.getInstance().setImei(meid);
                    AnalyticsPrefs.getInstance().markImeiFetched();
                }
                printInfo("android.telephony.TelephonyManager.getImei() 值：" + meid + " (手机是android10及以上为null正常，否则异常)");
                return meid;
            }
        } catch (Exception e) {
            AnalyticsPrefs.getInstance().setImei("");
            AnalyticsPrefs.getInstance().markImeiFetched();
            e.printStackTrace();
            printInfo("android.telephony.TelephonyManager.getMeid() 被拦截异常：" + e.toString());
            printMethodStack();
        }
        return "";
    }

    /**
     * Never queries the phone number: it always returns "" and only records the label after
     * agreement.
     */
    public static String getAnalyLine1Number() {
        try {
            if (AnalyticsPrefs.getInstance().isPrivacyAgreed()) {
                savePermission(new String[]{"Line1Number"});
            }
            printInfo("android.telephony.TelephonyManager.getLine1Number() 被拦截");
            printMethodStack();
        } catch (Exception e) {
            e.printStackTrace();
            printInfo("android.telephony.TelephonyManager.getLine1Number() 被拦截异常：" + e.toString());
            printMethodStack();
        }
        return "";
    }

    /**
     * Reads its cache by raw key names through AnalyticsPrefs.prefs but writes through
     * setSimSerialNumber and setSimSerialFetched, so the cache hits only if those setters use
     * these same keys.
     */
    public static String getAnalySimSerialNumber() {

        try {
            if (!AnalyticsPrefs.getInstance().isPrivacyAgreed()) {
                printInfo("android.telephony.TelephonyManager.getSimSerialNumber() 用户未点击同意隐私协议被拦截");
                printMethodStack();
                return "";
            }
            savePermission(new String[]{"SimSerialNumber"});
            if (AnalyticsPrefs.getInstance().prefs.getBoolean("privacy_has_get_simserialnumber", false)) {
                String simserialnumber = AnalyticsPrefs.getInstance().prefs.getString("privacy_simserialnumber", "");
                printInfo("android.telephony.TelephonyManager.getSimSerialNumber() 使用本地缓存：" + simserialnumber);
                return simserialnumber;
            }
            printInfo("android.telephony.TelephonyManager.getSimSerialNumber() 被调用");
            printMethodStack();
            TelephonyManager tel = (TelephonyManager) AppState.context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tel != null) {

                String simSerialNumber = tel.getSimSerialNumber();
                // A null serial (for example with no SIM) is still marked fetched, so later calls
                // do not query TelephonyManager again.
                AnalyticsPrefs.getInstance().setSimSerialNumber(simSerialNumber);
                AnalyticsPrefs.getInstance().setSimSerialFetched();
                printInfo("android.telephony.TelephonyManager.getSimSerialNumber() 值：" + simSerialNumber + "(没有sim卡为null正常 否则异常)");
                return simSerialNumber;
            }
        } catch (Exception e) {
            AnalyticsPrefs.getInstance().setSimSerialNumber("");
            AnalyticsPrefs.getInstance().setSimSerialFetched();
            e.printStackTrace();
            printInfo("android.telephony.TelephonyManager.getSimSerialNumber() 被拦截异常：" + e.toString());
            printMethodStack();
        }
        return "";
    }

    /**
     * Same gate, record, cache and live-call flow as the SIM serial wrapper, with its own fetched
     * flag, and an exception caches "".
     */
    public static String getAnalySubscriberId() {
        try {
            if (!AnalyticsPrefs.getInstance().isPrivacyAgreed()) {
                printInfo("android.telephony.TelephonyManager.getSubscriberId() 用户未点击同意隐私协议被拦截");
                printMethodStack();
                return "";
            }
            savePermission(new String[]{"SubscriberId"});
            if (AnalyticsPrefs.getInstance().hasSubscriberIdFetched()) {
                String cachedSubscriberId = AnalyticsPrefs.getInstance().getSubscriberId();
                printInfo("android.telephony.TelephonyManager.getSubscriberId() 使用本地缓存：" + cachedSubscriberId);
                return cachedSubscriberId;
            }
            printInfo("android.telephony.TelephonyManager.getSubscriberId() 被调用");
            printMethodStack();
            TelephonyManager tel = (TelephonyManager) AppState.context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tel != null) {

                // The subscriber id has its own prefs keys, as the SIM serial does, apart from
                // the IMEI slot.
                String subscriberId = tel.getSubscriberId();
                AnalyticsPrefs.getInstance().setSubscriberId(subscriberId);
                AnalyticsPrefs.getInstance().setSubscriberIdFetched();
                printInfo("android.telephony.TelephonyManager.getSubscriberId() 值：" + subscriberId);
                return subscriberId;
            }
        } catch (Exception e) {
            AnalyticsPrefs.getInstance().setSubscriberId("");
            AnalyticsPrefs.getInstance().setSubscriberIdFetched();
            e.printStackTrace();
            printInfo("android.telephony.TelephonyManager.getSubscriberId() 被拦截异常：" + e.toString());
            printMethodStack();
        }

        return "";
    }

    /**
     * The cache is keyed on emptiness rather than a fetched flag, so an empty or null serial sends
     * every call to the live API, and a failure is not cached and is retried next time.
     */
    public static String getAnalySerial() {
        try {
            if (!AnalyticsPrefs.getInstance().isPrivacyAgreed()) {
                printInfo("android.os.Build.getSerial() 用户未点击同意隐私协议被拦截");
                printMethodStack();
                return "";
            }
            savePermission(new String[]{"Serial"});
            if (TextUtils.isEmpty(AnalyticsPrefs.getInstance().getSerial())) {
                printInfo("android.os.Build.getSerial() 被调用");
                printMethodStack();
                // Build.getSerial() needs API 26; older releases read the static Build.SERIAL
                // field.
                String serial = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Build.getSerial() : Build.SERIAL;
                AnalyticsPrefs analyticsPrefs = AnalyticsPrefs.getInstance();
                analyticsPrefs.editor.putString("privacy_serial", serial);
                // commit writes synchronously, so the value is stored before it is returned and
                // the next call reads it back.
                analyticsPrefs.editor.commit();
                printInfo("android.os.Build.getSerial() 值：" + serial);
                return serial;
            }
            String cachedSerial = AnalyticsPrefs.getInstance().getSerial();
            printInfo("android.os.Build.getSerial() 使用本地缓存：" + cachedSerial);
            return cachedSerial;
        } catch (Exception e) {
            e.printStackTrace();
            printInfo("android.os.Build.getSerial() 被拦截异常：" + e.toString());
            printMethodStack();
        }
        return "";
    }

    /**
     * Intercepts only the ANDROID_ID key. The resolver argument is not used; both the intercepted
     * path and the pass-through read from AppState.context's content resolver.
     */
    public static String getAnalyAndroidId(ContentResolver resolver, String name) {
        if (!TextUtils.isEmpty(name) && name.equals(Settings.Secure.ANDROID_ID)) {
            try {
                if (!AnalyticsPrefs.getInstance().isPrivacyAgreed()) {
                    printInfo("android.provider.Settings$Secure.getString(android.content.ContentResolver,java.lang.String):" + name + " 用户未点击同意隐私协议被拦截");
                    printMethodStack();
                    return "";
                }
                savePermission(new String[]{"androidId"});
                // As with the serial, an empty stored value counts as not cached, so an empty or
                // null result is fetched again on the next call.
                if (TextUtils.isEmpty(AnalyticsPrefs.getInstance().getPrivacyAndroidId())) {
                    printInfo("android.provider.Settings$Secure.getString(android.content.ContentResolver,java.lang.String):" + name + " 被调用");
                    printMethodStack();
                    String androidId = Settings.Secure.getString(AppState.context.getContentResolver(), name);
                    AnalyticsPrefs analyticsPrefs = AnalyticsPrefs.getInstance();
                    analyticsPrefs.editor.putString("privacy_android_id", androidId);
                    analyticsPrefs.editor.commit();
                    printInfo("android.provider.Settings$Secure.getString(android.content.ContentResolver,java.lang.String):" + name + " 值：" + androidId);
                    return androidId;
                }
                String cachedAndroidId = AnalyticsPrefs.getInstance().getPrivacyAndroidId();
                printInfo("android.provider.Settings$Secure.getString(android.content.ContentResolver,java.lang.String):" + name + " 使用本地缓存：" + cachedAndroidId);
                return cachedAndroidId;
            } catch (Exception e) {
                e.printStackTrace();
                printInfo("android.provider.Settings$Secure.getString(android.content.ContentResolver,java.lang.String)" + name + "被拦截异常：" + e.toString());
                printMethodStack();
                return "";
            }
        }
        // Other keys pass straight through with no consent check and no record.
        return Settings.Secure.getString(AppState.context.getContentResolver(), name);
    }

    /**
     * Rate-limited through a timestamp shared with the BSSID and SSID wrappers: a call is allowed
     * when none was recorded or more than 3000 ms have passed. E.g. last allowed at 10000, a call
     * at 12500 (gap 2500) returns null, while one at 13001 (gap 3001) goes through; a call to any
     * of the three also blocks the other two for that window.
     */
    public static WifiInfo getAnalyConnectionInfo() {
        try {
            if (!AnalyticsPrefs.getInstance().isPrivacyAgreed()) {
                printInfo("android.net.wifi.WifiManager.getConnectionInfo() 用户未点击同意隐私协议被拦截");
                printMethodStack();
                return null;
            }

            if (AnalyticsPrefs.getInstance().getPrivacyWifiTime() == 0 || System.currentTimeMillis() - AnalyticsPrefs.getInstance().getPrivacyWifiTime() > 3000) {
                savePermission(new String[]{"wifi"});
                printInfo("android.net.wifi.WifiManager.getConnectionInfo() 被调用");
                printMethodStack();
                WifiManager wifiManager = (WifiManager) AppState.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                // The timestamp is stored before getConnectionInfo runs, so the 3-second window
                // starts even if that call throws.
                AnalyticsPrefs.getInstance().setWifiTime(System.currentTimeMillis());
                return wifiManager.getConnectionInfo();
            } else {
                printInfo("android.net.wifi.WifiManager.getConnectionInfo() 不满足3秒以上 超频被拦截");
                printMethodStack();
                return null;
            }

        } catch (Exception e) {
            printInfo("android.net.wifi.WifiManager.getConnectionInfo() 被拦截异常：" + e.toString());
            printMethodStack();
        }

        return null;
    }

    /**
     * Never reads the MAC address: always "", with a record only after agreement.
     */
    public static String getAnalyMacAddress() {
        if (AnalyticsPrefs.getInstance().isPrivacyAgreed()) {
            savePermission(new String[]{"mac"});
        }
        printInfo("hook getMacAddress 被调用");
        printMethodStack();
        return "";
    }

    /**
     * Always returns a new empty list whatever the flags; only the record depends on agreement.
     */
    public static List<ApplicationInfo> getAnalyInstalledApplications(int flags) {
        if (AnalyticsPrefs.getInstance().isPrivacyAgreed()) {
            savePermission(new String[]{"应用列表api"});
        }
        printInfo("android.content.pm.PackageManager.getInstalledApplications(int) 被拦截");
        printMethodStack();
        List<ApplicationInfo> value = new ArrayList<>();
        return value;
    }

    /**
     * Same behaviour as getAnalyInstalledApplications; flags and uid are ignored.
     */
    public static List<ApplicationInfo> getAnalyInstalledApplicationsAsUser(int flags, int uid) {
        if (AnalyticsPrefs.getInstance().isPrivacyAgreed()) {
            savePermission(new String[]{"应用列表api"});
        }
        printInfo("android.content.pm.PackageManager.getInstalledApplicationsAsUser(int,int) 被拦截");
        printMethodStack();
        List<ApplicationInfo> value = new ArrayList<>();
        return value;
    }

    /**
     * Same empty-list behaviour for modules, recorded under the app-list label.
     */
    public static List<ModuleInfo> getAnalyInstalledModules(int flags) {
        if (AnalyticsPrefs.getInstance().isPrivacyAgreed()) {
            savePermission(new String[]{"应用列表api"});
        }
        printInfo("android.content.pm.PackageManager.getInstalledModules(int) 被拦截");
        printMethodStack();
        List<ModuleInfo> value = new ArrayList<>();
        return value;
    }

    /**
     * Same empty-list behaviour for packages.
     */
    public static List<PackageInfo> getAnalyInstalledPackages(int flags) {

        if (AnalyticsPrefs.getInstance().isPrivacyAgreed()) {
            savePermission(new String[]{"应用列表api"});
        }
        printInfo("android.content.pm.PackageManager.getInstalledPackages(int) 被拦截");
        printMethodStack();
        List<PackageInfo> value = new ArrayList<>();
        return value;
    }

    /**
     * Never returns a location: always null, recorded under the same label as the app-list
     * wrappers.
     */
    public static Location getAnalyLastKnownLocation(String provider) {

        if (AnalyticsPrefs.getInstance().isPrivacyAgreed()) {
            savePermission(new String[]{"应用列表api"});
        }
        printInfo("android.location.LocationManager.getLastKnownLocation(java.lang.String) 被拦截 provider:" + provider);
        printMethodStack();
        Location value = null;
        return value;
    }

    /**
     * Returns only the caller's own process rather than the system list: one entry with
     * Process.myPid() and its name from /proc. This entry is returned whether or not privacy is
     * agreed; agreement and an initialised context decide only whether the call is recorded.
     */
    public static List<ActivityManager.RunningAppProcessInfo> getAnalyRunningAppProcesses() {

        List<ActivityManager.RunningAppProcessInfo> value = new ArrayList<>();
        try {
            if (AppState.context == null || !AnalyticsPrefs.getInstance().isPrivacyAgreed()) {
                Logger.log("未初始化SDK");
            } else {
                savePermission(new String[]{"进程信息"});
            }
            printInfo("android.app.ActivityManager.getRunningAppProcesses() 被拦截");
            printMethodStack();
            try {
                ActivityManager.RunningAppProcessInfo app = new ActivityManager.RunningAppProcessInfo();
                app.pid = Process.myPid();
                // getProcessName returns null instead of throwing on read errors, so a null name
                // goes into the list and the fallback below runs only on other exceptions.
                app.processName = getProcessName(app.pid);
                value.add(app);
            } catch (Exception e) {
                e.printStackTrace();
                // Fallback keeps the list non-empty with a placeholder entry of pid 0 and an empty
                // name.
                ActivityManager.RunningAppProcessInfo app = new ActivityManager.RunningAppProcessInfo();
                app.pid = 0;
                app.processName = "";
                value.add(app);
            }

        } catch (Exception e) {
            e.printStackTrace();
            printInfo("android.app.ActivityManager.getRunningAppProcesses() 被拦截异常:" + e.toString());
            printMethodStack();
        }

        return value;
    }

    /**
     * Shares the 3000 ms Wi-Fi timestamp with getAnalyConnectionInfo and getAnalyWifiSSID; within
     * the window it returns "". A null WifiInfo throws inside the try, which is caught and ends
     * with "".
     */
    public static String getAnalyWifiBSSID() {
        try {
            if (!AnalyticsPrefs.getInstance().isPrivacyAgreed()) {
                printInfo("android.net.wifi.WifiInfo.getBSSID() 用户未点击同意隐私协议被拦截");
                printMethodStack();
                return "";
            }
            if (AnalyticsPrefs.getInstance().getPrivacyWifiTime() == 0 || System.currentTimeMillis() - AnalyticsPrefs.getInstance().getPrivacyWifiTime() > 3000) {
                savePermission(new String[]{"wifi_bssid"});
                printInfo("android.net.wifi.WifiInfo.getBSSID() 被调用");
                printMethodStack();
                WifiManager wifiMgr = (WifiManager) AppState.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                AnalyticsPrefs.getInstance().setWifiTime(System.currentTimeMillis());
                WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
                return wifiInfo.getBSSID();
            } else {
                printInfo("android.net.wifi.WifiManager.getConnectionInfo() 不满足3秒以上 超频被拦截");
                printMethodStack();
                return "";
            }

        } catch (Exception e) {
            printInfo("android.net.wifi.WifiInfo.getBSSID() 被拦截异常：" + e.toString());
            printMethodStack();
        }
        return "";
    }

    /**
     * Same rate limit and failure handling as the BSSID wrapper, returning the SSID as the
     * platform gives it.
     */
    public static String getAnalyWifiSSID() {
        try {
            if (!AnalyticsPrefs.getInstance().isPrivacyAgreed()) {
                printInfo("android.net.wifi.WifiInfo.getSSID() 用户未点击同意隐私协议被拦截");
                printMethodStack();
                return "";
            }
            if (AnalyticsPrefs.getInstance().getPrivacyWifiTime() == 0 || System.currentTimeMillis() - AnalyticsPrefs.getInstance().getPrivacyWifiTime() > 3000) {
                savePermission(new String[]{"wifi_ssid"});
                printInfo("android.net.wifi.WifiInfo.getSSID() 被调用");
                printMethodStack();
                WifiManager wifiMgr = (WifiManager) AppState.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                AnalyticsPrefs.getInstance().setWifiTime(System.currentTimeMillis());
                WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
                return wifiInfo.getSSID();
            } else {
                printInfo("android.net.wifi.WifiManager.getConnectionInfo() 不满足3秒以上 超频被拦截");
                printMethodStack();
                return "";
            }
        } catch (Exception e) {
            printInfo("android.net.wifi.WifiInfo.getSSID() 被拦截异常：" + e.toString());
            printMethodStack();
        }
        return "";
    }

    /**
     * Never reads the hardware address: always a zero-length array, with a record only after
     * agreement.
     */
    public static byte[] getAnalyHardwareAddress() {
        if (AnalyticsPrefs.getInstance().isPrivacyAgreed()) {
            savePermission(new String[]{"mac"});
        }
        printInfo("hook getHardwareAddress 被调用");
        printMethodStack();
        return new byte[0];
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline, whose arguments are separated by NUL characters
     * with no newline. trim() drops chars up to U+0020, NUL included, so "com.app:remote\0"
     * becomes "com.app:remote"; an empty file gives null from readLine, and any failure also
     * returns null.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            // Closing happens in finally so the reader is released on both the return and the
            // failure path.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Logs the whole current stack as one Log.i entry, top frames (getStackTrace and this method)
     * included, and builds nothing when Logger is disabled.
     */
    private static void printMethodStack() {
        if (!Logger.isEnabled()) return;
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        StringBuilder debugInfo = new StringBuilder();
        debugInfo.append("调用堆栈:\n");
        for (StackTraceElement element : stackTrace) {
            debugInfo.append(element.toString()).append("\n");
        }
        Log.i(TAG, debugInfo.toString());
    }

    /**
     * Single gate for the wrappers' info lines, so disabling Logger silences them without changing
     * any return value.
     */
    private static void printInfo(String info) {
        if (!Logger.isEnabled()) return;
        Log.i(TAG, info);
    }
}
