// Stand-in for Umeng UMCrash (com.umeng.umsdk:apm; its crash capture is native code). There is no
// crash service here: the callback is accepted and kept.
package com.umeng.umcrash;

public class UMCrash {

    private static UMCrashCallback callback;

    private UMCrash() {
    }

    /**
     * The callback is kept but never called, since this stub captures no crash.
     */
    public static void registerUMCrashCallback(UMCrashCallback umCrashCallback) {
        callback = umCrashCallback;
    }
}
