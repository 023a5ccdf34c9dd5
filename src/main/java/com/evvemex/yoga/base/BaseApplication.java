package com.evvemex.yoga.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.evvemex.yoga.util.AppContextHolder;

/**
 * The application: holds the app context and the channel the package was built for.
 */
public class BaseApplication extends Application {

    private static BaseApplication app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        AppContextHolder.init(this);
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
            if (info.metaData != null && info.metaData.getString("UMENG_CHANNEL") != null) {
                return info.metaData.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
