package com.evvemex.yoga.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Device-level actions: the notification permission and installing a downloaded APK.
 */
public class DeviceUtils {

    public static boolean isPermissionGranted() {
        return NotificationManagerCompat.from(AppContextHolder.getAppContext()).areNotificationsEnabled();
    }

    /** Opens the system page of this app's settings, where its permissions are switched. */
    public static void openPermissionSettings() {
        Context context = AppContextHolder.getAppContext();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Hands the APK to the system installer through the app's FileProvider. */
    public static void installApk(File apk) {
        Context context = AppContextHolder.getAppContext();
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
