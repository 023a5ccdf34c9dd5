/*
 * Forwards page and activity lifecycle events to Umeng's MobclickAgent. Page names come from the
 * runtime class name or a string from the caller, so start and end calls must pass the same name
 * to pair up.
 */
package com.evvemex.yoga.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

public class StatsUtils {

    public static void endPage(Context ctx){
        // Null contexts and empty names are skipped rather than reported.
        if(ctx != null)
            MobclickAgent.onPageEnd(ctx.getClass().getName());
    }

    public static void endPageByName(String className){
        if(!TextUtils.isEmpty(className))
            MobclickAgent.onPageEnd(className);
    }

    public static void startPage(Context ctx){
        if(ctx != null)
            MobclickAgent.onPageStart(ctx.getClass().getName());
    }

    public static void startPageByName(String className){
        if(!TextUtils.isEmpty(className))
            MobclickAgent.onPageStart(className);
    }

    /**
     * Activity-level session tracking, separate from the named page start and end calls.
     */
    public static void pausePage(Activity activity){
        MobclickAgent.onPause(activity);
    }

    public static void resumePage(Activity activity){
        MobclickAgent.onResume(activity);
    }

}
