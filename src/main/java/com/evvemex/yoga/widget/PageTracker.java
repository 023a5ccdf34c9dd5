/*
 * Sends one Umeng custom event per call, with pageName as its label; a null activity skips it.
 */
package com.evvemex.yoga.widget;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

/**
 * 页面访问统计：每次进入页面记一次 "page_view" 事件，值为页面名。
 */
public class PageTracker {

    public static void trackPage(Activity activity, String pageName) {
        if (activity != null) {
            MobclickAgent.onEvent(activity, "page_view", pageName);
        }
    }
}
