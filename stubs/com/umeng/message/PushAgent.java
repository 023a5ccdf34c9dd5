// Stand-in for Umeng push's PushAgent (com.umeng.umsdk:push >= 6.4: Central serves only 6.0.1, whose
// API differs and which loads native code). There is no push server here: registration is accepted
// at once with a device token made on this device and kept, and an alias is accepted once registered.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;

import java.util.UUID;

public class PushAgent {

    private static final String PREFS = "umeng_push_standin";
    private static PushAgent instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int displayNotificationNumber;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    /** Records the app key and secret the push service would be reached with. */
    public static void setup(Context context, String appKey, String appSecret) {
        getInstance(context).prefs().edit().putString("appKey", appKey).putString("appSecret", appSecret).apply();
    }

    /**
     * Always succeeds, posted to the main thread; onFailure is never called, unlike Umeng, whose
     * push server can fail it.
     */
    public void register(UPushRegisterCallback callback) {
        String token = prefs().getString("deviceToken", "");
        if (token.isEmpty()) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs().edit().putString("deviceToken", token).apply();
        }
        String deviceToken = token;
        main.post(() -> callback.onSuccess(deviceToken));
    }

    /** The device token from register, or "" before it. */
    public String getRegistrationId() {
        return prefs().getString("deviceToken", "");
    }

    public void setAlias(String alias, String type, UPushAliasCallback callback) {
        boolean registered = !getRegistrationId().isEmpty();
        if (registered) {
            prefs().edit().putString("alias:" + type, alias).apply();
        }
        main.post(() -> callback.onMessage(registered, registered ? "alias set" : "not registered"));
    }

    /** How many notifications may show at once; 0 means no limit. */
    public void setDisplayNotificationNumber(int number) {
        // Only stored; nothing in this stub reads it, so no limit is applied, unlike Umeng.
        this.displayNotificationNumber = number;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        this.messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.notificationClickHandler = handler;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
