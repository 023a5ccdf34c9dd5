/*
 * Drives the analytics library through the app's own entry points (BaseApplication,
 * InitSdkUtils.initAnalytics and Robolectric activities) against a local AnalyticsServer and
 * SlsService, checking what is sent and what is held back. Before each test, newSession clears the
 * server records, the SLS logs and the AnalyticsCore singleton's session fields, so the first
 * activity shown counts as a return to the foreground. Consent is reset after each test.
 * agreeAndInit reproduces consent followed by init, and showScreen runs a full activity lifecycle
 * that the library observes. Results arrive asynchronously, so assertions wait through await or
 * the server's awaitReport.
 */
package cn.nt.lib.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.evvemex.yoga.base.BaseApplication;
import com.evvemex.yoga.util.InitSdkUtils;
import com.evvemex.yoga.util.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.analytics.AnalyticsServer;
import standin.analytics.SlsService;

/** The analytics library as the app drives it (BaseApplication, InitSdkUtils, activities) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NTAnalyticsTest {

    /**
     * Started once for the whole class; its records are cleared per test in newSession.
     */
    private static AnalyticsServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AnalyticsServer.start();
    }

    @Before
    public void newSession() {
        // Drops requests left by earlier tests so the request counts start at zero.
        server.clear();
        SlsService.clear();
        // the library's session state is a process singleton; each test starts with the app in the background
        AnalyticsCore core = AnalyticsCore.getInstance();
        core.activityCount = 0;
        core.inBackground = true;
        core.lastBackTime = 0;
        core.currentReport = null;
    }

    @After
    public void forgetConsent() {
        // Resets the app's consent flag so the next test begins without agreement.
        SpUtils.create().put("is_agree", null);
    }

    /** What StartActivity does when the user agrees, then the start-up init. */
    private static void agreeAndInit() {
        SpUtils.create().put("is_agree", true);
        // Consent is recorded in both the app and the library before init, so init runs in the
        // agreed state.
        NTAnalytics.setPrivacyAgree(true);
        InitSdkUtils.initAnalytics();
    }

    private static ActivityController<Activity> showScreen() {
        // setup() runs the whole lifecycle through resume, which the library sees as the app
        // coming to the foreground.
        return Robolectric.buildActivity(Activity.class).setup();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for up to 5 s; the final assertTrue re-checks the condition, so a
        // timeout fails the test.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void nothingIsReportedBeforeConsent() throws Exception {
        InitSdkUtils.initAnalytics();
        showScreen();
        new NTAnalytics().reportSls(BaseApplication.getApp(), Collections.emptyMap(), null);
        // A fixed pause gives any asynchronous sending time to happen before the test checks that
        // none did.
        Thread.sleep(300);

        // The sum over all four endpoints must be zero: no report, back list, secret or token
        // request.
        assertEquals(0, server.requestCount("/report/index/") + server.requestCount("/report/backList/")
                + server.requestCount("/Transfer/getSecret") + server.requestCount("/sls/getToken"));
        // Without consent the open event is still written to the local log cache, just not sent.
        assertTrue(AnalyticsPrefs.getInstance().getLog().contains("\"behavior\":\"open\""));
        assertEquals("", BaseApplication.getImei());
    }

    @Test
    public void foregroundAfterConsentSendsAnOpenReportWithChannelAndDevice() throws Exception {
        agreeAndInit();
        showScreen();

        // Waits up to 5000 ms for an "open" report and returns its fields, or null on timeout.
        Map<String, String> open = server.awaitReport("open", 5000);
        assertNotNull(open);
        assertEquals("YOUR_NT_APP_ID", open.get("appid"));
        assertEquals("official", open.get("channel"));
        // The device field is the manufacturer and the model joined by "-".
        assertEquals(Build.MANUFACTURER + "-" + Build.MODEL, open.get("device"));
        assertEquals("android", open.get("system"));
        assertFalse(open.get("imei").isEmpty());
        assertEquals(open.get("imei"), BaseApplication.getImei());
    }

    @Test
    public void userIdAndVipAppearInTheNextReport() throws Exception {
        agreeAndInit();
        ActivityController<Activity> screen = showScreen();
        assertNotNull(server.awaitReport("open", 5000));

        NTAnalytics.setUserId("42");
        NTAnalytics.setVip(1);
        // Pausing and stopping the only screen sends the app to the background; showing a new one
        // brings it back and produces a "back" report carrying the values set above.
        screen.pause().stop();
        showScreen();

        Map<String, String> back = server.awaitReport("back", 5000);
        assertNotNull(back);
        assertEquals("42", back.get("uid"));
        // The int VIP value 1 arrives as the string "1".
        assertEquals("1", back.get("is_vip"));
    }

    @Test
    public void reportSlsReachesTheLogService() throws Exception {
        agreeAndInit();
        NTAnalytics analytics = new NTAnalytics();
        analytics.setEventId("100001");
        analytics.setUID("42");
        // The latch and the one-slot array carry the callback's result back to the test thread.
        CountDownLatch done = new CountDownLatch(1);
        String[] result = new String[1];
        analytics.reportSls(BaseApplication.getApp(), Collections.<String, Object>singletonMap("page", "member"), new ResponseCallBack() {
            @Override
            public void onSucess(String msg) {
                result[0] = msg;
                done.countDown();
            }

            @Override
            public void onError(String msg) {
                result[0] = "error " + msg;
                done.countDown();
            }
        });

        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals("提交成功", result[0]);
        List<Map<String, String>> logs = SlsService.logs();
        assertEquals(1, logs.size());
        assertEquals("100001", logs.get(0).get("event_id"));
        assertEquals("42", logs.get(0).get("uid"));
        // The params map is serialised to JSON and sent as json_body.
        assertEquals("{\"page\":\"member\"}", logs.get(0).get("json_body"));
        assertEquals("official", logs.get(0).get("channel"));
    }

    @Test
    public void aFailedPostIsCachedAndSentWithTheNextReport() throws Exception {
        // The server refuses the first report post.
        server.failNextReports(1);
        agreeAndInit();
        showScreen();
        // Exactly one post reaches either report endpoint, and it is the refused one.
        await(() -> server.requestCount("/report/index/") + server.requestCount("/report/backList/") == 1);
        await(() -> AnalyticsPrefs.getInstance().getLog().contains("\"behavior\":\"open\""));
        // The refused open is kept in the log cache, and the server has accepted nothing.
        assertTrue(server.reports().isEmpty());

        showScreen();

        assertNotNull(server.awaitReport("open", 5000));
        // One accepted report in total: the cached open is delivered once, and the second screen
        // adds no report of its own.
        assertEquals(1, server.reports().size());
    }

    @Test
    public void anAcceptedPermissionUploadClearsTheStoredRecords() throws Exception {
        // The screen is shown before consent, so its open report cannot be sent yet.
        showScreen();
        agreeAndInit();
        assertFalse(BaseApplication.getImei().isEmpty());
        // Stores the permission record locally; reportPermission then uploads it.
        NTPrivacy.savePermission(new String[]{"camera"});

        NTPrivacy.reportPermission();

        await(() -> server.events().stream().anyMatch(e -> String.valueOf(e.get("list")).contains("camera")));
        // After the server accepts the upload, the stored permission log no longer holds the
        // record.
        await(() -> !AnalyticsPrefs.getInstance().getPermissionLog().contains("camera"));
    }

    @Test
    public void aReportMadeWhileTheOaidIsPendingIsSentWithTheCachedOnes() throws Exception {
        showScreen();
        agreeAndInit();
        long now = System.currentTimeMillis() / 1000;

        // Reported directly while the open report is still held; both are expected to arrive.
        AnalyticsCore.getInstance().report(DeviceInfo.createReport("back", now, now));

        assertNotNull(server.awaitReport("back", 5000));
        assertNotNull(server.awaitReport("open", 5000));
    }

    @Test
    public void theSubscriberIdIsNotAnsweredWithTheCachedDeviceId() {
        TelephonyManager tel = (TelephonyManager) BaseApplication.getApp().getSystemService(Context.TELEPHONY_SERVICE);
        // Distinct values, so the assertions can tell the device id and the subscriber id apart.
        shadowOf(tel).setDeviceId("865166012345678");
        shadowOf(tel).setSubscriberId("460001234567890");
        agreeAndInit();

        assertEquals("865166012345678", NTPrivacy.getAnalyDeviceId());
        assertEquals("460001234567890", NTPrivacy.getAnalySubscriberId());
    }
}
