/*
 * Shows short toasts through one static context stored by init, so callers need no context of
 * their own.
 */
package com.evvemex.yoga.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts on the application context; empty messages are not shown.
 */
public class ToastUtils {

    @SuppressLint("StaticFieldLeak")
    private static Context context;

    public static void init(Context ctx) {
        // Keeps the application context when there is one, so the static field holds no activity;
        // otherwise it keeps ctx as given.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static void showToast(String msg) {
        // Before init, or for a null or empty message, nothing is shown.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(String msg) {
        showToast(msg);
    }
}
