/*
 * Screen that starts a face test by getting one photo, uploading it and opening the analysis
 * screen. A tap on either photo button shows a selection popup. A MessageEvent with code 777 opens
 * the gallery picker, and code 888 opens the camera. Either picker hands its compressed image path
 * to presenter.sendCommonRequest. The presenter answers through showCommon, which saves the
 * returned URL in preferences under "imgUrl" and launches FaceAnalyzingActivity. initData must run
 * before any of this, since it registers for events and creates the presenter. onDestroy
 * unregisters. The remaining FaceView callbacks are left empty on this screen.
 */
package com.evvemex.yoga.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.base.BaseApplication;
import com.evvemex.yoga.base.BaseMvpActivity;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.view.FaceView;
import com.evvemex.yoga.presenter.FacePresenter;
import com.evvemex.yoga.util.ActionHelper;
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
import com.evvemex.yoga.mvp.bean.UserInfoBean;
import com.evvemex.yoga.widget.ImageEngineFactory;
import com.evvemex.yoga.widget.MessageEvent;
import com.evvemex.yoga.widget.SelectPopup;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FaceTestActivity extends BaseMvpActivity<FacePresenter> implements FaceView {

    /**
     * Assigned by FaceTestActivity_ViewBinding, which also routes its clicks to onViewClicked.
     */
    @BindView(R.id.login_btn)
    RelativeLayout loginBtn;
    /**
     * These hold the last compressed path sent for upload. They stay empty until a
     * picture has been chosen.
     */
    private String galleryPath = "";
    private String cameraPath = "";

    /**
     * Initializes OneKeyLoginManager with the application context. The phone-info request is
     * nested inside the init callback, so it runs only after init has reported a status. Both
     * callbacks only log their code and result, and nothing in this class waits on them.
     */
    private void initShanYan() {
        OneKeyLoginManager.getInstance().init(BaseApplication.getApp(), "YOUR_SHANYAN_APP_ID", new InitListener() {
            @Override
            public void getInitStatus(int stateCode, String result) {
                LogUtils.logInfo("StartActivity", "初始化： code==" + stateCode + "   result==" + result);
                OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
                    @Override
                    public void getPhoneInfoStatus(int code, String result) {
                        LogUtils.logInfo("StartActivity", "预取号： code==" + code + "   result==" + result);
                    }
                });
            }
        });
    }

    /**
     * Opens this screen with a bare intent that carries no extras.
     */
    public static void start(Activity context) {
        Intent starter = new Intent(context, FaceTestActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain login_btn and the two numeric ids bound in
        // FaceTestActivity_ViewBinding, or binding throws.
        return R.layout.activity_face_test;
    }

    /**
     * 打开相册
     */
    private void openGalleryPicker() {

        // This picks a single image with no camera tile, so photos taken with the camera only
        // arrive through openCameraPicker. Compression is on: minimumCompressSize(100) leaves small
        // files alone, and compressQuality(40) applies to the rest.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(ImageEngineFactory.create())
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(false)//[PictureConfig.SINGLE模式下]是否直接返回
                .isPreviewImage(false)//是否可预览图片
                .imageSpanCount(4)
                .isCompress(true)
                .minimumCompressSize(100)
                .compressQuality(40)
                .isCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    // Receives the picked images. The loop below logs each of them, but only the
                    // first entry is used for the upload.
                    @Override
                    public void onResult(List<LocalMedia> result) {

                        // Logging only: each field of each returned item is written out for
                        // diagnosis, and none of it affects the upload.
                        for (LocalMedia media : result) {
                            LogUtils.logInfo(BaseActivity.TAG, "是否压缩:" + media.isCompressed());
                            LogUtils.logInfo(BaseActivity.TAG, "压缩:" + media.getCompressPath());
                            LogUtils.logInfo(BaseActivity.TAG, "原图:" + media.getPath());
                            LogUtils.logInfo(BaseActivity.TAG, "是否裁剪:" + media.isCut());
                            LogUtils.logInfo(BaseActivity.TAG, "裁剪:" + media.getCutPath());
                            LogUtils.logInfo(BaseActivity.TAG, "是否开启原图:" + media.isOriginal());
                            LogUtils.logInfo(BaseActivity.TAG, "原图路径:" + media.getOriginalPath());
                            LogUtils.logInfo(BaseActivity.TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                            LogUtils.logInfo(BaseActivity.TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                            LogUtils.logInfo(BaseActivity.TAG, "Size: " + media.getSize());
                        }

                        // Only the compressed path is uploaded. It is stored and passed to the
                        // presenter as it is. The result arrives in showCommon.
                        if (!TextUtils.isEmpty(result.get(0).getCompressPath())) {
                            galleryPath = result.get(0).getCompressPath();
                            presenter.sendCommonRequest(galleryPath);
                            LogUtils.logInfo("打开图库压缩后路径==================", result.get(0).getCompressPath());
                        }
                    }

                    // Cancelling leaves both stored paths unchanged and sends nothing.
                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * asCustom hands the builder's settings, drag enabled and destroy on dismiss, to the popup, so
     * it has to run before show. Because the popup is destroyed on dismiss, each tap builds a new
     * SelectPopup.
     */
    private void showSelectPopup() {
        final XPopup.Builder builder = new XPopup.Builder(this);
        builder.moveUpToKeyboard(false);
        builder.enableDrag(true);
        builder.isDestroyOnDismiss(true);
        BasePopupView selectPopup = new SelectPopup(this, 0);
        builder.asCustom(selectPopup);
        selectPopup.show();
    }

    /**
     * 单独拍照
     */
    private void openCameraPicker() {
        // Uses the same compression thresholds as the gallery picker, so files from either source
        // reach the upload under the same size rules.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(ImageEngineFactory.create())
                .isCameraAroundState(true)
                .isCompress(true)
                .minimumCompressSize(100)
                .compressQuality(40)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    // The result is handled the same way as the gallery result: every item is
                    // logged, and only the first one's compressed path can start an upload.
                    @Override
                    public void onResult(List<LocalMedia> result) {


                        for (LocalMedia media : result) {
                            LogUtils.logInfo(BaseActivity.TAG, "是否压缩:" + media.isCompressed());
                            LogUtils.logInfo(BaseActivity.TAG, "压缩:" + media.getCompressPath());
                            LogUtils.logInfo(BaseActivity.TAG, "原图:" + media.getPath());
                            LogUtils.logInfo(BaseActivity.TAG, "是否裁剪:" + media.isCut());
                            LogUtils.logInfo(BaseActivity.TAG, "裁剪:" + media.getCutPath());
                            LogUtils.logInfo(BaseActivity.TAG, "是否开启原图:" + media.isOriginal());
                            LogUtils.logInfo(BaseActivity.TAG, "原图路径:" + media.getOriginalPath());
                            LogUtils.logInfo(BaseActivity.TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                            LogUtils.logInfo(BaseActivity.TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                            LogUtils.logInfo(BaseActivity.TAG, "Size: " + media.getSize());
                        }
                        // As in the gallery path, only the compressed path is stored
                        // and uploaded.
                        if (!TextUtils.isEmpty(result.get(0).getCompressPath())) {
                            cameraPath = result.get(0).getCompressPath();
                            presenter.sendCommonRequest(cameraPath);
                            LogUtils.logInfo("拍照压缩==================", result.get(0).getCompressPath());
                        }
                    }

                    // Cancelling the camera leaves cameraPath unchanged and sends no request.
                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Order matters. The bus registration is what lets the 777 and 888 events open a picker, and
     * the presenter must be attached before a picker result calls presenter.sendCommonRequest.
     */
    @Override
    public void initData() {
        initShanYan();
        EventBusUtils.register(this);
        presenter = new FacePresenter();
        presenter.attachView(this, this);
    }

    /**
     * Other presenter results have no use on this screen. This callback and the other empty ones
     * below exist only to satisfy FaceView.
     */
    @Override
    public void showFaceYogaHall(FaceYogaHallBean bean) {
    }

    /**
     * Upload callback for sendCommonRequest. An empty URL does nothing. Otherwise the preference
     * keeps the bare returned path, while the launched screen gets the fixed host string plus that
     * path. For example, "/a.jpg" is stored as "/a.jpg" and passed on as host + "/a.jpg".
     */
    @Override
    public void showCommon(CommonBean data) {
        if (!TextUtils.isEmpty(data.getData().getUrl())) {

            String imgPath = data.getData().getUrl();
            SpUtils.create().put("imgUrl", imgPath);
            FaceAnalyzingActivity.launch(this, "http://www.app-host.example" + data.getData().getUrl());
            SpUtils.create().put("imgUrl", imgPath);
            LogUtils.logVerbose("url", SpUtils.create());

        }
    }

    @Override
    public void showFaceData(FaceDataBean bean) {

    }

    @Override
    public void showFaceHistory(FaceHistoryBean bean) {

    }

    @Override
    public void showUserInfo(UserInfoBean bean) {

    }

    /**
     * Pairs with the registration in initData. Without it, the event bus would keep delivering to
     * this destroyed activity and hold a reference to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Runs on the main thread because both branches open picker UI. Any code other than 777 and
     * 888 is ignored. An event has a single code, so it opens at most one picker.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getCode() == 777) {
            openGalleryPicker();
        }
        if (messageEvent.getCode() == 888) {
            openCameraPicker();
        }
    }


    /**
     * Ends and pauses the stats page, mirroring the start and resume calls in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        StatsUtils.endPage(this);
        StatsUtils.pausePage(this);

    }


    /**
     * After the base class has handled permission results, they are passed on to ActionHelper.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ActionHelper.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatsUtils.startPage(this);
        StatsUtils.resumePage(this);
    }


    /**
     * The binding class wires these three ids to this method. The JumpType value of 1 is written
     * as soon as the popup opens, before the user picks a source, and it is written even if they
     * dismiss the popup.
     */
    @OnClick({2131231167, 2131231652, R.id.login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // both buttons open the photo source chooser
            case 2131231167:
            case 2131231652:
                showSelectPopup();
                SpUtils.create().put("JumpType", 1);
                break;
            case R.id.login_btn:
                // Opens the login screen with the argument 1. Nothing else on this screen changes.
                LoginActivity.start(this, 1);
                break;
        }
    }

    @Override
    public void showFaceAnalysis(FaceAnalysisBean bean) {

    }

    @Override
    public void showUserFace(UserFaceBean bean) {

    }

    public void onFailure(BaseResponse result) {

    }

    @Override
    public void showRegion(RegionBean bean) {

    }

    @Override
    public void showMagic(MagicBean bean) {

    }

    @Override
    public void showFaceDataDeleted(BaseResponse bean) {

    }

    @Override
    public void showFaceAnalysisPosted(BaseResponse bean) {

    }

    @Override
    public void showFaceHistoryDeleted(BaseResponse bean) {

    }

    @Override
    public void showHomeMyTrain(HomeMyTrainBean bean) {

    }
}
