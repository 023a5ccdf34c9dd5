package com.evvemex.yoga.base;

import android.Manifest;
import android.os.Environment;

/**
 * App-wide constants.
 */
public class AppConstants {

    /** The app's versionCode (the manifest's android:versionCode); a higher one on the server means an update. */
    public static final int buildVersion = 1;

    /**
     * Requested before opening the camera for the photo record.
     */
    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};

    public static final String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Where a photo taken for the photo record is kept until it is uploaded. */
    public static final String PHOTO_PATH = Environment.getExternalStorageDirectory().getPath() + "/yoga/photo.jpg";

    /** The permission request code of taking a photo for the photo record. */
    public static final int PHOTO_REQUEST = 1001;
}
