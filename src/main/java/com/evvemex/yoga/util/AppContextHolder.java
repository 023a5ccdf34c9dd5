/*
 * Holds the process-wide Context that other utilities read. init must run before any getAppContext
 * call, and it also starts the LogUtils and ToastUtils setup that needs that context.
 */
package com.evvemex.yoga.util;

import android.annotation.SuppressLint;
import android.content.Context;

public class AppContextHolder {
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    public static Context getAppContext() {
        // Calling this before init throws the private NotInitializedException, an
        // UnsupportedOperationException subclass, rather than returning null.
        if (appContext == null) {
            throw new NotInitializedException("未在Application中初始化");
        }
        return appContext;
    }

    public static void init(Context ctx) {
        appContext = ctx;
        LogUtils.checkDebuggable(ctx);
        ToastUtils.init(ctx);
    }


    private static class NotInitializedException extends UnsupportedOperationException {
        private NotInitializedException(String message) {
            super(message);
        }
    }
}
