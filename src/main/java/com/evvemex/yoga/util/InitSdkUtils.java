/*
 * Starts the NT analytics SDK in two phases. preInit always runs with a context and loads a native
 * library. initAnalytics fully initializes the SDK only when the stored is_agree flag is true, and
 * then asks the SDK for its identifiers.
 */
package com.evvemex.yoga.util;

import android.content.Context;
import android.text.TextUtils;

import cn.nt.lib.analytics.NTAnalytics;

import com.evvemex.yoga.base.BaseApplication;

public class InitSdkUtils {

    /**
     * 预初始化
     */
    public static void preInit(Context context) {
        NTAnalytics.preInit(context);
        System.loadLibrary("msaoaidsec");
        LogUtils.logInfo("InitSDKUtils", "preInit初始化 ");
    }

    public static void initAnalytics() {
        // This reads through SpUtils, so AppContextHolder must already be initialized; without
        // consent the method does nothing.
        if (SpUtils.create().get("is_agree", false)) {
            LogUtils.logInfo("InitSDKUtils", "init初始化用户同意====================== " + SpUtils.create().get("is_agree", false));
            NTAnalytics.setDebug(false);
            // The channel argument is the JuLiang channel when it is non-empty; otherwise it falls
            // back to the app's channel name.
            NTAnalytics.init(BaseApplication.getApp(),
                    "YOUR_NT_APP_ID",
                    "YOUR_NT_APP_KEY",
                    TextUtils.isEmpty(BaseApplication.getJuLiangChannel()) ? BaseApplication.getChannelName(BaseApplication.getApp()) : BaseApplication.getJuLiangChannel(),
                    0,
                    /* OAID 回调方法 */
                    () -> LogUtils.logInfo("onGetOaidPemSucess()", NTAnalytics.getOaid()));
            NTAnalytics.setInitOaid(true);

            //获取ztID
            NTAnalytics.getZtId();
            //获取OaidPem内容
            NTAnalytics.getOaidPemContent();
        }
    }

}
