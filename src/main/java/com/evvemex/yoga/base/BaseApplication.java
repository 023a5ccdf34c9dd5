package com.evvemex.yoga.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.evvemex.yoga.umpush.UmengPushHelper;
import com.evvemex.yoga.util.AppContextHolder;
import com.evvemex.yoga.util.InitSdkUtils;
import com.evvemex.yoga.util.SpUtils;

import channel.hume.reader.apk.HumeChannelReader;
import cn.nt.lib.analytics.NTAnalytics;

/**
 * The application: holds the app context and the channel the package was built for.
 */
public class BaseApplication extends Application {

    private static BaseApplication app;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any SDK init, so getApp() is usable inside those calls.
        app = this;
        AppContextHolder.init(this);
        // Analytics is pre-initialised before consent; it reports nothing until the user agrees.
        InitSdkUtils.preInit(this);
        UmengPushHelper.preInit(this);
        // After the user has agreed once, the SDKs start with the app; StartActivity starts them at consent.
        if (SpUtils.create().get("is_agree", false)) {
            InitSdkUtils.initAnalytics();
            UmengPushHelper.init(this);
        }
    }

    public static Application getApp() {
        return app;
    }

    /**
     * The market channel, from the manifest's UMENG_CHANNEL meta-data; empty when it has none.
     */
    public static String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing key or missing meta-data both give "".
            if (info.metaData != null && info.metaData.getString("UMENG_CHANNEL") != null) {
                return info.metaData.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The device id sent with login, SMS codes and device reports; empty before privacy consent.
     */
    public static String getImei() {
        return NTAnalytics.getIMEI();
    }

    public static String getOaid() {
        return NTAnalytics.getOaid();
    }

    /**
     * The Ocean Engine (Hume) channel written into the package; empty when it has none, and callers
     * then fall back to getChannelName.
     */
    public static String getJuLiangChannel() {
        try {
            // Any reader error gives "", so callers fall back the same way as with no channel.
            return HumeChannelReader.getChannel(app);
        } catch (Exception e) {
            return "";
        }
    }
}
