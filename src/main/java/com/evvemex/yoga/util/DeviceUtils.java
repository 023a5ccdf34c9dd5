package com.evvemex.yoga.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.IOException;

/**
 * Device-level actions: the notification permission, installing a downloaded APK and loading a
 * picture for sharing.
 */
public class DeviceUtils {

    /**
     * Checks only whether the app's notifications are switched on. It checks no runtime
     * permission.
     */
    public static boolean isPermissionGranted() {
        return NotificationManagerCompat.from(AppContextHolder.getAppContext()).areNotificationsEnabled();
    }

    /** Opens the system page of this app's settings, where its permissions are switched. */
    public static void openPermissionSettings() {
        Context context = AppContextHolder.getAppContext();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK is required because the intent starts from the application context and not from
        // an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Hands the APK to the system installer through the app's FileProvider. */
    public static void installApk(File apk) {
        Context context = AppContextHolder.getAppContext();
        // The authority must match a provider declared as the package name plus ".fileprovider".
        // The file must also lie under a path that provider exposes, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI, since it cannot read the app's
        // private file directly.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /** Loads the image at url as a bitmap, for a share thumbnail; the callback runs on the main thread. */
    public static void loadBitmap(String url, LoadCallback callback) {
        // The load uses the application context, so it is not tied to any screen and still
        // completes after one closes.
        Glide.with(AppContextHolder.getAppContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callback.onLoaded(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.onError(new IOException("图片加载失败: " + url));
            }

            // Nothing to release here. The bitmap has already been handed to the callback.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public interface LoadCallback {
        void onLoaded(Bitmap bitmap);

        void onError(Exception e);
    }
}
