/*
 * Shows a face photo, lets the user retake it with the camera, and uploads it on save, then hands
 * the saved record to PhotoRecordFinishActivity. The path arrives as an intent extra in initView
 * and is kept in compressPath, which each camera capture replaces and the save button reads.
 * Saving calls presenter.sendCommonRequest; its reply comes back in showCommon, which passes the
 * returned URL to presenter.loadUserFace, whose reply comes back in showUserFace. When that reply
 * has both an image and a time, the record screen opens and this one closes. Of the FaceView
 * callbacks, only showCommon and showUserFace do any work.
 */
package com.evvemex.yoga.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseMvpActivity;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.presenter.FacePresenter;
import com.evvemex.yoga.mvp.view.FaceView;
import com.evvemex.yoga.util.EventBusUtils;
import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.util.SpUtils;
import com.evvemex.yoga.util.StatsUtils;
import com.evvemex.yoga.mvp.bean.CommonBean;
import com.evvemex.yoga.mvp.bean.FaceAnalysisBean;
import com.evvemex.yoga.mvp.bean.FaceDataBean;
import com.evvemex.yoga.mvp.bean.FaceHistoryBean;
import com.evvemex.yoga.mvp.bean.FaceYogaHallBean;
import com.evvemex.yoga.mvp.bean.HomeMyTrainBean;
import com.evvemex.yoga.mvp.bean.MagicBean;
import com.evvemex.yoga.mvp.bean.RegionBean;
import com.evvemex.yoga.mvp.bean.UserFaceBean;
import com.evvemex.yoga.widget.ImageEngineFactory;
import com.evvemex.yoga.widget.MessageEvent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.List;

/**
 * 拍摄-进程中
 */
public class PhotoFinishActivity extends BaseMvpActivity<FacePresenter> implements FaceView {

    @BindView(R.id.photo_img)
    ImageView photoImg;
    @BindView(R.id.common_middle_title)
    TextView commonMiddleTitle;
    /**
     * Path of the image that save will upload; null when the "picPath" extra is missing, and
     * replaced by every camera capture.
     */
    private String compressPath = "";
    /**
     * Stays -1 unless the "type" extra is set; only the value 0 makes showUserFace call
     * updateFaceState.
     */
    private int pageType = -1;

    /**
     * The "type" and "picPath" keys must match the ones initView reads back.
     */
    public static void start(Activity activity, int type, String picPath) {
        Intent intent = new Intent(activity, PhotoFinishActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("picPath", picPath);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        commonMiddleTitle.setText("魔镜空间");
        // The presenter is created and attached here, so clicks and callbacks need initView to
        // have run first.
        presenter = new FacePresenter();
        presenter.attachView(this, this);
        if (getIntent() != null) {
            // getIntExtra returns the current -1 when the extra is absent.
            pageType = getIntent().getIntExtra("type", pageType);
            compressPath = getIntent().getStringExtra("picPath");
            File file = null;
            // The null check keeps new File(null) from throwing NullPointerException; Glide then
            // gets a null model instead.
            if (compressPath != null)
                file = new File(compressPath);
            Glide.with(this)
                    .load(file)
                    .error(R.mipmap.bg_pic_def)
                    .centerCrop()
                    .into(photoImg);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_finish;
    }

    @Override
    public void showHomeMyTrain(HomeMyTrainBean bean) {

    }

    @Override
    public void showRegion(RegionBean bean) {

    }

    @Override
    public void showFaceData(FaceDataBean bean) {

    }

    @Override
    public void showFaceYogaHall(FaceYogaHallBean bean) {

    }

    @Override
    public void showFaceHistory(FaceHistoryBean bean) {

    }

    @Override
    public void showMagic(MagicBean bean) {

    }

    @Override
    public void showCommon(CommonBean bean) {
        // 如果没数据，异常
        if (!TextUtils.isEmpty(bean.getData().getUrl())) {
            String url = bean.getData().getUrl();
            LogUtils.logInfo("url", url);
            // The answer to loadUserFace arrives in showUserFace.
            presenter.loadUserFace(url);
            // Event code 2 is posted right after the request is sent, without waiting for its
            // reply.
            EventBusUtils.post(new MessageEvent(2));
        }
    }

    @Override
    public void showFaceHistoryDeleted(BaseResponse baseResponse) {

    }

    @Override
    public void showFaceAnalysis(FaceAnalysisBean bean) {

    }

    @Override
    public void showFaceDataDeleted(BaseResponse bean) {

    }

    @Override
    public void showUserFace(UserFaceBean bean) {
        // Runs before the data check below, so the state update happens even when the reply has no
        // usable record; the stored collectionId defaults to -1 when it was never saved.
        if (pageType == 0)
            presenter.updateFaceState(SpUtils.create().get("collectionId", -1));

        if (bean.getData() != null) {
            // Both fields are required because they become the image and time extras of
            // PhotoRecordFinishActivity; if either is empty, nothing happens.
            if (!TextUtils.isEmpty(bean.getData().getFace_image()) && !TextUtils.isEmpty(bean.getData().getCreatetime())) {
                //跳转生成页面
                PhotoRecordFinishActivity.launch(this, bean.getData().getFace_image(), bean.getData().getCreatetime());
                EventBusUtils.post(new MessageEvent(333));
                // Closing here means Back on the record screen does not return to this photo.
                finish();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // The pause and end calls pair with the resume and start calls in onResume.
        StatsUtils.pausePage(this);
        StatsUtils.endPage(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatsUtils.resumePage(this);
        StatsUtils.startPage(this);
    }

    @OnClick({R.id.fl_back, R.id.tv_camera, R.id.btn_save})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.fl_back) {
            finish();
        } else if (id == R.id.tv_camera) {
            openCameraPicker();
        } else if (id == R.id.btn_save) {
            // Sends whichever path is current: the one from the intent, or the one from the latest
            // capture.
            presenter.sendCommonRequest(compressPath);
        }
    }


    @Override
    public void showFaceAnalysisPosted(BaseResponse baseResponse) {

    }

    //打开相机
    private void openCameraPicker() {
        // Opens the camera directly rather than a gallery; the front camera can be chosen, and
        // images are compressed at quality 80 unless they are under 100 KB.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(ImageEngineFactory.create())// 外部传入图片加载引擎，必传项
                .isCameraAroundState(true)// 是否需要支持前置摄像头功能
                .isCompress(true) // 是否压缩
                .minimumCompressSize(100) // 小于多少kb的图片不压缩
                .compressQuality(80) // 压缩质量
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only logs each captured item; the code after the loop uses the first
                        // item alone.
                        for (LocalMedia media : result) {
                            LogUtils.logInfo(TAG, "是否压缩:" + media.isCompressed());
                            LogUtils.logInfo(TAG, "压缩:" + media.getCompressPath());
                            LogUtils.logInfo(TAG, "原图:" + media.getPath());
                            LogUtils.logInfo(TAG, "是否裁剪:" + media.isCut());
                            LogUtils.logInfo(TAG, "裁剪:" + media.getCutPath());
                            LogUtils.logInfo(TAG, "是否开启原图:" + media.isOriginal());
                            LogUtils.logInfo(TAG, "原图路径:" + media.getOriginalPath());
                            LogUtils.logInfo(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                            LogUtils.logInfo(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                            LogUtils.logInfo(TAG, "Size: " + media.getSize());
                        }
                        // 拍照后图片路径
                        compressPath = result.get(0).getCompressPath();
                        // 原图路径，仅用于日志
                        final String realPath = result.get(0).getRealPath().toLowerCase();
                        // compressPath has already been overwritten, so when it is empty the
                        // preview keeps the previous image while save would send the new, empty
                        // value.
                        if (!TextUtils.isEmpty(compressPath)) {
                            File cameraPath = new File(compressPath);
                            Glide.with(PhotoFinishActivity.this)
                                    .load(cameraPath)
                                    .placeholder(R.color.black_1A)
                                    .error(R.mipmap.bg_pic_def)
                                    .centerCrop()
                                    .into(photoImg);
                        }
                        LogUtils.logInfo("CompressPath==================",compressPath);
                        LogUtils.logInfo("Path==================",realPath);

                    }

                    @Override
                    public void onCancel() {
                        // Cancelling the camera closes this whole screen, not just the picker.
                        finish();
                    }
                });
    }


}
