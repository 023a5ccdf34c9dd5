/*
 * Wraps android.util.Log under a single tag, controlled by a static switch that setDebug flips. It
 * also stores the flag for a local certificate, which is package-visible so code in this package
 * can read it without a getter.
 */
package cn.nt.lib.analytics;

import android.util.Log;

/**
 * 中台统计日志：log/debug 只在调试开启时输出，info 总是输出
 */
public final class Logger {

    private static final String TAG = "NTAnalytics";
    private static boolean debug = false;
    static boolean localPemContent = false;

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static boolean isEnabled() {
        return debug;
    }

    /**
     * 是否使用应用 assets 里的 OAID 证书，而不是服务端下发的
     */
    public static void setLocalPemContentEnabled(boolean enabled) {
        localPemContent = enabled;
    }

    public static void log(String msg) {
        log(msg, null);
    }

    public static void log(String msg, Throwable tr) {
        if (debug) {
            // String.valueOf makes a null message print as "null".
            Log.d(TAG, String.valueOf(msg), tr);
        }
    }

    public static void debug(String msg) {
        log(msg, null);
    }

    public static void info(String msg, Throwable tr) {
        Log.i(TAG, String.valueOf(msg), tr);
    }
}
