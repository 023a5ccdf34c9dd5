/*
 * Runs the face-test entry screen. It asks the FacePresenter for user info to keep the shared
 * member flag current and opens a selection popup when a test is started. EventBus messages launch
 * a gallery or camera picker. A picked photo is compressed again through CompressUtils and the
 * resulting path is sent with presenter.sendCommonRequest. The reply arrives in showCommon, which
 * stores the returned url and opens FaceAnalyzingActivity with it. The fragment registers on
 * EventBus in initView, unregisters in onDestroy, reloads user info whenever it is shown again,
 * and leaves the remaining view callbacks empty.
 */
package com.evvemex.yoga.mvp.frgment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.base.BaseMvpFragment;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.view.FaceView;
import com.evvemex.yoga.presenter.FacePresenter;
import com.evvemex.yoga.util.EventBusUtils;
import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.util.SpUtils;
import com.evvemex.yoga.util.StatsUtils;
import com.evvemex.yoga.utils.CompressUtils;
import com.evvemex.yoga.mvp.activity.FaceAnalyzingActivity;
import com.evvemex.yoga.mvp.activity.FaceHistoryActivity;
import com.evvemex.yoga.mvp.activity.HomeActivity;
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
import com.evvemex.yoga.widget.SelectPopup;
import com.evvemex.yoga.widget.ImageEngineFactory;
import com.evvemex.yoga.widget.MessageEvent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.OnCompressListener;

/**
 * 面相分析
 */
public class FaceAnalysisFragment extends BaseMvpFragment<FacePresenter> implements FaceView {

    /**
     * Log tag for the picker result dumps.
     */
    public static final String TAG = FaceAnalysisFragment.class.getSimpleName();
    @BindView(R.id.test_btn)
    RelativeLayout testBtn;
    @BindView(R.id.historical_record)
    TextView historicalRecord;
    @BindView(R.id.img2)
    ImageView img2;

    /**
     * 压缩后的路径
     */
    private String compressPath="";

    /**
     * Path sent when the camera photo's second compression fails; it is kept apart from
     * compressPath, which the gallery flow uses.
     */
    private String cameraCompressPath="";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_face_analysis;
    }

    @Override
    protected void initView(View inflate) {
        // Registering here lets onMessageEvent receive picker requests for the fragment's whole
        // life; onDestroy undoes it.
        EventBusUtils.register(this);
        presenter = new FacePresenter();
        // The presenter is attached with the host activity as its context, so replies reach this
        // fragment's FaceView methods.
        presenter.attachView(this, getActivity());
        loadData();
    }

    @OnClick({R.id.test_btn, R.id.historical_record, R.id.img2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.test_btn://测试
            case R.id.img2://立即测试
                // The user info request and the popup start together; showUserInfo updates the
                // member flag whenever the reply arrives.
                presenter.loadUserInfo();
                showSelectPopup();
                // Records JumpType 0 in shared preferences; nothing in this fragment reads it
                // back.
                SpUtils.create().put("JumpType", 0);
                break;
            case R.id.historical_record://历史记录
                FaceHistoryActivity.launch(getActivity());
                break;
        }
    }


    /**
     * Only fetches user info; it is called from initView and each time the fragment is shown
     * again.
     */
    private void loadData() {
        presenter.loadUserInfo();
    }



    /**
     * Runs on the main thread because both handlers start picker UI. Code 555 opens the gallery
     * picker and 666 opens the camera picker; any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getCode() == 555) {
            /**从相册选图*/
            openGalleryPicker();
        }
        if (messageEvent.getCode() == 666) {
            /**相机拍摄*/
            openCameraPicker();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change from hidden to shown reloads; hiding does nothing beyond the superclass.
        if (!hidden) {
            loadData();
            LogUtils.logInfo("onHiddenChanged", "FaceAnalysisFragment-----------可见");

        }

    }

    private void openGalleryPicker() {
        // Single-image gallery picker with no camera tile and its own compression turned on
        // (quality 40, minimum size 100). That compressed file only serves as a fallback, because
        // onResult compresses the original again.
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(ImageEngineFactory.create())
                .maxSelectNum(1)// 最大图片选择数量
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .isSingleDirectReturn(false)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .isPreviewImage(false)// 是否可预览图片
                .isCompress(true)
                .minimumCompressSize(100)
                .compressQuality(40)
                .imageSpanCount(4)// 每行显示个数
                .isCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Logs every returned item, but only the first one is used below;
                        // maxSelectNum(1) keeps this to at most one.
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
                        // Relies on the callback delivering at least one item. The real path of
                        // the original is compressed into CompressUtils' directory, and on success
                        // that file's absolute path is sent.
                        CompressUtils.compress(getActivity(), result.get(0).getRealPath(), CompressUtils.getCompressDir(), new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(int index, File file) {
                                presenter.sendCommonRequest(file.getAbsolutePath());
                            }

                            // Fallback on failure: PictureSelector's compressed path if it is
                            // non-empty, otherwise the real path. For example, an empty compress
                            // path sends the original file, so a failed compression still submits
                            // a photo.
                            @Override
                            public void onError(int index, Throwable e) {
                                /**压缩失败使用PictureSelector压缩后的文件***/
                                compressPath = TextUtils.isEmpty(result.get(0).getCompressPath()) ? result.get(0).getRealPath() : result.get(0).getCompressPath();
                                presenter.sendCommonRequest(compressPath);
                                LogUtils.logInfo("PictureSelector压缩+++++图库==================", compressPath);
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initView so events stop reaching a destroyed fragment.
        EventBusUtils.unregister(this);
    }

    @Override
    public void showCommon(CommonBean commonBean) {
        // Only a non-empty url moves on, and an empty one leaves the user on this screen. The
        // stored imgUrl is the relative url, while the analyzing screen receives it with the
        // server host prefixed.
        if (!TextUtils.isEmpty(commonBean.getData().getUrl())) {
            String url = commonBean.getData().getUrl();
            SpUtils.create().put("imgUrl", url);
            FaceAnalyzingActivity.launch(getActivity(), "http://www.yoga-server.example" + commonBean.getData().getUrl());
            SpUtils preferenceUtils = SpUtils.create();
            preferenceUtils.put("imgUrl", url);
            LogUtils.logVerbose("url", preferenceUtils);
        }
    }

    private void openCameraPicker() {
        // Opens the camera directly with PictureSelector compression enabled; the result goes
        // through the same second compression and fallback as the gallery flow.
        PictureSelector.create(getActivity())
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(ImageEngineFactory.create())
                .isCameraAroundState(true)
                .isCompress(true)
                .compressQuality(1).minimumCompressSize(100).compressQuality(40)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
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
                        // Same second compression as the gallery flow; on failure the path is kept
                        // in cameraCompressPath.
                        CompressUtils.compress(getActivity(), result.get(0).getRealPath(), CompressUtils.getCompressDir(), new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(int index, File file) {
                                presenter.sendCommonRequest(file.getAbsolutePath());
                            }

                            // Falls back to the compressed path if it is non-empty, otherwise the
                            // real path, so a photo is still sent after a failed compression.
                            @Override
                            public void onError(int index, Throwable e) {
                                /**压缩失败使用PictureSelector压缩后的文件***/
                                cameraCompressPath = TextUtils.isEmpty(result.get(0).getCompressPath()) ? result.get(0).getRealPath() : result.get(0).getCompressPath();
                                presenter.sendCommonRequest(cameraCompressPath);
                                LogUtils.logInfo("PictureSelector压缩+++++拍照==================", cameraCompressPath);
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling the camera returns to the home screen, whereas cancelling the
                        // gallery leaves this screen as it is.
                        HomeActivity.start(getActivity());
                    }
                });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Page stats are keyed by the fragment's class name, started in onResume and ended here.
        StatsUtils.endPageByName(FaceAnalysisFragment.class.getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        StatsUtils.startPageByName(FaceAnalysisFragment.class.getName());
    }

    /**
     * 显示选择弹窗
     */
    private void showSelectPopup() {
        XPopup.Builder builder = new XPopup.Builder(getActivity());
        // The popup is not shifted up by the keyboard, can be dragged, and is destroyed when
        // dismissed.
        builder.moveUpToKeyboard(false);
        builder.enableDrag(true);
        builder.isDestroyOnDismiss(true);
        BasePopupView popupView = new SelectPopup(getActivity(),1);
        builder.asCustom(popupView);
        popupView.show();
    }

    @Override
    public void showFaceYogaHall(FaceYogaHallBean faceHallBean) {

    }

    @Override
    public void showFaceHistory(FaceHistoryBean faceHistoryBean) {

    }

    @Override
    public void showFaceData(FaceDataBean faceDataBean) {

    }

    @Override
    public void showFaceAnalysis(FaceAnalysisBean faceAnalysisBean) {

    }

    @Override
    public void showUserFace(UserFaceBean userFaceBean) {

    }

    public void onApiResult(BaseResponse baseBean) {

    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        // Example: ismember 2 sets the flag to "1", and 0 or 1 sets "0"; a reply without data
        // leaves the flag unchanged. The log shows the flag value from before this update.
        if (userInfoBean.getData() != null) {
            LogUtils.logInfo("onUpdateUserInfoSuccess",BaseActivity.getMember());
            if (userInfoBean.getData().getIsmember() > 1) {
                BaseActivity.setMember("1");
            } else {
                BaseActivity.setMember("0");
            }
        }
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
