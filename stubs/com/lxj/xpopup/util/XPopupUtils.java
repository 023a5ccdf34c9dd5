// Stand-in for XPopup 2.x (com.lxj.xpopup, JitPack only): screen sizes for popups.
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {

    /** The app window's height in pixels. */
    public static int getAppHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The app window's width in pixels. */
    public static int getAppWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
