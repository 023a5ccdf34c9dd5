package com.evvemex.yoga.base;

import android.Manifest;

/**
 * App-wide constants.
 */
public class AppConstants {

    /** The app's versionCode (the manifest's android:versionCode); a higher one on the server means an update. */
    public static final int buildVersion = 1;

    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};

    public static final String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
