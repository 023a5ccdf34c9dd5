/*
 * Reads strings, colors and drawables through the application context held by AppContextHolder, so
 * every call throws if init has not run.
 */
package com.evvemex.yoga.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class ResourceUtils {

    /**
     * 获取Resources，确保Resources不为null
     */
    public static Resources getResources(){
        Resources resources = AppContextHolder.getAppContext().getResources();
        return resources;
    }
    /**
     * 根据资源id获取字符串
     */
    public static String getString(int resId){
        return getResources().getString(resId);
    }
    /**
     * 根据资源id获取颜色值
     */
    public static int getColor(int resId){
        // These are the Resources lookups that take no theme, so theme attributes are not applied
        // to colors or drawables.
        return getResources().getColor(resId);
    }
    /**
     * 根据资源id获取Drawable对象
     */
    public static Drawable getDrawable(int resId){
        return getResources().getDrawable(resId);
    }
}
