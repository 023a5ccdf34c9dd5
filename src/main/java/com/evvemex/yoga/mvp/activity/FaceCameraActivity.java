/*
 * Runs a camera screen that watches the live feed for a face, enables the capture button while the
 * largest detected face sits inside an on-screen guide, and offers a gallery pick as an
 * alternative source, then uploads the chosen picture. CameraX binds preview, analysis and capture
 * use cases. Each analysis frame goes to an ML Kit face detector on a single-thread executor, and
 * the result hops to the UI thread, where updateFaceGuide maps the box into preview coordinates
 * and toggles the tip and button. A taken photo is mirrored in place and compressed with Luban,
 * while a gallery image is compressed by the picker's engine; both paths stop the analysis
 * executor and play two PAG animations with a progress bar. When the guide animation ends, the
 * shared imagePath is sent through the presenter, and showCommon stores the returned URL and opens
 * the next screen.
 */
package com.evvemex.yoga.mvp.activity;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.media.Image;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.base.BaseMvpActivity;
import com.evvemex.yoga.mvp.view.FaceView;
import com.evvemex.yoga.presenter.FacePresenter;
import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.util.SpUtils;
import com.evvemex.yoga.mvp.bean.CommonBean;
import com.evvemex.yoga.mvp.bean.FaceAnalysisBean;
import com.evvemex.yoga.mvp.bean.FaceDataBean;
import com.evvemex.yoga.mvp.bean.FaceHistoryBean;
import com.evvemex.yoga.mvp.bean.FaceNumBean;
import com.evvemex.yoga.mvp.bean.FaceTestBean;
import com.evvemex.yoga.mvp.bean.FaceYogaHallBean;
import com.evvemex.yoga.mvp.bean.HomeMyTrainBean;
import com.evvemex.yoga.mvp.bean.MagicBean;
import com.evvemex.yoga.mvp.bean.RegionBean;
import com.evvemex.yoga.mvp.bean.UserFaceBean;
import com.evvemex.yoga.mvp.bean.UserInfoBean;
import com.evvemex.yoga.widget.ImageEngineFactory;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CompressEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnCallbackListener;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.libpag.PAGFile;
import org.libpag.PAGImageView;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnNewCompressListener;

/**
 * 基于 CameraX 的面部检测拍摄界面。
 */
public class FaceCameraActivity extends BaseMvpActivity<FacePresenter> implements FaceView {

    private static final String TAG = "FaceCameraActivity";
    /**
     * The two request codes let onRequestPermissionsResult tell a camera grant, which starts the
     * preview, from a storage grant, which retries the shot.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 100;
    private static final int REQUEST_STORAGE_PERMISSION = 101;
    private static final String[] CAMERA_PERMISSIONS = new String[]{Manifest.permission.CAMERA};
    /**
     * Checked only on releases below Q, where takePhoto writes through a file path under the
     * public Pictures folder.
     */
    private static final String[] STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * 对准框四个方向各缩进的比例，用于判断人脸中心是否在框内。
     */
    private static final float GUIDE_MARGIN_RATIO = 0.05f;

    @BindView(R.id.previewView)
    PreviewView previewView;
    @BindView(R.id.image_flash)
    ImageView imageFlash;
    @BindView(R.id.tipText)
    TextView tipText;
    @BindView(R.id.captureBtn)
    ImageButton captureBtn;
    @BindView(R.id.albumBtn)
    ImageButton albumBtn;
    @BindView(R.id.captureBtn_pag)
    PAGImageView captureBtnPag;
    @BindView(R.id.faceGuide)
    ImageView faceGuide;
    @BindView(R.id.faceGuide_pag)
    PAGImageView faceGuidePag;
    @BindView(R.id.customProgressBar)
    ProgressBar customProgressBar;
    @BindView(R.id.back)
    ImageView back;

    /**
     * A single thread, so frames are analysed one after another; it is shut down as soon as a
     * picture is chosen, and again in onDestroy.
     */
    private ExecutorService analysisExecutor;
    private ProcessCameraProvider cameraProvider;
    private FaceDetector faceDetector;
    private ImageCapture imageCapture;
    /**
     * Held in degrees; bindCamera divides by 90 to recover the 0..3 Surface rotation value the use
     * case builders take.
     */
    private int displayRotation;
    /**
     * Both stay 0 until the first global layout pass, and mapToPreview returns the detector box
     * unscaled while either is 0.
     */
    private int previewWidth;
    private int previewHeight;
    /**
     * Never changed in the shown code, so mapToPreview always flips boxes horizontally.
     */
    private boolean mirrored = true;
    private boolean faceInFrame = false; // 人脸是否在框内（用于减少闪烁）
    /**
     * Written by the gallery result and by the Luban callbacks, read when the guide animation
     * ends; the request is skipped while it is still empty.
     */
    private String imagePath = "";

    /**
     * Converts the Surface rotation constant into degrees. bindCamera turns it back into the
     * constant that the use cases expect.
     */
    private int getDisplayRotation() {
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        int rotation = wm.getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            // Any value outside the four known constants falls back to upright.
            default:
                return 0;
        }
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, FaceCameraActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // The presenter is created and attached before any request can be sent, since both
        // animation-end listeners call mPresenter.
        mPresenter = new FacePresenter();
        mPresenter.attachView(this, this);
        // 初始化屏幕方向
        displayRotation = getDisplayRotation();
        initFaceDetector();
        // With the permission missing, the camera starts later from onRequestPermissionsResult
        // once the user grants it.
        if (hasPermissions(CAMERA_PERMISSIONS)) {
            startCamera();
        } else {
            ActivityCompat.requestPermissions(this, CAMERA_PERMISSIONS, REQUEST_CAMERA_PERMISSION);
        }
        captureBtn.setOnClickListener(this::onCaptureClick);
        albumBtn.setOnClickListener(this::onAlbumClick);
        back.setOnClickListener(this::onBackClick);
        // bindCamera passes this executor to setAnalyzer; it is created here, after startCamera,
        // and bindCamera runs later from a listener posted to the main executor, so the executor
        // exists by then.
        analysisExecutor = Executors.newSingleThreadExecutor();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_detection_camera2;
    }

    private void onAlbumClick(View v) {
        openAlbum();
    }

    private void onBackClick(View v) {
        finish();
    }

    private void logPreviewSize() {
        // Runs on every global layout pass, so the stored size follows any later resize of the
        // preview view.
        previewWidth = previewView.getWidth();
        previewHeight = previewView.getHeight();
        LogUtils.logError(TAG, "预览尺寸: " + previewWidth + "x" + previewHeight);
    }

    private void updateFaceGuide(List<Face> faces, int bitmapWidth, int bitmapHeight) {
        // No face clears the flag and always shows the hint, so the next in-frame result counts as
        // a change and re-enables the button.
        if (faces.isEmpty()) {
            faceInFrame = false;
            showFaceStatus(false);
            return;
        }
        // Only the face with the biggest box area is judged; the rest are ignored.
        Face largestFace = selectLargestFace(faces);
        if (largestFace == null) {
            showFaceStatus(false);
            return;
        }
        // The detector box is in upright frame pixels; mapping it lets it be compared with the
        // on-screen guide.
        Rect faceRectInPreview = mapToPreview(largestFace.getBoundingBox(), bitmapWidth, bitmapHeight);
        boolean inFrame = isFaceInGuide(faceRectInPreview);
        // 只有状态改变时才更新UI，减少闪烁
        if (inFrame != faceInFrame) {
            faceInFrame = inFrame;
            showFaceStatus(inFrame);
        }
    }

    private void bindCamera(ListenableFuture<ProcessCameraProvider> cameraProviderFuture) {
        try {
            cameraProvider = cameraProviderFuture.get();
            // Turns degrees back into the Surface constant, for example 270 / 90 = 3, which is
            // Surface.ROTATION_270.
            int targetRotation = displayRotation / 90;
            Preview preview = new Preview.Builder().setTargetRotation(targetRotation).build();
            preview.setSurfaceProvider(previewView.getSurfaceProvider());

            imageCapture = new ImageCapture.Builder().setCaptureMode(0).setTargetRotation(targetRotation).build();

            // The 1280x720 target is only a request; processFrame reads the real frame size from
            // each image.
            ImageAnalysis analysis = new ImageAnalysis.Builder().setBackpressureStrategy(0).setTargetResolution(new Size(1280, 720)).setTargetRotation(targetRotation).build();
            analysis.setAnalyzer(analysisExecutor, this::processFrame);
            CameraSelector imageCaptureUseCase = new CameraSelector.Builder().requireLensFacing(0).build();

            // Clears any earlier binding so a second call, such as after a late permission grant,
            // does not bind the use cases twice.
            cameraProvider.unbindAll();
            // Binding to this activity's lifecycle lets CameraX start and stop the camera with the
            // screen.
            cameraProvider.bindToLifecycle(
                    this,
                    imageCaptureUseCase,
                    preview,
                    analysis,
                    imageCapture
            );
            // The listener is added after binding; until layout runs, previewWidth and
            // previewHeight remain 0.
            previewView.getViewTreeObserver().addOnGlobalLayoutListener(this::logPreviewSize);
        } catch (ExecutionException | InterruptedException e) {
            LogUtils.logError(TAG, "相机初始化失败: " + e.getMessage());
            Toast.makeText(this, "相机启动失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void openAlbum() {
        // 选择期间禁用相册按钮
        albumBtn.setEnabled(false);
        // Single image, no camera entry, with compression done by the custom engine below before
        // the result callback fires.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())// 只选图片
                .imageEngine(ImageEngineFactory.create())// 图片加载引擎
                //单选
                .selectionMode(PictureConfig.SINGLE)
                //图片选择的最大数量
                .maxSelectNum(1)
                //图片选择的最小数量
                .minSelectNum(1)
                //图库一行几列
                .imageSpanCount(3)
                //是否可以预览图片
                .isPreviewImage(false)
                .isCameraAroundState(true)
                // 不显示拍照入口
                .isCamera(false)
                .isCompress(true).compressEngine(new CompressEngine() {
                    @Override
                    public void onCompress(Context context, List<LocalMedia> arrayList, OnCallbackListener<List<LocalMedia>> call) {
                        // Only the first selected item is compressed, which matches the
                        // single-select mode; ignoreBy(100) sets Luban's size threshold below
                        // which the file is left as is.
                        Luban.with(context).load(arrayList.get(0).getRealPath()).ignoreBy(100).setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                // 压缩成功后调用，返回压缩后的图片文件
                                if (call != null) {
                                    // On success the item is marked compressed and given the new
                                    // path before the list is handed back to the picker.
                                    arrayList.get(0).setCompressed(true);
                                    arrayList.get(0).setCompressPath(compressFile.getAbsolutePath());
                                    call.onCall(arrayList);
                                }
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                // 当压缩过程出现问题时调用
                                if (call != null) {
                                    // On failure the list is handed back unchanged, so selection
                                    // still completes without a compressed path.
                                    call.onCall(arrayList);
                                }
                            }
                        }).launch();
                    }

                }).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Logs each item's compression, crop and size fields for inspection;
                        // nothing here alters the result.
                        for (LocalMedia media : result) {
                            LogUtils.logError("AnswerTakePhotoActivity===图库===", "是否压缩:" + media.isCompressed());
                            LogUtils.logError("AnswerTakePhotoActivity===图库===", "压缩:" + media.getCompressPath());
                            LogUtils.logError("AnswerTakePhotoActivity===图库===", "原图:" + media.getPath());
                            LogUtils.logError("AnswerTakePhotoActivity===图库===", "原图getRealPath:" + media.getRealPath());
                            LogUtils.logError("AnswerTakePhotoActivity===图库===", "是否裁剪:" + media.isCut());
                            LogUtils.logError("AnswerTakePhotoActivity===图库===", "裁剪:" + media.getCutPath());
                            LogUtils.logError("AnswerTakePhotoActivity===图库===", "是否开启原图:" + media.isOriginal());
                            LogUtils.logError("AnswerTakePhotoActivity===图库===", "原图路径:" + media.getOriginalPath());
                            LogUtils.logError("AnswerTakePhotoActivity===图库===", "宽高: " + media.getWidth() + "x" + media.getHeight());
                            LogUtils.logError("AnswerTakePhotoActivity===图库===", "Size: " + media.getSize());
                        }
                        // The original's real path is what gets uploaded; the compressed path is
                        // only logged above, and minSelectNum(1) is what lets this read index 0.
                        imagePath = result.get(0).getRealPath();
                        // 清理分析线程池，防止继续分析
                        analysisExecutor.shutdown();
                        // Swaps the live preview for a still of the chosen image and hides the
                        // capture button so no further shot can start.
                        previewView.setVisibility(View.GONE);
                        imageFlash.setVisibility(View.VISIBLE);
                        imageFlash.setImageURI(Uri.parse(imagePath));
                        captureBtn.setVisibility(View.GONE);
                        tipText.setText("面部分析中…");
                        // 使用 PAGFile 加载
                        captureBtnPag.setVisibility(View.VISIBLE);
                        PAGFile file = PAGFile.Load(getAssets(), "face_2.pag");
                        captureBtnPag.setComposition(file);
                        // A repeat count of 1 plays each animation once, so the end callback that
                        // triggers the upload fires a single time.
                        captureBtnPag.setRepeatCount(1);
                        captureBtnPag.play();
                        faceGuidePag.setVisibility(View.VISIBLE);
                        PAGFile faceGuidePagFile = PAGFile.Load(getAssets(), "face_1.pag");
                        faceGuidePag.setComposition(faceGuidePagFile);
                        faceGuidePag.setRepeatCount(1);
                        faceGuidePag.play();
                        customProgressBar.setVisibility(View.VISIBLE);
                        // The PAG duration is divided by 1000 and used as the animator's duration,
                        // so a duration value of 3,000,000 gives a 3000 ms bar.
                        int totalDurationMs = (int) (faceGuidePagFile.duration() / 1000.0f);
                        LogUtils.logError(TAG, "PAGImageView===totalDurationSec== " + totalDurationMs);
                        // 进度条从 0 走到 100，时长与 PAG 动画一致
                        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
                        animator.setDuration(totalDurationMs);
                        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                try {
                                    // 当前进度
                                    int progressMs = (int) animation.getAnimatedValue();
                                    customProgressBar.setProgress(progressMs);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        // 启动动画
                        animator.start();
                        // The upload waits for the guide animation to end rather than starting
                        // when the image is picked.
                        faceGuidePag.addListener(new PAGImageView.PAGImageViewListener() {
                            @Override
                            public void onAnimationEnd(PAGImageView pagImageView) {
                                // 调用接口
                                if (!TextUtils.isEmpty(imagePath)) {
                                    mPresenter.sendCommonRequest(imagePath);
                                }
                            }

                            @Override
                            public void onAnimationStart(PAGImageView pagImageView) {

                            }

                            @Override
                            public void onAnimationCancel(PAGImageView pagImageView) {

                            }

                            @Override
                            public void onAnimationRepeat(PAGImageView pagImageView) {

                            }

                            @Override
                            public void onAnimationUpdate(PAGImageView pagImageView) {

                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        // 恢复按钮可点击状态
                        albumBtn.setEnabled(true);
                    }
                });
    }

    private void startCamera() {
        // The provider comes back asynchronously; its listener runs on the main thread, as binding
        // to the lifecycle requires.
        ListenableFuture<ProcessCameraProvider> providerFuture = ProcessCameraProvider.getInstance(this);
        providerFuture.addListener(() -> bindCamera(providerFuture), ContextCompat.getMainExecutor(this));
    }

    private void takePhoto() {
        // Stays null until bindCamera has run, so taps before the camera is ready do nothing.
        if (imageCapture == null) return;
        // Below Q the picture is written through a file path, which needs storage permission; once
        // granted, onRequestPermissionsResult calls takePhoto again.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !hasPermissions(STORAGE_PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, REQUEST_STORAGE_PERMISSION);
            return;
        }
        // 拍照期间禁用相册按钮
        albumBtn.setEnabled(false);
        // The name carries a timestamp down to the second, so shots taken in the same second share
        // a display name.
        String fileName = "FACE_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        // From Q on, MediaStore places the file by RELATIVE_PATH; earlier releases need the
        // Pictures/FaceCamera folder created and the absolute path put in DATA.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/FaceCamera");
        } else {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "FaceCamera");
            if (!dir.exists()) dir.mkdirs();
            File file = new File(dir, fileName);
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        }

        // CameraX inserts a new row at the external images collection and writes the JPEG to it,
        // reporting the row's URI when done.
        ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                .build();
        // Callbacks run on the main thread, so the UI changes in compressAndAnalyze need no thread
        // hop.
        imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(this), new ImageCapture.OnImageSavedCallback() {


            @Override
            public void onError(@NonNull ImageCaptureException exc) {
                // A failed shot is only logged, leaving the album button disabled and the preview
                // running.
                LogUtils.logError(TAG, "拍照失败: " + exc.getMessage());
            }

            @Override
            public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                Uri uri = outputFileResults.getSavedUri();
                if (uri != null) {
                    // The file is mirrored in place before compression, so the compressed copy and
                    // the displayed still are already flipped.
                    mirrorPhoto(uri);
                    // 处理拍好的图片
                    compressAndAnalyze(uri);
                    // Asks the media scanner to index the file; the callback only writes a log
                    // entry on the UI thread.
                    MediaScannerConnection.scanFile(FaceCameraActivity.this,
                            new String[]{uri.getPath()},
                            null,
                            (path, scannedUri) -> logSaved(path, scannedUri));
                }
            }

            private void logSaved(String path, Uri scannedUri) {
                runOnUiThread(() -> LogUtils.logError(TAG, "照片已保存至相册: "));
            }
        });
    }

    /**
     * Rewrites the saved image so it matches the mirrored preview, with any EXIF rotation applied
     * to the pixels.
     */
    private void mirrorPhoto(Uri uri) {
        try {
            // 获取图片方向信息
            int orientation = getImageRotation(uri);

            // 从Uri加载图片
            Bitmap originalBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            if (originalBitmap == null) {
                LogUtils.logError(TAG, "无法获取图片Bitmap");
                return;
            }

            // 创建矩阵进行翻转和旋转
            Matrix matrix = new Matrix();

            // 先旋转正确的方向
            if (orientation != 0) {
                // Rotation comes first so the flip that follows is a left-right flip of the
                // upright picture.
                matrix.postRotate(orientation);
            }

            // 然后水平翻转
            matrix.postScale(-1, 1, originalBitmap.getWidth() / 2f, originalBitmap.getHeight() / 2f);

            // 创建翻转后的 Bitmap
            Bitmap mirroredBitmap = Bitmap.createBitmap(
                    originalBitmap, 0, 0,
                    originalBitmap.getWidth(), originalBitmap.getHeight(),
                    matrix, true
            );

            // 覆盖原文件
            OutputStream outputStream = getContentResolver().openOutputStream(uri);
            if (outputStream != null) {
                // Quality 100 keeps the rewrite as close to the capture as JPEG allows, at the
                // cost of a larger file.
                mirroredBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
                outputStream.close();
            }

            // 回收 Bitmap
            originalBitmap.recycle();
            mirroredBitmap.recycle();

            LogUtils.logError(TAG, "图片翻转处理完成，旋转角度：" + orientation);

        } catch (IOException e) {
            LogUtils.logError(TAG, "图片翻转失败: " + e.getMessage());
        }
    }

    /**
     * 获取图片的旋转角度
     *
     * @param uri 图片Uri
     * @return 旋转角度(0, 90, 180, 270)
     */
    private int getImageRotation(Uri uri) {
        try {
            ExifInterface exif = null;
            // Below N this path makes no ExifInterface, so every image counts as upright.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                exif = new ExifInterface(getContentResolver().openInputStream(uri));
            }
            if (exif == null) {
                return 0;
            }
            // A missing orientation tag reads as normal and maps to 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Flip and transpose orientations also give 0, since only pure rotations are
                // returned.
                default:
                    return 0;
            }
        } catch (IOException e) {
            LogUtils.logError(TAG, "获取图片旋转角度失败: " + e.getMessage());
            return 0;
        }
    }

    private void compressAndAnalyze(Uri uri) {
        // Luban runs asynchronously, so everything after launch() runs first and imagePath is
        // filled in later by one of the callbacks.
        Luban.with(this).load(getImagePathFromUri(uri)).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int index, File compressFile) {
                // Success points the upload at the compressed copy instead of the saved original.
                imagePath = compressFile.getAbsolutePath();
                LogUtils.logError(TAG, "Luban======onSuccess=====imagePath========" + imagePath);
            }

            @Override
            public void onError(int index, Throwable e) {
                if (!(e.getMessage() == null)) {
                    LogUtils.logError(TAG, "Luban======onError=========" + e.getMessage());
                }
                // On failure the upload falls back to the original file's path as resolved from
                // the URI.
                imagePath = getImagePathFromUri(uri);
            }
        }).launch();
        // 清理分析线程池，防止继续分析
        analysisExecutor.shutdown();
        // Shows the captured still and hides the capture button, mirroring the gallery branch of
        // openAlbum.
        previewView.setVisibility(View.GONE);
        imageFlash.setVisibility(View.VISIBLE);
        imageFlash.setImageURI(uri);
        captureBtn.setVisibility(View.GONE);
        tipText.setText("面部分析中…");
        // 使用 PAGFile 加载
        captureBtnPag.setVisibility(View.VISIBLE);
        PAGFile file = PAGFile.Load(getAssets(), "face_2.pag");
        captureBtnPag.setComposition(file);
        captureBtnPag.setRepeatCount(1);
        captureBtnPag.play();
        faceGuidePag.setVisibility(View.VISIBLE);
        PAGFile faceGuidePagFile = PAGFile.Load(getAssets(), "face_1.pag");
        faceGuidePag.setComposition(faceGuidePagFile);
        faceGuidePag.setRepeatCount(1);
        faceGuidePag.play();
        customProgressBar.setVisibility(View.VISIBLE);
        // Same conversion as in openAlbum: the PAG duration divided by 1000 sets how long the bar
        // takes to go from 0 to 100.
        int totalDurationMs = (int) (faceGuidePagFile.duration() / 1000.0f);
        LogUtils.logError(TAG, "PAGImageView===totalDurationSec== " + totalDurationMs);
        // 进度条从 0 走到 100，时长与 PAG 动画一致
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(totalDurationMs);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                try {
                    // 当前进度
                    int progressMs = (int) animation.getAnimatedValue();
                    customProgressBar.setProgress(progressMs);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // 启动动画
        animator.start();
        // Because the request fires only at animation end, Luban normally has time to set
        // imagePath; if it is still empty then, no request is sent.
        faceGuidePag.addListener(new PAGImageView.PAGImageViewListener() {
            @Override
            public void onAnimationEnd(PAGImageView pagImageView) {
                // 调用接口
                if (!TextUtils.isEmpty(imagePath)) {
                    mPresenter.sendCommonRequest(imagePath);
                }
            }

            @Override
            public void onAnimationStart(PAGImageView pagImageView) {

            }

            @Override
            public void onAnimationCancel(PAGImageView pagImageView) {

            }

            @Override
            public void onAnimationRepeat(PAGImageView pagImageView) {

            }

            @Override
            public void onAnimationUpdate(PAGImageView pagImageView) {

            }
        });
    }


    /**
     * 通过Uri获取图片的绝对路径
     *
     * @param uri 图片的Uri
     * @return 图片的绝对路径，uri 为 null 时返回 null
     */
    private String getImagePathFromUri(Uri uri) {
        // A null URI yields null, which compressAndAnalyze would pass to Luban as the source.
        if (uri == null) {
            return null;
        }
        // 处理content://类型的Uri
        if ("content".equals(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            try (Cursor cursor = getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    return cursor.getString(columnIndex);
                }
            } catch (Exception e) {
                LogUtils.logError(TAG, "获取图片路径失败: " + e.getMessage());
            }
        }
        // 处理file://类型的Uri
        else if ("file".equals(uri.getScheme())) {
            // A file URI's path is already the file system path.
            return uri.getPath();
        }
        // 对于其他类型的Uri，尝试直接返回路径
        return uri.getPath();
    }

    // 将检测帧中的人脸框映射到预览视图坐标（前置镜头需水平镜像）
    private Rect mapToPreview(Rect rectInBitmap, int bitmapWidth, int bitmapHeight) {
        // Before layout the box is returned in frame pixels, unmapped.
        if (previewWidth == 0 || previewHeight == 0) return rectInBitmap;
        int left = rectInBitmap.left;
        int right = rectInBitmap.right;
        // Example: in a 720-wide frame a box from 100 to 300 becomes 420 to 620, swapping edges so
        // left stays below right.
        if (mirrored) {
            int mirroredLeft = bitmapWidth - right;
            int mirroredRight = bitmapWidth - left;
            left = mirroredLeft;
            right = mirroredRight;
        }
        // The frame size is already upright, matching the preview orientation.
        float scaleX = previewWidth / (float) bitmapWidth;
        float scaleY = previewHeight / (float) bitmapHeight;
        // Example: a 720x1280 frame on a 1080x1920 preview gives scale 1.5 on both axes, so left
        // 420 maps to 630 and right 620 to 930; top and bottom are scaled but not flipped.
        int mappedLeft = Math.round(left * scaleX);
        int mappedTop = Math.round(rectInBitmap.top * scaleY);
        int mappedRight = Math.round(right * scaleX);
        int mappedBottom = Math.round(rectInBitmap.bottom * scaleY);
        return new Rect(mappedLeft, mappedTop, mappedRight, mappedBottom);
    }

    /**
     * Every listed permission must be granted; one missing permission returns false.
     */
    private boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @SuppressLint("UnsafeOptInUsageError")
    private void processFrame(ImageProxy imageProxy) {
        // Frames without a backing Image are closed at once so the analyser can deliver the next
        // one.
        Image mediaImage = imageProxy.getImage();
        if (mediaImage == null) {
            imageProxy.close();
            return;
        }
        // Width and height are read now, while the frame is still open, because the detector
        // result arrives asynchronously.
        // The sizes are given in the upright frame in which the detector reports its boxes.
        int rotationDegrees = imageProxy.getImageInfo().getRotationDegrees();
        // Example: a 1280x720 frame with rotation 90 reports width 720 and height 1280, the size
        // of the upright frame.
        boolean swap = rotationDegrees == 90 || rotationDegrees == 270;
        int width = swap ? mediaImage.getHeight() : mediaImage.getWidth();
        int height = swap ? mediaImage.getWidth() : mediaImage.getHeight();
        // Passing the rotation lets ML Kit detect on the upright image, so its boxes are in the
        // swapped size computed above.
        InputImage image = InputImage.fromMediaImage(mediaImage, rotationDegrees);
        // The frame is closed in the complete listener, which runs after both success and failure;
        // until it closes, CameraX delivers no new frame.
        faceDetector.process(image)
                .addOnSuccessListener(faces -> onFacesDetected(width, height, faces))
                .addOnFailureListener(e -> LogUtils.logError(TAG, "人脸检测失败: " + e.getMessage()))
                .addOnCompleteListener(task -> imageProxy.close());
    }

    private void onFacesDetected(int width, int height, List<Face> faces) {
        // The detector callback may not be on the UI thread, so results are posted there before
        // any view is touched.
        postFaceResult(faces, width, height);
    }

    private void onCaptureClick(View v) {
        takePhoto();
    }

    private boolean isFaceInGuide(Rect faceRect) {
        // If the guide view is null the rectangle stays empty, so no face can pass the checks.
        Rect guideRect = new Rect();
        if (faceGuide != null) {
            faceGuide.getGlobalVisibleRect(guideRect);
        }
        // 让对准框四个方向各缩进 5%。
        int horizontalInset = (int) (guideRect.width() * GUIDE_MARGIN_RATIO);
        int verticalInset = (int) (guideRect.height() * GUIDE_MARGIN_RATIO);
        // Example: a guide from 100 to 500 across has a 20-pixel inset on each side, so the centre
        // must lie in 120 to 480.
        Rect actualGuideRect = new Rect(
                guideRect.left + horizontalInset,
                guideRect.top + verticalInset,
                guideRect.right - horizontalInset,
                guideRect.bottom - verticalInset
        );

        int faceCenterX = faceRect.centerX();
        int faceCenterY = faceRect.centerY();

        // 人脸中心点需在缩进后的框内
        boolean centerInFrame = faceCenterX >= actualGuideRect.left &&
                faceCenterX <= actualGuideRect.right &&
                faceCenterY >= actualGuideRect.top &&
                faceCenterY <= actualGuideRect.bottom;

        // 人脸矩形需完全位于对准框内
        boolean mostInFrame = faceRect.left >= guideRect.left &&
                faceRect.top >= guideRect.top &&
                faceRect.right <= guideRect.right &&
                faceRect.bottom <= guideRect.bottom;

        // Both tests must pass: the centre near the middle and the whole box inside the guide.
        return centerInFrame && mostInFrame;
    }

    /**
     * This method alone in the shown code switches the capture button on and off, keeping the hint
     * text and the button in step.
     */
    private void showFaceStatus(boolean inFrame) {
        if (inFrame) {
            tipText.setText("很好，现在去拍照");
            captureBtn.setEnabled(true);
        } else {
            tipText.setText("将脸放在线框内");
            captureBtn.setEnabled(false);
        }
    }

    /**
     * Used only to compare faces; a null box counts as zero area.
     */
    private int faceArea(Rect r) {
        if (r == null) return 0;
        return r.width() * r.height();
    }

    private void postFaceResult(List<Face> faces, int width, int height) {
        runOnUiThread(() -> updateFaceGuide(faces, width, height));
    }

    /**
     * Returns null only for an empty list; with any face present it returns one.
     */
    private Face selectLargestFace(List<Face> faces) {
        if (faces.isEmpty()) {
            return null;
        }
        Face largest = faces.get(0);
        int maxArea = faceArea(largest.getBoundingBox());
        for (Face f : faces) {
            int area = faceArea(f.getBoundingBox());
            // A strict comparison keeps the earliest face when two boxes have equal area.
            if (area > maxArea) {
                maxArea = area;
                largest = f;
            }
        }
        return largest;
    }

    private void initFaceDetector() {
        // The two numeric modes are handed straight to the builder.
        FaceDetectorOptions options = new FaceDetectorOptions.Builder()
                .setPerformanceMode(2)
                .setLandmarkMode(2)
                .build();
        faceDetector = FaceDetection.getClient(options);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the analysis thread first; shutting down an executor that openAlbum or
        // compressAndAnalyze already shut down does no harm.
        analysisExecutor.shutdown();
        if (faceDetector != null) faceDetector.close();
        // Unbinding releases the camera; cameraProvider is null if the camera never started, for
        // example when permission was refused.
        if (cameraProvider != null) cameraProvider.unbindAll();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant is read again with hasPermissions rather than from grantResults.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (hasPermissions(CAMERA_PERMISSIONS)) {
                startCamera();
            } else {
                Toast.makeText(this, "需要相机权限才能使用", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_STORAGE_PERMISSION) {
            if (hasPermissions(STORAGE_PERMISSIONS)) {
                // A storage grant resumes the shot the user asked for before the dialog.
                takePhoto();
            } else {
                Toast.makeText(this, "需要存储权限才能保存照片", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Of the FaceView callbacks, only showCommon has a body here; the others are empty because
     * this screen acts only on the upload result.
     */
    @Override
    public void showFaceDataDeleted(BaseResponse baseMvpBean) {

    }

    @Override
    public void showCommon(CommonBean commonBean) {
        // An empty URL leaves the user on the analysing screen with no further action.
        if (!TextUtils.isEmpty(commonBean.getData().getUrl())) {
            // Both the bare path and a version with the server prefix are saved to shared
            // preferences for the next screen to read.
            SpUtils.create().put("imgUrl", commonBean.getData().getUrl());
            SpUtils.create().put("imgUrlHttp", "https://www.server.example/" + commonBean.getData().getUrl());
            LogUtils.logError("FaceCameraActivity====IMG_URL====", SpUtils.create().get("imgUrl", ""));
            // The next screen is opened before this one finishes, so the user moves on and cannot
            // go back to the camera.
            AnswerFaceDeviseActivity.start(this);
            finish();
        }
    }

    @Override
    public void showFaceAnalysisPosted(BaseResponse baseMvpBean) {

    }

    @Override
    public void showFaceHistoryDeleted(BaseResponse baseMvpBean) {

    }

    @Override
    public void showFaceData(FaceDataBean faceDataBean) {

    }

    public void onFaceTestLoaded(FaceTestBean faceTestBean) {

    }

    @Override
    public void showRegion(RegionBean regionBean) {

    }

    @Override
    public void showHomeMyTrain(HomeMyTrainBean homeMyTrainBean) {

    }

    @Override
    public void showFaceHistory(FaceHistoryBean faceHistoryBean) {

    }

    @Override
    public void showFaceAnalysis(FaceAnalysisBean faceAnalysisBean) {

    }

    @Override
    public void showUserFace(UserFaceBean userFaceBean) {

    }

    public void onUserInfoLoaded(UserInfoBean userInfoBean) {

    }

    public void onFaceNumLoaded(FaceNumBean faceNumBean) {

    }

    @Override
    public void showFaceYogaHall(FaceYogaHallBean faceYogaHallBean) {

    }

    @Override
    public void showMagic(MagicBean magicBean) {

    }

}
