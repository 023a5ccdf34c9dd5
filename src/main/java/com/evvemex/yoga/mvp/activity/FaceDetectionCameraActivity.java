/*
 * Shows a CameraX preview, runs ML Kit face detection on live frames, and enables the capture
 * button only while the largest face sits inside an on-screen guide. Frames are analysed on a
 * single worker thread. Results are posted to the UI thread, scaled into preview pixels and tested
 * against the guide view's bounds. Capturing needs storage permission and saves a JPEG through
 * MediaStore. That file is then rewritten in place, rotated by its EXIF orientation and flipped
 * horizontally, before the media scanner is asked to index it.
 */
package com.evvemex.yoga.mvp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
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
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.util.LogUtils;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 简单的人脸检测相机活动
 * 只有检测到人脸时才允许拍照
 */
public class FaceDetectionCameraActivity extends BaseActivity  {

    private static final String TAG = "FaceDetectionCameraActivity";

    // 权限请求码
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 100;
    /**
     * The two request codes let onRequestPermissionsResult tell the camera request, which closes
     * the activity on denial, from the storage request, which retries the capture on grant.
     */
    private static final int STORAGE_PERMISSION_REQUEST_CODE = 101;

    // 权限列表
    private static final String[] CAMERA_PERMISSIONS = {
            Manifest.permission.CAMERA
    };

    /**
     * Both must be granted before a photo is saved; hasPermissions stops at the first one that is
     * missing.
     */
    private static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Each side of the guide moves inward by (1 - 0.85) / 2 = 7.5% of the guide's width or height,
     * so the inner box keeps 85% of each dimension.
     */
    private static final float FACE_GUIDE_SCALE = 0.85f; // 内框相对引导框的缩放比例
    /**
     * Starting value of mirrored; while it is true, mapRectToPreview flips detector x coordinates
     * across the frame width.
     */
    private static final boolean DEFAULT_MIRROR = true;

    @BindView(R.id.previewView)
    PreviewView previewView;

    @BindView(R.id.tipText)
    TextView tipText;


    @BindView(R.id.captureBtn)
    ImageButton captureBtn;

    @BindView(R.id.albumBtn)
    ImageButton albumBtn;

    @BindView(R.id.faceGuide)
    ImageView faceGuide;

    // CameraX相关
    private ImageCapture imageCapture;
    /**
     * Set only when the provider future completes on the main thread; onDestroy uses it to unbind
     * all use cases.
     */
    private ProcessCameraProvider cameraProvider;
    /**
     * The single worker thread that runs analyzeImage; it is created in initView and shut down in
     * onDestroy.
     */
    private ExecutorService executor;

    // 人脸检测器
    private FaceDetector faceDetector;



    private boolean mirrored = DEFAULT_MIRROR;
    /**
     * Holds the last verdict of isFaceInGuide, starting at false. Each new verdict is compared
     * with it, so the hint text and the button state are rewritten only when the verdict flips.
     */
    private boolean faceInGuide = false;

    /**
     * Preview view size in pixels. Both stay 0 until the first layout pass, and while either is 0,
     * mapRectToPreview returns detector rects unscaled.
     */
    private int previewWidth;
    private int previewHeight;
    /**
     * Display rotation in degrees (0, 90, 180 or 270), read once in initView. Dividing it by 90
     * turns it back into the 0 to 3 Surface rotation index that the CameraX builders take, for
     * example 270 / 90 = 3.
     */
    private int displayRotation;

    /**
     * Starts the activity from the given context, with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FaceDetectionCameraActivity.class);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_face_detection_camera;
    }

    @Override
    public void initView() {

        // Read before the camera starts, because every use case's target rotation is derived from
        // it.
        displayRotation = readDisplayRotation();

        // The detector has to exist before the first frame arrives, since analyzeImage uses it
        // directly.
        initFaceDetector();

        // 检查权限并启动相机
        if (hasPermissions(CAMERA_PERMISSIONS)) {
            // If the permission is already held the camera starts now; otherwise
            // onRequestPermissionsResult starts it after the user answers.
            startCamera();
        } else {
            ActivityCompat.requestPermissions(this, CAMERA_PERMISSIONS, CAMERA_PERMISSION_REQUEST_CODE);
        }
        captureBtn.setOnClickListener(this::onCaptureClick);
        albumBtn.setOnClickListener(this::onAlbumClick);
        // startCamera attaches the analyzer inside a listener posted to the main executor, so this
        // assignment runs before that listener reads the field.
        executor = Executors.newSingleThreadExecutor();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }





    @SuppressLint("LongLogTag")
    private void startCamera() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
        // getInstance returns a future, and all binding happens in its listener on the main thread
        // once the provider is ready.
        cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(() -> {
            try {
                cameraProvider = cameraProviderFuture.get();
                // 创建预览
                Preview preview = new Preview.Builder()
                        .setTargetRotation(displayRotation / 90)
                        .build();

                // 设置预览
                preview.setSurfaceProvider(previewView.getSurfaceProvider());

                // 创建拍照
                imageCapture = new ImageCapture.Builder()
                        .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                        .setTargetRotation(displayRotation / 90)
                        .build();

                // 创建图像分析

                ImageAnalysis imageAnalysis = new ImageAnalysis.Builder()
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST) // 只保留最新一帧，避免堆积
                        .setTargetResolution(new Size(1280, 720)) // 指定固定分辨率（宽x高），根据相机支持情况调整
                        .setTargetRotation(displayRotation / 90)
                        .build();

                // Every frame goes to analyzeImage on the worker thread. With keep-only-latest,
                // the next frame is delivered only after the previous ImageProxy has been closed.
                imageAnalysis.setAnalyzer(executor, imageProxy ->
                        analyzeImage(
                                imageProxy
                        )
                );

                CameraSelector cameraSelector = new CameraSelector.Builder()
                        .requireLensFacing(0)
                        .build();
                // 绑定到生命周期
                cameraProvider.unbindAll();
                // unbindAll runs first, so a repeated call to startCamera starts from an empty
                // binding. Binding to this activity ties the camera to its lifecycle.
                cameraProvider.bindToLifecycle(
                        this,
                        cameraSelector,
                        preview,
                        imageAnalysis,
                        imageCapture);

                // The listener fires after every layout pass, so previewWidth and previewHeight
                // follow later resizes, not only the first layout.
                previewView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                    updatePreviewSize();
                });
            } catch (ExecutionException | InterruptedException e) {
                // Only a failed provider future ends up here; a toast is shown, but the activity
                // stays open.
                LogUtils.logError(TAG, "相机初始化失败: " + e.getMessage());
                Toast.makeText(this, "相机启动失败", Toast.LENGTH_SHORT).show();
            }
        }, ContextCompat.getMainExecutor(this));
    }
    @SuppressLint("UnsafeOptInUsageError")
    private void analyzeImage(ImageProxy image) {
        // getImage can return null; the proxy is closed at once so that the analyzer keeps
        // receiving frames.
        android.media.Image mediaImage = image.getImage();
        if (mediaImage == null) {
            image.close();
            return;
        }

        // 按图像旋转角度换算后的帧尺寸（与检测框同一坐标空间）
        int rotationDegrees = image.getImageInfo().getRotationDegrees();
        // At 90 or 270 degrees the detector works on the upright image, so width and height swap.
        // For example, a 1280x720 buffer at 90 gives frameW 720 and frameH 1280.
        boolean swapped = rotationDegrees == 90 || rotationDegrees == 270;
        int frameW = swapped ? mediaImage.getHeight() : mediaImage.getWidth();
        // Frame size in the rotated space of the detector boxes. It is captured for the rect
        // mapping that runs later on the UI thread.
        int frameH = swapped ? mediaImage.getWidth() : mediaImage.getHeight();

        // 构建检测输入
        InputImage input = InputImage.fromMediaImage(mediaImage, rotationDegrees);

        // Detection runs asynchronously. The proxy is closed in the complete listener, after
        // either success or failure, because the media image has to stay valid while ML Kit reads
        // it.
        faceDetector.process(input)
                .addOnSuccessListener(faces -> {
                   handleFaceResults(frameW, frameH, faces);
                })
                .addOnFailureListener(e -> LogUtils.logError(TAG, "人脸检测失败: " + e.getMessage()))
                .addOnCompleteListener(task -> image.close());
    }



    /**
     * 打开相册功能
     */
    private void openAlbum() {
        // 这里可以根据您的需求实现打开相册的功能
        // 比如打开系统图库Activity，或者显示自定义相册
        Toast.makeText(this,"打开相册功能", Toast.LENGTH_SHORT).show();
    }



    /**
     * 拍照功能
     */
    private void takePhoto() {
        // 检查存储权限
        if (!hasPermissions(STORAGE_PERMISSIONS)) {
            // Returns right after asking; onRequestPermissionsResult calls takePhoto again if both
            // permissions end up granted.
            ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, STORAGE_PERMISSION_REQUEST_CODE);
            return;
        }

        // Null until startCamera's listener has bound the use cases, so an early tap does nothing.
        if (imageCapture == null) {
            return;
        }

        // 生成文件名
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // The name is FACE_ plus a yyyyMMdd_HHmmss stamp in the default locale, so two captures in
        // the same second get the same display name.
        String fileName = "FACE_" + timeStamp + ".jpg";

        // 创建输出文件
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        // From Android 10 the MediaStore row gets a relative path under Pictures/FaceCamera.
        // Earlier versions need the absolute file path in DATA, and the directory is created
        // before that path is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/FaceCamera");
        } else {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "FaceCamera");
            if (!dir.exists()) dir.mkdirs();
            contentValues.put(MediaStore.MediaColumns.DATA, new File(dir, fileName).getAbsolutePath());
        }

        // ImageCapture inserts a new MediaStore row with these values and writes the JPEG into it;
        // the resulting URI comes back in onImageSaved.
        ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(
                getContentResolver(),
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
        ).build();
        // The callbacks run on the main executor, so mirrorPhoto decodes and re-encodes the photo
        // on the UI thread.
        imageCapture.takePicture(
                outputFileOptions,
                ContextCompat.getMainExecutor(this),
                new ImageCapture.OnImageSavedCallback() {
                    @RequiresApi(api = Build.VERSION_CODES.N)
                    @Override
                    public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                        // 2.1 先做镜像翻转处理
                        Uri savedUri = outputFileResults.getSavedUri();
                        // If the URI is null, nothing is rewritten, scanned or reported.
                        if (savedUri != null) {
                            // This runs before the scan, so the file that gets indexed already
                            // holds the rotated, mirrored pixels.
                            mirrorPhoto(savedUri);
                            LogUtils.logError(TAG, "图片url====照片保存路径==== " + resolveFilePath(savedUri));



                            // 2.3 通知系统库重新扫描文件
                            MediaScannerConnection.scanFile(FaceDetectionCameraActivity.this,
                                    new String[]{savedUri.getPath()}, null,
                                    (path, uri) -> runOnUiThread(() -> showSavedToast()));
                        }
                    }

                    @Override
                    public void onError(@NonNull ImageCaptureException exception) {
                        LogUtils.logError(TAG, "拍照失败: " + exception.getMessage());
                        // This callback already runs on the main executor, so runOnUiThread shows
                        // the toast immediately.
                        runOnUiThread(() -> showCaptureFailedToast());
                    }

                    private void showSavedToast() {
                        Toast.makeText(FaceDetectionCameraActivity.this, "照片已保存至相册", Toast.LENGTH_SHORT).show();
                    }

                    private void showCaptureFailedToast() {
                        Toast.makeText(FaceDetectionCameraActivity.this, "拍照失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Both branches check the permissions again rather than reading grantResults.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            if (hasPermissions(CAMERA_PERMISSIONS)) {
                startCamera();
            } else {
                Toast.makeText(this, "需要相机权限才能使用", Toast.LENGTH_SHORT).show();
                // Denying the camera permission closes the activity.
                finish();
            }
        } else if (requestCode == STORAGE_PERMISSION_REQUEST_CODE) {
            if (hasPermissions(STORAGE_PERMISSIONS)) {
                // A granted storage request resumes the capture the user had asked for.
                takePhoto();
            } else {
                Toast.makeText(this, "需要存储权限才能保存照片", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown accepts no new frames but lets a frame that is already being analysed finish.
        executor.shutdown();
        if (faceDetector != null) {
            faceDetector.close();
        }
        // The null check covers a destroy that happens before the provider future completed.
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }


    }

    private void onCaptureClick(View v) {
        takePhoto();
    }

    private void onAlbumClick(View v) {
        openAlbum();
    }

    private void updatePreviewSize() {

        // The sizes come from the view rather than the camera stream, so they are in preview
        // pixels.
        previewWidth = previewView.getWidth();
        previewHeight = previewView.getHeight();
        LogUtils.logError(TAG,"预览尺寸: " + previewWidth + "x" + previewHeight);
    }

    /**
     * Converts the Surface rotation constant to degrees; any unknown value falls back to 0.
     */
    private int readDisplayRotation() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int rotation = wm.getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:   return 0;
            case Surface.ROTATION_90:  return 90;
            case Surface.ROTATION_180: return 180;
            case Surface.ROTATION_270: return 270;
            default: return 0;
        }
    }



    /**
     * Builds the one detector that every frame shares; onDestroy closes it.
     */
    private void initFaceDetector() {
        FaceDetectorOptions options = new FaceDetectorOptions.Builder()
                .setPerformanceMode(2)
                .setLandmarkMode(2)
                .build();

        faceDetector = FaceDetection.getClient(options);
    }

    private void handleFaceResults(int inputW, int inputH, List<Face> faces) {
        dispatchFaceResults(faces, inputW, inputH);
    }
    /**
     * Posts to the UI thread because updateFaceGuideState changes views.
     */
    private void dispatchFaceResults(List<Face> faces, int inputW, int inputH) {
        runOnUiThread(() -> updateFaceGuideState(faces, inputW, inputH));
    }

    /**
     * An empty list always forces the not-in-guide hint. A non-empty list changes the hint only
     * when the verdict differs from faceInGuide. For example, a face entering the guide gives true
     * and the hint updates; it stays and nothing changes; it leaves, giving false, and the hint
     * updates again.
     */
    private void updateFaceGuideState(List<Face> faces, int inputW, int inputH) {
        if (faces.isEmpty()) {
            faceInGuide = false;
            updateCaptureHint(false);
            return;
        }
        Face largest = pickLargestFace(faces);
        if (largest == null) {
            updateCaptureHint(false);
            return;
        }

        // Only the largest face is tested, so a smaller face sitting inside the guide is ignored.
        Rect mapped = mapRectToPreview(largest.getBoundingBox(), inputW, inputH);
        boolean inside = isFaceInGuide(mapped);

        if (inside != faceInGuide) {
            faceInGuide = inside;
            updateCaptureHint(faceInGuide);
        }
    }

    /**
     * Maps a detector rect from frame pixels to preview pixels. It first mirrors across the frame
     * width, then scales x and y separately. The frame size is already in the detector's rotated
     * space. Example at 0 degrees: a 1280x720 frame and a 640x360 preview give a scale of 0.5.
     * Rect (100,200,300,400) mirrors to (980,200,1180,400) and maps to (490,100,590,200).
     */
    private Rect mapRectToPreview(Rect r, int inputW, int inputH) {
        // Before the first layout the rect is returned in frame pixels, unscaled.
        if (previewWidth == 0 || previewHeight == 0) return r;

        int l = r.left;
        int t = r.top;
        int rt = r.right;
        int b = r.bottom;

        // 先做镜像
        if (mirrored) { int tmp = l; l = inputW - rt; rt = inputW - tmp; }

        // 输入尺寸已按图像旋转换算，宽高直接对应
        float scaleX = (float) previewWidth / inputW;
        // x and y scale separately, so when the preview's aspect ratio differs from the frame's,
        // the mapped box is stretched rather than cropped.
        float scaleY = (float) previewHeight / inputH;

        return new Rect(
                Math.round(l * scaleX),
                Math.round(t * scaleY),
                Math.round(rt * scaleX),
                Math.round(b * scaleY)
        );
    }

    /**
     * A face passes only if its center lies in the inner box and its whole rect lies within the
     * guide. For example, a guide at (100,200,510,700) is 410x500; the insets are 30 and 37,
     * truncated from 30.75 and 37.5, which gives an inner box of (130,237,480,663).
     */
    private boolean isFaceInGuide(Rect faceInPreview) {
        Rect guide = new Rect();
        // getGlobalVisibleRect gives the guide's bounds in window coordinates, and these are
        // compared directly with the face rect.
        faceGuide.getGlobalVisibleRect(guide);

        // inner 矩形（引导框按 FACE_GUIDE_SCALE 缩小，四边各向内收缩宽高乘以 (1 - FACE_GUIDE_SCALE) / 2）
        int innerLeft   = guide.left   + (int) (guide.width()  * (1 - FACE_GUIDE_SCALE) / 2);
        int innerTop    = guide.top    + (int) (guide.height() * (1 - FACE_GUIDE_SCALE) / 2);
        int innerRight  = guide.right  - (int) (guide.width()  * (1 - FACE_GUIDE_SCALE) / 2);
        int innerBottom = guide.bottom - (int) (guide.height() * (1 - FACE_GUIDE_SCALE) / 2);

        boolean centerInside =
                faceInPreview.centerX() >= innerLeft &&
                        faceInPreview.centerX() <= innerRight &&
                        faceInPreview.centerY() >= innerTop &&
                        faceInPreview.centerY() <= innerBottom;

        // 保持整体在外框内，避免溢出
        boolean notOverflow =
                faceInPreview.left   >= guide.left &&
                        faceInPreview.top    >= guide.top &&
                        faceInPreview.right  <= guide.right &&
                        faceInPreview.bottom <= guide.bottom;

        return centerInside && notOverflow;
    }


    private Face pickLargestFace(List<Face> faces) {
        if (faces.isEmpty()) return null;
        Face best = faces.get(0);
        int bestArea = rectArea(best.getBoundingBox());
        // Only a strictly larger area replaces best, so when areas tie the earlier face is kept.
        for (Face f : faces) {
            int area = rectArea(f.getBoundingBox());
            if (area > bestArea) {
                best = f;
                bestArea = area;
            }
        }
        return best;
    }

    private int rectArea(Rect r) {
        // A missing box counts as area 0.
        if (r == null) return 0;
        return r.width() * r.height();
    }

    /**
     * Keeps the tip text and the capture button in step: the button is enabled only while the face
     * is judged to be inside the guide.
     */
    private void updateCaptureHint(boolean faceDetected) {
        if (faceDetected) {
            tipText.setText("很好，现在去拍照");


            captureBtn.setEnabled(true);

        } else {
            tipText.setText("将脸放在线框内");


            captureBtn.setEnabled(false);

        }
    }

    /**
     * 检查权限
     */
    private boolean hasPermissions(String[] permissions) {
        // Returns false at the first permission that is not granted; an empty array returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** 读取拍照后的EXIF方向并获取旋转角度 */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private int readExifRotation(Uri uri) {
        // Below API 24 this returns 0, so the photo is treated as upright.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return 0;
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            ExifInterface exif = new ExifInterface(in);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            int rotateDegrees = 0;
            // Only the three pure rotations map to degrees; every other orientation value, flipped
            // ones included, counts as 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotateDegrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotateDegrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotateDegrees = 270;
                    break;
                default:
                    rotateDegrees = 0;
                    break;
            }
            return rotateDegrees;

        } catch (IOException e) {
            LogUtils.logError(TAG, "获取图片旋转角度失败: " + e.getMessage());
            // A read failure also gives 0, so the photo is still mirrored but not rotated.
            return 0;
        }
    }


    @SuppressLint("LongLogTag")
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void mirrorPhoto(Uri uri) {
        try {
            // 1. 读取原始图片的旋转信息
            int rotateDegrees = readExifRotation(uri);

            // 2. 读取原始Bitmap
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            // Without a bitmap, the saved photo is left as it was captured.
            if (bitmap == null) {
                LogUtils.logError(TAG, "无法获取图片Bitmap");
                return;
            }

            // 3. 创建转换矩阵（同时处理旋转和镜像）
            Matrix matrix = new Matrix();

            // 应用原始旋转角度
            if (rotateDegrees != 0) {
                // Rotation is applied first and the flip second, so the mirror acts on the upright
                // image; createBitmap sizes its result to the transformed bounds, so 90 degrees
                // turns 4000x3000 into 3000x4000.
                matrix.postRotate(rotateDegrees);
            }

            // 在旋转的基础上进行镜像
            matrix.postScale(-1f, 1f, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);

            // 4. 应用变换（包括旋转和镜像）
            Bitmap transformedBitmap = Bitmap.createBitmap(
                    bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true
            );

            // 5. 保存处理后的图片
            OutputStream outputStream = getContentResolver().openOutputStream(uri);
            // Writes back to the same URI at quality 100, replacing the captured JPEG with the
            // rotated, mirrored pixels; a null stream leaves the original file unchanged.
            if (outputStream != null) {
                transformedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
                outputStream.close();
            }

            // 6. 释放Bitmap资源
            bitmap.recycle();
            transformedBitmap.recycle();

            LogUtils.logError(TAG, "图片翻转处理完成，旋转角度：" + rotateDegrees);

        } catch (IOException e) {
            LogUtils.logError(TAG, "图片翻转失败: " + e.getMessage());
        }
    }


    private String resolveFilePath(Uri uri) {
        if (uri == null) return null;
        // A content URI is resolved through the DATA column. If there is no row, the query fails,
        // or the URI has another scheme, the URI's own path is returned.
        if ("content".equals(uri.getScheme())) {
            String[] proj = {MediaStore.Images.Media.DATA};
            try (android.database.Cursor cursor = getContentResolver().query(uri, proj, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int idx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    return cursor.getString(idx);
                }
            } catch (Exception e) {
                LogUtils.logError(TAG, "获取图片路径失败: " + e.getMessage());
            }
        } else if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        return uri.getPath();
    }

}
