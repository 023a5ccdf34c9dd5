/*
 * Supplies the ShanYan one-tap login authorisation page with its style, and logs when that page
 * opens.
 */
package com.evvemex.yoga.util;

import android.content.Context;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * 闪验一键登录授权页的样式与回调
 */
public class LoginUtil {

    /**
     * 一键登录授权页样式
     */
    public static ShanYanUIConfig getUiConfig(Context context) {
        // Builds the config with every builder default; the context is not used.
        return new ShanYanUIConfig.Builder().build();
    }

    /**
     * 授权页已拉起
     */
    public static void onAuthPageOpened() {
        LogUtils.logInfo("LoginUtil", "授权页拉起成功");
    }
}
