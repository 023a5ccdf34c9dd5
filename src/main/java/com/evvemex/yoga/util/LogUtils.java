/*
 * Supplies the tag-and-message logging calls used by the other utilities, plus the debuggability
 * check that AppContextHolder.init runs at startup.
 */
package com.evvemex.yoga.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * 日志工具，当前不输出任何日志
 */
public final class LogUtils {

    public static void checkDebuggable(Context context) {
        // Any exception thrown while reading the application info is swallowed.
        try {
            int debuggable = context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE;
        } catch (Exception e) {
        }
    }

    public static void logVerbose(String tag, Object msg) {
    }

    public static void logInfo(String tag, String msg) {
    }

    public static void logWarn(String tag, String msg) {
    }

    public static void logError(String tag, String msg) {
    }
}
