/*
 * Wraps taking one camera photo into a callback: start checks each camera permission and, if one
 * is missing, stores the request and asks the system, whose answer the page must forward to
 * onRequestPermissionsResult. With permission granted, openCamera runs PictureSelector's camera
 * with compression, takes the compressed path or else the real path of the first result, and
 * copies that file to the wanted path before calling onComplete. The pending fields are shared
 * state of the single instance, so a second request made before the first answer replaces it.
 */
package com.evvemex.yoga.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.evvemex.yoga.base.AppConstants;
import com.evvemex.yoga.widget.ImageEngineFactory;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 拍照助手：先确认相机权限，再用相机拍一张照片，保存到指定路径后回调 onComplete；
 * 没有权限、取消拍照或保存失败时回调 onFailure。
 */
public class ActionHelper {

    /**
     * Request code takePhoto uses for the permission dialog; request lets callers pick their own.
     */
    private static final int TAKE_PHOTO_REQUEST = 1002;
    private static ActionHelper instance;

    /**
     * 等待权限结果的那一次拍照；同一时间只保留最后一次。
     */
    private int pendingRequest = -1;
    private String pendingPath;
    private PhotoActionCallback pendingCallback;

    private ActionHelper() {
    }

    public static ActionHelper getInstance() {
        if (instance == null) {
            instance = new ActionHelper();
        }
        return instance;
    }

    /**
     * 拍照并保存到 photoPath。
     */
    public void takePhoto(Activity activity, String photoPath, PhotoActionCallback callback) {
        start(activity, TAKE_PHOTO_REQUEST, photoPath, callback);
    }

    /**
     * 拍照并保存到 AppConstants.PHOTO_PATH，权限请求使用 requestCode。
     */
    public void request(Activity activity, int requestCode, PhotoActionCallback callback) {
        start(activity, requestCode, AppConstants.PHOTO_PATH, callback);
    }

    private void start(Activity activity, int requestCode, String photoPath, PhotoActionCallback callback) {
        for (String permission : AppConstants.CAMERA_PERMISSIONS) {
            // One missing permission is enough to ask for the whole CAMERA_PERMISSIONS set; the
            // callback waits in the pending fields until the answer comes back.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                pendingRequest = requestCode;
                pendingPath = photoPath;
                pendingCallback = callback;
                ActivityCompat.requestPermissions(activity, AppConstants.CAMERA_PERMISSIONS, requestCode);
                return;
            }
        }
        openCamera(activity, photoPath, callback);
    }

    /**
     * 页面把权限结果转到这里；只处理本助手发出的那次请求。
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // A result for another request code, or one arriving after the pending request was
        // consumed, is ignored here.
        if (requestCode != pendingRequest || pendingCallback == null) {
            return;
        }
        PhotoActionCallback callback = pendingCallback;
        String photoPath = pendingPath;
        // Pending state is cleared before the camera opens, so a repeated result for the same code
        // does nothing.
        pendingRequest = -1;
        pendingPath = null;
        pendingCallback = null;
        // An empty grantResults, which Android gives when the dialog is interrupted, counts as a
        // refusal, as does any single denial.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            openCamera(activity, photoPath, callback);
        } else {
            ToastUtils.showToast("需要相机权限才能拍照");
            callback.onFailure();
        }
    }

    private void openCamera(Activity activity, final String photoPath, final PhotoActionCallback callback) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(ImageEngineFactory.create())
                .isCameraAroundState(true)
                .isCompress(true)
                .minimumCompressSize(100)
                .compressQuality(80)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result == null || result.isEmpty()) {
                            callback.onFailure();
                            return;
                        }
                        LocalMedia media = result.get(0);
                        // Compression can leave getCompressPath empty, for example for an image
                        // under minimumCompressSize, hence the fallback to the real path.
                        String taken = !TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath() : media.getRealPath();
                        if (TextUtils.isEmpty(taken)) {
                            callback.onFailure();
                            return;
                        }
                        try {
                            // The photo is copied, not moved, to photoPath, overwriting any file
                            // there; on an IOException the caller gets onFailure instead.
                            FileUtils.copyFile(new File(taken), new File(photoPath));
                        } catch (IOException e) {
                            LogUtils.logError("ActionHelper", "照片保存失败：" + e.getMessage());
                            callback.onFailure();
                            return;
                        }
                        callback.onComplete();
                    }

                    @Override
                    public void onCancel() {
                        // Closing the camera without a photo is reported as a failure too, so
                        // callers handle every non-success on one path.
                        callback.onFailure();
                    }
                });
    }

    public interface PhotoActionCallback {
        /**
         * 照片已保存到指定路径。
         */
        void onComplete();

        /**
         * Called on a denied permission, a cancelled camera, an empty result or a failed copy; no
         * reason is passed.
         */
        void onFailure();
    }
}
