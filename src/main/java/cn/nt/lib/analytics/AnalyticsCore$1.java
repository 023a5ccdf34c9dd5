package cn.nt.lib.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Tracks the count of started activities to detect foreground and background changes.
 */
final class AnalyticsCore$1 implements Application.ActivityLifecycleCallbacks {
    final AnalyticsCore analytics;

    AnalyticsCore$1(AnalyticsCore analytics) {
        this.analytics = analytics;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Any pending cache is flushed whenever an activity is created.
        String log = AnalyticsPrefs.getInstance().getLog();
        if (!TextUtils.isEmpty(log)) {
            Logger.log(this.analytics.tag + "  onActivityCreated : 有缓存直接上报");
            AnalyticsCore.getInstance().report(null);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.analytics.activityCount+=1;
        if(this.analytics.inBackground){
            try {
                Logger.log(this.analytics.tag+"onActivityStarted : 返回app内");
                this.analytics.onForeground();
                NTPrivacy.openReport();
                if (this.analytics.startListener != null) {
                    this.analytics.startListener.uploadCachedEvents();
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity){
        this.analytics.activityCount-=1;
        // A count of 0 means the last visible activity has stopped, so the app has gone to the
        // background.
        if(this.analytics.activityCount==0){
        //离开app后台
            try {
                Logger.log(this.analytics.tag + "onActivityStopped : 离开app");
                Logger.log("app in background", null);
                this.analytics.inBackground = true;
                long currentTime = System.currentTimeMillis() / 1000;
                // Background events closer together than reportIntervalSeconds are ignored;
                // lastBackTime is updated only when a report is made.
                if ((currentTime - this.analytics.lastBackTime) >= ApiUrls.reportIntervalSeconds) {
                    this.analytics.lastBackTime = System.currentTimeMillis() / 1000;
                    if (this.analytics.currentReport != null && !TextUtils.isEmpty(this.analytics.currentReport.appid)) {
                        // The existing session report is reused and turned into a "back" event,
                        // keeping its device fields.
                        this.analytics.currentReport.behavior = "back";
                        this.analytics.currentReport.time_before = analytics.lastActiveTime + "";
                        this.analytics.currentReport.time_happen = String.valueOf(currentTime);
                        this.analytics.currentReport.ztid = AnalyticsPrefs.getInstance().getZtid();

                    } else {
                        this.analytics.currentReport = DeviceInfo.createReport("back", analytics.lastActiveTime, currentTime);
                    }
                    if(NTAnalytics.isBackstageReport()){
                        this.analytics.report(this.analytics.currentReport);
                    } else {
                        AnalyticsCore.cacheReport(this.analytics.currentReport);
                    }
                }
                //离开app 通知关闭日志收集
                NTPrivacy.stopReport();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
