package com.evvemex.yoga.utils;

import android.content.Context;

/**
 * The height of the system status bar.
 */
public class StatusBarUtils {

    /** In pixels; 0 when the system declares none. */
    public static int getStatusBarHeight(Context context) {
        // The value is looked up by name at runtime. getIdentifier returns 0 when the framework
        // has no such dimen.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
