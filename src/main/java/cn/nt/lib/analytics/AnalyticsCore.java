/*
 * Tracks when the app moves between foreground and background, turns those moves into EntityLog
 * events ("open", "back", "crash") and sends them together with any events cached in preferences.
 * preInit must run first, because it registers LifecycleTracker, and that tracker's start and stop
 * callbacks drive onForeground and the back event. report is the one send path. It caches the
 * event as JSON in AnalyticsPrefs when privacy is not agreed, the network is down or identifiers
 * are missing. Otherwise it drains today's cached events, refills stale ones and posts either the
 * single event or the whole batch. The tracker and the core share activityCount, inBackground,
 * currentReport and the time fields without locking; only report's body is synchronized.
 */
package cn.nt.lib.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 中台统计处理核心
 */
public class AnalyticsCore {

    /**
     * Created lazily by getInstance; the constructor is private, so getInstance is the only way to
     * obtain the object.
     */
    private static AnalyticsCore instance;

    String tag = "AnalyticsCore";
    boolean paused = false;
    private boolean uploading = false;
    /**
     * 当前活动页面的数量
     */
    int activityCount = 0;
    /**
     * 应用是否处于后台
     */
    boolean inBackground = true;

    /**
     * 是否后台上报数据
     */
    boolean backstageReport = true;
    /**
     * The event reused across lifecycle changes: created as "open" in onForeground, rewritten in
     * place to "back" or "crash" when possible, then handed to report or cacheReport.
     */
    EntityLog currentReport;
    /**
     * Set to the filtered cache at the start of every online report and cleared only when a batch
     * upload succeeds.
     */
    private ReportBatch cachedBatch;
    /**
     * Created in preInit; its uploadCachedEvents runs each time the app returns to the foreground.
     */
    LogUploader logUploader;
    LogUploader slsReporter;
    boolean debug = false;
    /**
     * Epoch seconds of the latest return to foreground; zero means none has happened yet, which
     * onForeground treats as a cold start.
     */
    long lastActiveTime = 0;
    /**
     * Epoch seconds of the last back event, compared against 30 seconds in onForeground and
     * against reportIntervalSeconds in onActivityStopped.
     */
    long lastBackTime = 0;

    private AnalyticsCore() {

    }

    public static AnalyticsCore getInstance() {
        if (instance == null) {
            synchronized (AnalyticsCore.class) {
                if (instance == null) {
                    instance = new AnalyticsCore();
                }
            }
        }
        return instance;
    }

    /**
     * 预初始化：注册页面生命周期监听（前后台切换时上报、上传缓存事件）。崩溃处理在首次回到前台时安装
     */
    public void preInit() {
        // AppState.context must already hold the Application, since it is cast here; the uploader
        // is built before registration so the tracker's first start finds it non-null.
        logUploader = new LogUploader(debug);
        ((Application) AppState.context).registerActivityLifecycleCallbacks(new LifecycleTracker(this));
    }



    /**
     * Called by LifecycleTracker when an activity starts while inBackground is set. The first call
     * records the session start, installs CrashHandler in front of the previous default handler
     * and reports an open event. Later calls create a new open event only after an absence of more
     * than 30 seconds. For example, lastBackTime 100 and now 125 gives 25, so no open event is
     * made and only cached events may be flushed.
     */
    public final void onForeground(){
        inBackground =false;
        if (lastActiveTime == 0) {
            Logger.log("app start");
            lastActiveTime = System.currentTimeMillis() / 1000;
            currentReport = DeviceInfo.createReport("open", lastActiveTime, lastActiveTime);
            CrashHandler handler = CrashHandler.getInstance();
            // The previous default handler is kept so CrashHandler can forward the crash to it
            // after the callback has cached the event.
            handler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(handler);
            // On a crash the current event is relabeled "crash", stamped with the session start
            // for both times, and written to the preference cache rather than sent over the
            // network.
            CrashHandler.getInstance().callback = new CrashCallback() {
                @Override
                public void onCrash() {
                    Logger.log("save crash");
                    if (currentReport != null) {
                        currentReport.behavior = "crash";
                        currentReport.time_before = lastActiveTime + "";
                        currentReport.time_happen = lastActiveTime + "";
                    } else {
                        currentReport = DeviceInfo.createReport("crash", lastActiveTime, lastActiveTime);
                    }
                    cacheReport(currentReport);
                }
            };
            // report may cache this event instead of sending it, for example when privacy is not
            // agreed yet or there is no network.
            report(currentReport);
        } else {
            long now = System.currentTimeMillis() / 1000;
            lastActiveTime = now;
            // Example: back at 1000 s, foreground again at 1031 s gives 31 > 30, so a fresh open
            // event replaces currentReport and is reported.
            if (now - lastBackTime > 30) {
                currentReport = DeviceInfo.createReport("open", now, now);
                report(currentReport);
            } else if (!TextUtils.isEmpty(currentReport.appid)) {
                // A short absence only flushes the cache, and only if today's cached events exist
                // and the current event already carries an appid.
                ReportBatch cachedBatch = loadCachedBatch();
                if (cachedBatch != null && cachedBatch.list != null && !cachedBatch.list.isEmpty()) {
                    // Passing null tells report to send just the cached events with no new one.
                    report(null);
                }
            }
        }

    }


    /**
     * 当天零点（东八区）的毫秒时间戳
     */
    private static long todayStartMillis() {
        // Removing the remainder modulo one day (86400000 ms) gives midnight UTC; subtracting 8
        // hours (28800000 ms) moves that to midnight at UTC+8. Example: 5×86400000+3600000 yields
        // 5×86400000−28800000.
        Date date = new Date();
        return date.getTime() - date.getTime() % 86400000L - 28800000L;
    }



    /**
     * Appends one event to the JSON batch stored in AnalyticsPrefs; an empty store starts a
     * one-element batch. If the stored JSON cannot be parsed or has a null list, the event is not
     * stored and the store is left as it was.
     */
    static void cacheReport(EntityLog report) {
        String json = AnalyticsPrefs.getInstance().getLog();
        if (TextUtils.isEmpty(json)) {
            ReportBatch newBatch = new ReportBatch();
            List<EntityLog> entityLogs = new ArrayList<>();
            entityLogs.add(report);
            newBatch.list = entityLogs;
            AnalyticsPrefs.getInstance().setLog(JsonUtils.toJson(newBatch));
        } else {
            ReportBatch cachedBatch = JsonUtils.fromJson(json, ReportBatch.class);
            if (cachedBatch != null && cachedBatch.list != null) {
                cachedBatch.list.add(report);
                AnalyticsPrefs.getInstance().setLog(JsonUtils.toJson(cachedBatch));
            }
        }
    }

    /**
     * 加载缓存log，如果超过当天则过滤
     *
     * @return ReportBatch 缓存的日志数据
     */
    private static ReportBatch loadCachedBatch() {
        // Reads the store without clearing it; report does the clearing. Returns null when the
        // store is empty, unparsable or has an empty list, or when every entry happened before
        // today's midnight.
        String json = AnalyticsPrefs.getInstance().getLog();
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        ReportBatch cachedBatch = JsonUtils.fromJson(json, ReportBatch.class);
        if (cachedBatch == null || cachedBatch.list == null || cachedBatch.list.isEmpty()) {
            return null;
        }
        List<EntityLog> list = new ArrayList<>();
        long midnightInMilliseconds = todayStartMillis();
        for (int i = 0; i < cachedBatch.list.size(); i++) {
            // time_happen holds epoch seconds as text; for example "1700000000" becomes
            // 1700000000000 ms, and the entry is kept only if strictly after midnight.
            long happenTime = Long.parseLong(cachedBatch.list.get(i).time_happen) * 1000;
            if (happenTime > midnightInMilliseconds) {
                list.add(cachedBatch.list.get(i));
            }
        }
        if (list.isEmpty()) {
            return null;
        }
        ReportBatch batch = new ReportBatch();
        batch.list = list;
        return batch;
    }

    /**
     * The whole body locks on AnalyticsCommonBean.class, so calls from lifecycle callbacks and
     * onForeground cannot interleave the read-clear-write of the cache. A null log means only
     * cached events are sent.
     */
    public final <T extends AnalyticsCommonBean> void report(final EntityLog log) {
        synchronized (AnalyticsCommonBean.class) {
            // Events made before privacy agreement carry only behavior, times and sdk_version (see
            // DeviceInfo.createReport); they wait in the cache until the refill below.
            if (!AnalyticsPrefs.getInstance().isPrivacyAgreed()) {
                Logger.log("未同意隐私，不做数据处理");
                if (log != null) {
                    cacheReport(log);
                }
                return;
            }
            if (AnalyticsHttpClient.isNetworkAvailable()) {
                // The store is emptied right after loading, so every path that does not send must
                // write events back through cacheReport or setLog; a failed batch upload restores
                // the batch in onFailure.
                ReportBatch cachedBatch = this.cachedBatch = loadCachedBatch();
                AnalyticsPrefs.getInstance().setLog("");
                // With no cache, the single event is posted only if it has an appid and either has
                // an oaid or getDeviceSupportOaid is 0; otherwise it is cached.
                if (cachedBatch == null || cachedBatch.list == null || cachedBatch.list.isEmpty()) {
                    if (log != null) {
                        if (TextUtils.isEmpty(log.appid)) {
                            cacheReport(log);
                        } else {
                            if (TextUtils.isEmpty(log.oaid) && AnalyticsPrefs.getInstance().getDeviceSupportOaid() != 0) {
                                cacheReport(log);
                                return;
                            }
                            Logger.log("中台统计开始上报");
                            log.imei = OaidHelper.resolveUaId(log.imei);
                            log.idFrom = AnalyticsPrefs.getInstance().getDeviceIdFrom();
                            // A failed post puts the event back in the cache; success only logs.
                            AnalyticsHttpClient.enqueue(AnalyticsHttpClient.postRequest(log),DeviceResponse.class, new ReportCallback() {
                                @Override
                                public void onSuccess(Object result) {
                                    Logger.log("中台统计开始上报onSuccess : " + ((DeviceResponse) result).toString());
                                }

                                @Override
                                public void onFailure(String code) {
                                    Logger.log("中台统计开始上报onFailure : " + code);
                                    cacheReport(log);
                                }
                            });
                        }
                    }
                } else {
                    try {
                        // No appid is configured yet: the new event joins the batch, and the batch
                        // is written back unchanged for a later attempt.
                        if (TextUtils.isEmpty(AnalyticsPrefs.getInstance().getAppId())) {
                            if (log != null) {
                                cachedBatch.list.add(log);
                            }
                            AnalyticsPrefs.getInstance().setLog(JsonUtils.toJson(cachedBatch));
                            return;
                        }
                        // The device supports oaid but none is available yet, so the batch is
                        // written back in the same way.
                        if (TextUtils.isEmpty(OaidHelper.getOaid()) && AnalyticsPrefs.getInstance().getDeviceSupportOaid() != 0) {
                            if (log != null) {
                                cachedBatch.list.add(log);
                            }
                            AnalyticsPrefs.getInstance().setLog(JsonUtils.toJson(cachedBatch));
                            return;
                        }
                        Logger.log("有网络，找到缓存日志数为：" + cachedBatch.list.size());
                        if (cachedBatch.list != null) {
                            for (int i = 0; i < cachedBatch.list.size(); i++) {
                                // Entries that lack appid or oaid while those values are now
                                // available are refilled with current device, user and identifier
                                // fields; entries that are already complete are sent as cached.
                                if ((TextUtils.isEmpty(cachedBatch.list.get(i).appid) && !TextUtils.isEmpty(AnalyticsPrefs.getInstance().getAppId())) || (TextUtils.isEmpty(cachedBatch.list.get(i).oaid) && !TextUtils.isEmpty(OaidHelper.getOaid()))) {
                                    cachedBatch.list.get(i).channel = AnalyticsPrefs.getInstance().getChannel();
                                    cachedBatch.list.get(i).is_vip = AnalyticsPrefs.getInstance().getVip();
                                    cachedBatch.list.get(i).appid = AnalyticsPrefs.getInstance().getAppId();
                                    cachedBatch.list.get(i).imei = OaidHelper.resolveUaId(OaidHelper.getDeviceId());
                                    cachedBatch.list.get(i).idFrom = AnalyticsPrefs.getInstance().getDeviceIdFrom();
                                    cachedBatch.list.get(i).idfa = OaidHelper.resolveUaId(OaidHelper.getDeviceId());
                                    cachedBatch.list.get(i).uid = AnalyticsPrefs.getInstance().getUserId();
                                    cachedBatch.list.get(i).system = "android";
                                    String deviceModel = DeviceInfo.getDeviceModel();
                                    cachedBatch.list.get(i).device = TextUtils.isEmpty(deviceModel) ? "" : deviceModel;
                                    cachedBatch.list.get(i).app_version = DeviceInfo.getAppVersion();
                                    cachedBatch.list.get(i).system_version = DeviceInfo.getSystemVersion();
                                    if (TextUtils.isEmpty(OaidHelper.getImei())) {
                                        cachedBatch.list.get(i).imei_o = "";
                                    } else {
                                        cachedBatch.list.get(i).imei_o = Md5Util.md5(OaidHelper.getImei());
                                    }
                                    if (TextUtils.isEmpty(OaidHelper.getAndroidIdSafe())) {
                                        cachedBatch.list.get(i).android_id = "";
                                    } else {
                                        cachedBatch.list.get(i).android_id = Md5Util.md5(OaidHelper.getAndroidIdSafe());
                                    }
                                    cachedBatch.list.get(i).oaid = OaidHelper.getOaid();
                                    if (TextUtils.isEmpty(OaidHelper.getOaid())) {
                                        cachedBatch.list.get(i).oaid_md5 = "";
                                    } else {
                                        cachedBatch.list.get(i).oaid_md5 = Md5Util.md5(OaidHelper.getOaid());
                                    }
                                    cachedBatch.list.get(i).ua = DeviceInfo.getUserAgent();
                                    cachedBatch.list.get(i).tag = 1;
                                    cachedBatch.list.get(i).ztid = AnalyticsPrefs.getInstance().getZtid();
                                    cachedBatch.list.get(i).aaid = OaidHelper.getAaid();
                                    cachedBatch.list.get(i).ipv6 = OaidHelper.getIpv6Address();
                                    cachedBatch.list.get(i).local_oaid = OaidHelper.getOaidCn();
                                    cachedBatch.list.get(i).local_sync_oaid = OaidHelper.getSyncOaidCn();

                                    String oaidCn = OaidHelper.getOaid();
                                    String syncOaidCn = OaidHelper.getOaidCn();
                                    //api获取的oaid与同步通道获取的一致
                                    if (oaidCn.equals(OaidHelper.getSyncOaidCn())) {
                                        cachedBatch.list.get(i).local_sync_equality = OaidHelper.FROM_DEVICE_API;
                                    } else if (TextUtils.isEmpty(oaidCn) && !TextUtils.isEmpty(syncOaidCn)) {
                                        //api获取的为空, 本地获取的不为空
                                        cachedBatch.list.get(i).local_sync_equality = OaidHelper.FROM_OAID;
                                    } else if (!TextUtils.isEmpty(oaidCn) && TextUtils.isEmpty(syncOaidCn)) {
                                        //api获取的不为空, 本地获取的为空
                                        cachedBatch.list.get(i).local_sync_equality = OaidHelper.FROM_ANDROID_ID;
                                    } else if (!TextUtils.isEmpty(oaidCn) && !TextUtils.isEmpty(syncOaidCn)) {
                                        cachedBatch.list.get(i).local_sync_equality = OaidHelper.FROM_SDK_DEFAULT;
                                    }

                                }
                            }
                            // The new event is appended after the refill loop, so it keeps its own
                            // fields.
                            if (log != null) {
                                cachedBatch.list.add(log);
                            }
                            Logger.log("中台统计开始上报");
                            // The final copy lets onFailure write the whole sent batch, including
                            // the new event, back into the store.
                            final ReportBatch sentBatch = cachedBatch;
                            AnalyticsHttpClient.enqueue(AnalyticsHttpClient.postPayload(cachedBatch),AnalyticsCommonBean.class, new ReportCallback() {
                                @Override
                                public void onSuccess(Object result) {
                                    AnalyticsCommonBean bean = (AnalyticsCommonBean) result;
                                    // Success drops the in-memory copy; the store was already
                                    // cleared before sending.
                                    AnalyticsCore.this.cachedBatch = null;
                                    Logger.log("中台统计开始上报onSuccess : " + bean.toString());
                                }

                                @Override
                                public void onFailure(String code) {
                                    Logger.log("中台统计开始上报onFailure : " + code);
                                    AnalyticsPrefs.getInstance().setLog(JsonUtils.toJson(sentBatch));
                                }
                            });
                        }
                    } catch (Exception e) {
                        // On any exception in this branch only the new event is re-cached.
                        e.printStackTrace();
                        if (log != null) {
                            cacheReport(log);
                        }
                    }
                }
            } else if (log != null) {
                cacheReport(log);
            }


        }

    }

    /**
     * Counts started activities to detect app-level foreground and background and forwards those
     * transitions to the core.
     */
    static final class LifecycleTracker implements Application.ActivityLifecycleCallbacks {
        final AnalyticsCore analytics;

        LifecycleTracker(AnalyticsCore analytics) {
            this.analytics = analytics;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Each activity creation flushes a non-empty stored cache through report(null).
            String log = AnalyticsPrefs.getInstance().getLog();
            if (!TextUtils.isEmpty(log)) {
                Logger.log(this.analytics.tag + "  onActivityCreated : 有缓存直接上报");
                AnalyticsCore.getInstance().report(null);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // The first start after the count dropped to zero finds inBackground set and runs
            // onForeground, then NTPrivacy.openReport, then the uploader; any Throwable is caught
            // so the activity still starts.
            this.analytics.activityCount+=1;
            if(this.analytics.inBackground){
                try {
                    Logger.log(this.analytics.tag+"onActivityStarted : 返回app内");
                    this.analytics.onForeground();
                    NTPrivacy.openReport();
                    if (this.analytics.logUploader != null) {
                        this.analytics.logUploader.uploadCachedEvents();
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
            // The count reaching zero means the last visible activity stopped, so the app is
            // treated as backgrounded.
            this.analytics.activityCount-=1;
            if(this.analytics.activityCount==0){
            //离开app后台
                try {
                    Logger.log(this.analytics.tag + "onActivityStopped : 离开app");
                    Logger.log("app in background", null);
                    this.analytics.inBackground = true;
                    long currentTime = System.currentTimeMillis() / 1000;
                    // Limits back events to one per reportIntervalSeconds (5 by default):
                    // lastBackTime 100 and now 103 skips the event, but inBackground is still set
                    // and stopReport still runs.
                    if ((currentTime - this.analytics.lastBackTime) >= ApiUrls.reportIntervalSeconds) {
                        this.analytics.lastBackTime = System.currentTimeMillis() / 1000;
                        // An event with an appid is reused, keeping its device fields; otherwise a
                        // new back event is built, and that event holds only the base fields while
                        // privacy is not agreed.
                        if (this.analytics.currentReport != null && !TextUtils.isEmpty(this.analytics.currentReport.appid)) {
                            this.analytics.currentReport.behavior = "back";
                            // time_before holds the session start and time_happen holds now, so
                            // the pair spans the foreground session.
                            this.analytics.currentReport.time_before = analytics.lastActiveTime + "";
                            this.analytics.currentReport.time_happen = String.valueOf(currentTime);
                            this.analytics.currentReport.ztid = AnalyticsPrefs.getInstance().getZtid();

                        } else {
                            this.analytics.currentReport = DeviceInfo.createReport("back", analytics.lastActiveTime, currentTime);
                        }
                        // NTAnalytics.isBackstageReport decides whether the back event is sent now
                        // or only cached.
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
}
