// Stand-in for Umeng push (see PushAgent): what happens to an arriving message. A notification message
// is posted as a system notification built by getNotification (title and text from the message body);
// a custom message is the app's to handle.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public class UmengMessageHandler {

    private static final String CHANNEL = "umeng_push";

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    public void dealWithNotificationMessage(Context context, UMessage msg) {
        Notification notification = getNotification(context, msg);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notification != null && manager != null) {
            manager.notify((int) System.currentTimeMillis(), notification);
        }
    }

    public Notification getNotification(Context context, UMessage msg) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "推送消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        JSONObject body = msg.getRaw() == null ? null : msg.getRaw().optJSONObject("body");
        return new Notification.Builder(context, CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(body == null ? "" : body.optString("title"))
                .setContentText(body == null ? "" : body.optString("text"))
                .setAutoCancel(true)
                .build();
    }
}
