/*
 * Sends analytics events to Aliyun Log Service with temporary credentials and keeps unsent events
 * as a JSON batch in preferences. uploadEvent uses the stored credentials while they are
 * unexpired, or first fetches and saves new ones through AnalyticsHttpClient, then hands the event
 * to sendEvent. sendEvent fills a Log with event, device and identifier fields and adds it through
 * a fresh producer client. Failed adds, request errors and no-network cases go to cacheEvent, and
 * uploadCachedEvents later takes that batch and pushes each event back through uploadEvent or the
 * cache.
 */
package cn.nt.lib.analytics;

import android.os.Environment;
import android.text.TextUtils;

import com.aliyun.sls.android.producer.Log;
import com.aliyun.sls.android.producer.LogProducerCallback;
import com.aliyun.sls.android.producer.LogProducerClient;
import com.aliyun.sls.android.producer.LogProducerConfig;
import com.aliyun.sls.android.producer.LogProducerException;
import com.aliyun.sls.android.producer.LogProducerResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class LogUploader {

    private boolean enabled;

    public LogUploader(boolean enabled) {
        this.enabled = enabled;
    }


    /**
     * These are shared by every instance, and sendEvent passes whatever they hold to
     * LogProducerConfig. For that reason uploadEvent assigns them before each send, from
     * preferences or from a fresh fetch.
     */
    static String accessKeyId;
    static String accessKeySecret;
    static String securityToken;


    /**
     * Returns null when nothing is stored, when the JSON does not yield a non-empty event list, or
     * on any exception. Otherwise it returns a new batch with every stored event copied in order,
     * null entries included.
     */
    private static CacheBatch loadCachedBatch() {
        try {
            String cached = AnalyticsPrefs.getInstance().getSlsLog();
            if (TextUtils.isEmpty(cached)) {
                return null;
            }
            CacheBatch batch = JsonUtils.fromJson(cached, CacheBatch.class);
            if (batch == null || batch.events == null || batch.events.isEmpty()) {
                return null;
            }
            List<CacheEvent> validEvents = new ArrayList<>();
            for (int i = 0, size = batch.events.size(); i < size; i++) {
                CacheEvent evt = batch.events.get(i);
                validEvents.add(evt);
            }
            if (validEvents.isEmpty()) {
                return null;
            }
            CacheBatch obj = new CacheBatch();
            obj.events = validEvents;
            return obj;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    public final void uploadCachedEvents() {
        try {
            CacheBatch batch = loadCachedBatch();
            if (batch == null || batch.events == null || batch.events.isEmpty()) {
                return;
            }
            // The store must be cleared before resending, because each failure calls cacheEvent,
            // which appends to the stored JSON. Without the clear, a re-cached event would sit
            // next to its old copy. Example: three stored events with no network are cleared and
            // then re-appended, leaving the same three events, now marked isCache.
            AnalyticsPrefs.getInstance().setSlsLog("");
            for (CacheEvent evt : batch.events) {
                // The flag is set first so it goes into both the uploaded isCache field and any
                // re-stored JSON.
                evt.isCache = true;
                // The network is checked per event, so one batch can end up partly sent and partly
                // re-cached.
                if (AnalyticsHttpClient.isNetworkAvailable()) {
                    uploadEvent(evt, new ResponseCallBack() {
                        @Override
                        public void onSucess(String msg) {

                        }

                        @Override
                        public void onError(String response) {
                            // sendEvent already caches the event when the result is not OK.
                        }
                    });
                } else {
                    cacheEvent(evt);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("缓存调用失败");
        }
    }


    public final void uploadEvent(CacheEvent entityLog, ResponseCallBack callBack) {
        // Stored credentials are reused only while the saved expiration is positive and later than
        // now. A never-set 0 or a past time takes the fetch branch.
        if (AnalyticsPrefs.getInstance().getExpirationTime() > 0 && AnalyticsPrefs.getInstance().getExpirationTime() > System.currentTimeMillis()) {
            accessKeyId = AnalyticsPrefs.getInstance().getAccessKeyId();
            accessKeySecret = AnalyticsPrefs.getInstance().getAccessKeySecret();
            securityToken = AnalyticsPrefs.getInstance().getSecurityToken();
            try {
                sendEvent(entityLog, callBack);
            } catch (Exception e) {
                e.printStackTrace();
                cacheEvent(entityLog);
            }
        } else {
            if (AnalyticsHttpClient.isNetworkAvailable()) {

                // Fetches new temporary credentials. onSuccess saves them to preferences, reads
                // them back into the statics, and only then calls sendEvent.
                AnalyticsHttpClient.enqueue(AnalyticsHttpClient.postBasic(), DeviceResponse.class, new ReportCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        DeviceResponse data = (DeviceResponse) result;
                        if (data == null) {
                            Logger.log("服务器返回token值为空");
                            cacheEvent(entityLog);
                            return;
                        }
                        String expirationStr = data.data.Expiration;
                        // The pattern treats 'Z' as literal text, so the time is read in the
                        // device's default time zone.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                        Date date = null;
                        try {
                            date = format.parse(expirationStr);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // If parsing failed, date is null and calendar.setTime throws out of
                        // onSuccess. That happens before any credential is stored and before the
                        // event is sent or cached.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        // Setting the 12-hour HOUR field past its range relies on the lenient
                        // Calendar rolling it over, which adds 8 hours. Example: HOUR 10 in the
                        // morning set to 18 becomes 6 in the evening.
                        calendar.set(Calendar.HOUR, calendar.get(Calendar.HOUR) + 8);
                        // This millisecond value is what the expiration check at the top of
                        // uploadEvent compares against.
                        AnalyticsPrefs.getInstance().setExpirationTime(calendar.getTimeInMillis());

                        AnalyticsPrefs.getInstance().setAccessKeyId(data.data.AccessKeyId);
                        accessKeyId = AnalyticsPrefs.getInstance().getAccessKeyId();

                        AnalyticsPrefs.getInstance().setAccessKeySecret(data.data.AccessKeySecret);
                        accessKeySecret = AnalyticsPrefs.getInstance().getAccessKeySecret();

                        AnalyticsPrefs.getInstance().setSecurityToken(data.data.SecurityToken);
                        securityToken = AnalyticsPrefs.getInstance().getSecurityToken();
                        try {
                            sendEvent(entityLog, callBack);
                        } catch (Exception e) {
                            e.printStackTrace();
                            cacheEvent(entityLog);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // A request error only caches the event; a later uploadCachedEvents can
                        // resend it.
                        cacheEvent(entityLog);
                    }

                });
            } else {
                cacheEvent(entityLog);
            }
        }

    }

    /**
     * Builds a new config and client for every event and destroys the client after one addLog, so
     * nothing carries over between calls. callBack must not be null: a null one throws inside the
     * outer try, and the event is then cached even though it was already added.
     */
    public final void sendEvent(CacheEvent entityLog, ResponseCallBack callBack) {
        try {
            // If the config constructor throws, config stays null, setTopic throws, and the outer
            // catch caches the event.
            LogProducerConfig config = null;
            try {
                config = new LogProducerConfig("https://cn-hangzhou.log.aliyuncs.com", "zhongtai", "ods_event_log", accessKeyId, accessKeySecret, securityToken);
            } catch (LogProducerException e) {
                e.printStackTrace();
            }
            config.setTopic("test_topic");
            config.addTag("test", "test_tag");
            // A packet closes at 1 MiB, 1024 logs or 3000 ms, whichever comes first. The buffer is
            // capped at 64 MiB with one send thread, and persistence is set to 0.
            config.setPacketLogBytes(1024 * 1024);
            config.setPacketLogCount(1024);
            config.setPacketTimeout(3000);
            config.setMaxBufferLimit(64 * 1024 * 1024);
            config.setSendThreadCount(1);
            config.setPersistent(0);
            config.setPersistentFilePath(Environment.getExternalStorageDirectory().getPath() + "/log.dat");
            config.setPersistentForceFlush(1);
            config.setPersistentMaxFileCount(10);
            config.setPersistentMaxFileSize(1024 * 1024);
            config.setPersistentMaxLogCount(64 * 1024);
            LogProducerClient client = null;
            try {
                // This callback only logs the result code; callBack is driven by the return value
                // of addLog instead.
                client = new LogProducerClient(config, new LogProducerCallback() {
                    @Override
                    public void onCall(int resultCode, String reqId, String errorMessage, int logBytes, int compressedBytes) {
                        Logger.log("resultCode : " + resultCode);
                    }
                });
            } catch (LogProducerException e) {
                e.printStackTrace();
            }
            Log log = new Log();
            // Every value is put as a string, so isCache, report_time and is_login go through
            // String.valueOf.
            log.putContent("isCache", String.valueOf(entityLog.isCache));

            log.putContent("appid", AnalyticsPrefs.getInstance().getAppId());
            log.putContent("system", "1");
            log.putContent("imei", OaidHelper.getDeviceId());
            log.putContent("idFrom", AnalyticsPrefs.getInstance().getDeviceIdFrom());
            log.putContent("idfa", "");
            log.putContent("channel", AnalyticsPrefs.getInstance().getChannel());
            String deviceModel = DeviceInfo.getDeviceModel();
            log.putContent("device", TextUtils.isEmpty(deviceModel) ? "" : deviceModel);

            log.putContent("app_version", DeviceInfo.getAppVersion());
            log.putContent("system_version", DeviceInfo.getSystemVersion());

            log.putContent("uid", entityLog.uid);

            log.putContent("event_id", entityLog.eventId);
            log.putContent("sdk_version", "168");
            log.putContent("report_time", String.valueOf(entityLog.reportTime));
            log.putContent("is_login", String.valueOf(entityLog.isLogin));


            // imei_0, android_id and oaid_md5 carry the 32-character lowercase MD5 hex of their
            // identifier, or "" when the identifier is empty. The oaid field itself is sent
            // unhashed.
            if (TextUtils.isEmpty(OaidHelper.getImei())) {
                log.putContent("imei_0", "");
            } else {
                log.putContent("imei_0", Md5Util.md5(OaidHelper.getImei()));
            }

            if (TextUtils.isEmpty(OaidHelper.getAndroidIdSafe())) {
                log.putContent("android_id", "");
            } else {
                log.putContent("android_id", Md5Util.md5(OaidHelper.getAndroidIdSafe()));
            }
            log.putContent("oaid", OaidHelper.getOaid());
            if (TextUtils.isEmpty(OaidHelper.getOaid())) {
                log.putContent("oaid_md5", "");
            } else {
                log.putContent("oaid_md5", Md5Util.md5(OaidHelper.getOaid()));
            }

            log.putContent("ua", DeviceInfo.getUserAgent());
            log.putContent("is_vip", AnalyticsPrefs.getInstance().getVip() + "");
            log.putContent("ztid", AnalyticsPrefs.getInstance().getZtid());
            log.putContent("tag", "1");
            log.putContent("json_body", entityLog.jsonBody);


            if (client != null) {
                // An OK result calls onSucess. Any other result calls onError and then caches the
                // event, and the client is destroyed in both cases.
                LogProducerResult result = client.addLog(log, 1);
                if (result.isLogProducerResultOk()) {
                    Logger.log(log.getContent().toString() + " : 提交成功");
                    callBack.onSucess("提交成功");
                } else {
                    Logger.log(log.getContent().toString() + " : " + result.name());
                    callBack.onError(result.name());
                    cacheEvent(entityLog);
                }
                client.destroyLogProducer();

            } else {
                // If the client failed to construct, the event is cached instead of sent.
                cacheEvent(entityLog);
            }
        } catch (Exception e) {
            e.printStackTrace();
            cacheEvent(entityLog);
        }

    }


    /**
     * Reads, changes and rewrites the stored JSON. An empty store starts a one-element batch;
     * otherwise the event is appended to the parsed list and the whole batch is saved again. If
     * the stored text parses to null or has no events list, nothing is written and the event is
     * dropped.
     */
    public static void cacheEvent(CacheEvent item) {
        String slsLog = AnalyticsPrefs.getInstance().getSlsLog();
        if (TextUtils.isEmpty(slsLog)) {
            CacheBatch batch = new CacheBatch();
            List<CacheEvent> events = new ArrayList<>();
            events.add(item);
            batch.events = events;
            AnalyticsPrefs.getInstance().setSlsLog(JsonUtils.toJson(batch));
        } else {
            CacheBatch batch = JsonUtils.fromJson(slsLog, CacheBatch.class);
            if (batch != null) {
                List<CacheEvent> events = batch.events;
                if (events != null) {
                    events.add(item);
                    AnalyticsPrefs.getInstance().setSlsLog(JsonUtils.toJson(batch));
                }
            }
        }
    }
}
