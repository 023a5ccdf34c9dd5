/*
 * Sets up Umeng analytics, crash reporting and push for the app. preInit does the light setup,
 * calling UMConfigure.preInit and PushAgent.setup with the app key, channel and message secret.
 * init does the full setup: it configures UMConfigure, registers a crash callback, installs
 * message and click handlers, asks PushAgent to register the device, and registers the vendor push
 * channels. Both methods take the same app key and channel name from
 * BaseApplication.getChannelName, so those values must stay in step between them. The handlers and
 * callbacks only pass work to the SDK defaults and write log lines.
 */
package com.evvemex.yoga.umpush;

import android.app.Application;
import android.app.Notification;
import android.content.Context;

import com.evvemex.yoga.base.BaseApplication;
import com.evvemex.yoga.util.LogUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class UmengPushHelper {

    public static void init(final Context context) {
        LogUtils.logInfo("PushHelper", "init初始化 ");
        // The channel name comes from BaseApplication, so analytics are grouped by the same
        // channel passed in preInit.
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", BaseApplication.getChannelName(context),
                UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        //获取消息推送代理示例
        final PushAgent mPushAgent = PushAgent.getInstance(context);
        // Whenever UMCrash calls back during crash reporting, it gets the same fixed label.
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                return "UMFaceYogaException";
            }
        });
        //消息处理
        setMessageHandlers(context);
        //注册推送服务
        mPushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                LogUtils.logInfo("PushHelper", "注册推送服务 ");
                LogUtils.logInfo("PushHelper", "deviceToken --> " + deviceToken);
                PushAgent.getInstance(context).getRegistrationId();
                // Once registration succeeds, every device sets the same fixed alias with alias
                // type "10". The callback only logs the result.
                PushAgent.getInstance(context).setAlias(
                        "小米",
                        String.valueOf(10), new UPushAliasCallback() {
                            @Override
                            public void onMessage(boolean success, String message) {
                                LogUtils.logInfo("PushHelper", "setAlias " + success + " msg:" + message);
                            }
                        });
            }


            @Override
            public void onFailure(String code, String desc) {
                // A failure is only logged with the SDK's code and description. Nothing retries
                // the registration.
                LogUtils.logInfo("PushHelper", "register failure：--> " + "code:" + code + ",desc:" + desc);
            }
        });
        //各厂商推送注册
        registerVendorChannels(context);

    }


    /**
     * 预初始化sdk
     *
     * @param context 上下文
     */
    public static void preInit(final Context context) {
        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", BaseApplication.getChannelName(context));
        // 友盟消息推送SDK预初始化
        PushAgent.setup(context, "YOUR_UMENG_APP_KEY", "YOUR_UMENG_MESSAGE_SECRET");
    }

    //处理接收到的消息
    private static void setMessageHandlers(final Context context) {
        PushAgent instance = PushAgent.getInstance(context);
        // Passes 0 to PushAgent's setting for how many notifications are displayed.
        instance.setDisplayNotificationNumber(0);
        // Each override calls the SDK default first and then logs the raw message JSON, so receive
        // and display behavior stays the SDK's own.
        instance.setMessageHandler(new UmengMessageHandler() {

            @Override
            public void dealWithCustomMessage(Context context, UMessage uMessage) {
                super.dealWithCustomMessage(context, uMessage);
                LogUtils.logInfo("PushHelper", "custom receiver:" + uMessage.getRaw().toString());

            }

            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                super.dealWithNotificationMessage(context, uMessage);
                LogUtils.logInfo("PushHelper", "notification receiver:" + uMessage.getRaw().toString());
            }

            @Override
            public Notification getNotification(Context context, UMessage uMessage) {
                return super.getNotification(context, uMessage);
            }
        });

        // A click runs the SDK's default action (dismiss, launch the app or open an activity) and
        // then logs the raw message.
        instance.setNotificationClickHandler(new UmengNotificationClickHandler() {


            @Override
            public void dismissNotification(Context context, UMessage uMessage) {
                super.dismissNotification(context, uMessage);
                LogUtils.logInfo("PushHelper", "click dismissNotification: " + uMessage.getRaw().toString());
            }

            @Override
            public void launchApp(Context context, UMessage uMessage) {
                super.launchApp(context, uMessage);
                LogUtils.logInfo("PushHelper", "click launchApp: " + uMessage.getRaw().toString());
            }

            @Override
            public void openActivity(Context context, UMessage uMessage) {
                super.openActivity(context, uMessage);
                LogUtils.logInfo("PushHelper", "click openActivity: " + uMessage.getRaw().toString());
            }
        });
    }

    /**
     * 各厂商注册
     *
     * @param context 上下文
     */
    private static void registerVendorChannels(final Context context) {
        //小米推送注册
        MiPushRegistar.register(context, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
        //华为推送注册
        HuaWeiRegister.register((Application) context.getApplicationContext());
        //魅族推送注册
        MeizuRegister.register(context, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");
        //OPPO推送注册
        OppoRegister.register(context, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
        //vivo推送注册
        VivoRegister.register(context);
    }
}
