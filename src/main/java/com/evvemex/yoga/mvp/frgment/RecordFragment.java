/*
 * Shows a user's series of face images as a before/after pair with a seek bar and an optional
 * auto-playing banner, and lets the user add a new photo from the camera. initView registers for
 * EventBus, attaches a FacePresenter and calls loadMagic. showMagic fills both images, the date
 * label, the seek bar and the banner from magicList, and all of them use the same index. A camera
 * shot's compressed path goes to sendCommonRequest, showCommon passes a returned URL to
 * loadUserFace, and showUserFace calls loadMagic again. The list is also reloaded when the
 * fragment is shown again and on events with code 123.
 */
package com.evvemex.yoga.mvp.frgment;

import android.graphics.Outline;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.AppConstants;
import com.evvemex.yoga.base.BaseMvpFragment;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.presenter.FacePresenter;
import com.evvemex.yoga.mvp.view.FaceView;
import com.evvemex.yoga.util.EventBusUtils;
import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.util.PermissionHelper;
import com.evvemex.yoga.util.StatsUtils;
import com.evvemex.yoga.mvp.activity.MagicSpaceSettingActivity;
import com.evvemex.yoga.mvp.bean.CommonBean;
import com.evvemex.yoga.mvp.bean.FaceAnalysisBean;
import com.evvemex.yoga.mvp.bean.FaceDataBean;
import com.evvemex.yoga.mvp.bean.FaceHistoryBean;
import com.evvemex.yoga.mvp.bean.FaceYogaHallBean;
import com.evvemex.yoga.mvp.bean.HomeMyTrainBean;
import com.evvemex.yoga.mvp.bean.MagicBean;
import com.evvemex.yoga.mvp.bean.RegionBean;
import com.evvemex.yoga.mvp.bean.UserFaceBean;
import com.evvemex.yoga.widget.BannerImageLoader;
import com.evvemex.yoga.widget.ImageEngineFactory;
import com.evvemex.yoga.widget.MessageEvent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordFragment extends BaseMvpFragment<FacePresenter> implements FaceView {
    public static final String TAG = RecordFragment.class.getSimpleName();
    @BindView(R.id.record_first_img)
    SimpleDraweeView recordFirstImg;
    @BindView(R.id.record_banner)
    Banner recordBanner;
    @BindView(R.id.record_play_banner)
    TextView recordPlayBanner;
    @BindView(R.id.record_two_img)
    SimpleDraweeView recordTwoImg;
    @BindView(R.id.record_seek_bar)
    SeekBar recordSeekBar;
    @BindView(R.id.last_time)
    TextView lastTime;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    /**
     * Entries shown by both images, the seek bar and the banner: index 0 feeds the left image and
     * the last index the right one. It starts empty, so the play button refuses until showMagic
     * has loaded at least two entries.
     */
    private List<MagicBean.DataBean.ListBean> magicList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_v2;
    }

    @Override
    public void showUserFace(UserFaceBean data) {

        // The UserFaceBean itself is not read; its arrival only triggers a fresh load of the image
        // list.
        presenter.loadMagic();
    }

    @Override
    public void showCommon(CommonBean data) {
        // A null or empty URL ends the chain here, so loadUserFace is only called with a non-empty
        // URL.
        if (!TextUtils.isEmpty(data.getData().getUrl())) {
            presenter.loadUserFace(data.getData().getUrl());
        }
    }

    @Override
    public void showMagic(MagicBean magicBean) {
        // A null or empty list goes to the else branch, which blanks both images and shows a fixed
        // label instead of a date.
        if (magicBean.getData().getList() != null && magicBean.getData().getList().size() > 0) {
            magicList = magicBean.getData().getList();
            // The first entry fills the left image, and the last fills the right image and the
            // date label, so with one entry both images show the same picture.
            recordFirstImg.setImageURI("http://www.image-host.example/" + magicList.get(0).getFace_image());
            recordTwoImg.setImageURI("http://www.image-host.example/" + magicList.get(magicList.size() - 1).getFace_image());
            lastTime.setText(magicList.get(magicList.size() - 1).getCreatetime());
            // Max is size - 1 so progress maps straight to a list index: with 5 entries the range
            // is 0..4, and position 4 is the last entry, which is the one shown at first.
            recordSeekBar.setMax(magicList.size() - 1);
            recordSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only user drags swap the banner for the single image. The banner's page
                    // listener also calls setProgress, but that arrives with fromUser false, so it
                    // leaves the banner visible.
                    if (fromUser) {
                        LogUtils.logInfo("RecordFragment", "banner隐藏图片显示");
                        recordTwoImg.setVisibility(View.VISIBLE);
                        recordBanner.stopAutoPlay();
                        recordBanner.setVisibility(View.GONE);
                        recordTwoImg.setImageURI("http://www.image-host.example/" + magicList.get(progress).getFace_image());
                        lastTime.setText(magicList.get(progress).getCreatetime());

                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            // The banner is built from the same list, so its page positions match seek bar
            // progress one to one.
            setupBanner(magicList);
        } else {
            recordFirstImg.setImageURI("");
            recordTwoImg.setImageURI("");
            lastTime.setText("最近");
        }
    }


    private void setupBanner(List<MagicBean.DataBean.ListBean> magicBeans) {
        List<String> images = new ArrayList<>();
        for (int i = 0; i < magicBeans.size(); i++) {
            // Each URL uses the same host prefix as the two single images.
            images.add("http://www.image-host.example/" + magicBeans.get(i).getFace_image());
        }
        // setupBanner only configures the banner; paging begins when start is called from the play
        // button.
        recordBanner.setBannerStyle(0);
        recordBanner.setIndicatorGravity(6);
        recordBanner.setImageLoader(new BannerImageLoader());
        recordBanner.setImages(images);
        recordBanner.setDelayTime(2000);
        recordBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position indexes the same list the banner was built from, so the label and the
                // seek bar follow the visible page.
                lastTime.setText(magicBeans.get(position).getCreatetime());
                recordSeekBar.setProgress(position);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick({R.id.record_play_banner, R.id.ll_camera, R.id.ll_play})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_play:
                MagicSpaceSettingActivity.start(getActivity(), 0);
                break;
            case R.id.record_play_banner:
                // Playing needs at least two entries; with fewer, the click is only logged and
                // nothing changes on screen.
                if (magicList.size() < 2) {
                    LogUtils.logInfo("RecordFragment", "图片少于2张！！！");
                    return;
                } else {
                    // The right image is hidden so the banner takes its place before start begins
                    // paging.
                    recordTwoImg.setVisibility(View.GONE);
                    recordBanner.setVisibility(View.VISIBLE);
                    recordBanner.start();
                    LogUtils.logInfo("RecordFragment", "banner显示");
                }
                break;
            case R.id.ll_camera:
                // The camera opens only from the callback's onGranted; a denial does nothing.
                PermissionHelper.getInstance().requestPermissions(getActivity(), AppConstants.CAMERA_PERMISSIONS, permissionCallback);
                break;
        }
    }

    /**
     * Created along with the fragment and handed to PermissionHelper on every camera click.
     */
    PermissionHelper.PermissionCallback permissionCallback = new PermissionHelper.PermissionCallback() {
        @Override
        public void onGranted() {
            //相机拍照
            openCameraPicker();
        }

        @Override
        public void onDenied() {

        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers bindings already cleared by unbind, which sets recordBanner to
        // null.
        if (recordBanner != null) {
            recordBanner.stopAutoPlay();
        }
        // Pairs with the register call in initView.
        EventBusUtils.unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads the list each time the fragment is shown again; when hidden, the banner is
        // released.
        if (!hidden) {
            presenter.loadMagic();
            LogUtils.logInfo("RecordFragment", "onHiddenChanged-----------可见");
        } else {
            recordBanner.releaseBanner();
            LogUtils.logInfo("RecordFragment", "onHiddenChanged-----------releaseBanner");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // ThreadMode.MAIN delivers the event on the main thread; only code 123 triggers a reload,
        // and other codes are ignored.
        if (event.getCode() == 123) {
            presenter.loadMagic();
            LogUtils.logInfo("RecordFragment", "mPresenter.getUserFaceList()+++++++onMessageEvent");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto-play stops whenever the fragment pauses; only the play button starts it again.
        recordBanner.stopAutoPlay();
        StatsUtils.endPageByName(HomePageFragment.class.getName());
        LogUtils.logInfo("RecordFragment", "onPause-----------recordBanner暂停播放");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatsUtils.startPageByName(HomePageFragment.class.getName());
    }

    @Override
    protected void initView(View view) {
        EventBusUtils.register(this);
        // The presenter must be created and attached before loadMagic, since every request and
        // view callback goes through it.
        presenter = new FacePresenter();
        presenter.attachView(this, getActivity());
        presenter.loadMagic();
        // Without clipping to the outline, children would still draw past the rounded corners.
        llBg.setClipToOutline(true);
        // rounded corners for the background container
        llBg.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is rebuilt from the view's current width and height whenever it is
                // requested, with a 30 px corner radius.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30.0F);
            }
        });
    }

    /**
     * The remaining FaceView callbacks are not used by this screen and do nothing.
     */
    @Override
    public void showRegion(RegionBean data) {

    }

    @Override
    public void showFaceData(FaceDataBean data) {

    }

    @Override
    public void showFaceAnalysis(FaceAnalysisBean data) {

    }

    @Override
    public void showFaceAnalysisPosted(BaseResponse data) {

    }

    @Override
    public void showFaceYogaHall(FaceYogaHallBean data) {

    }

    @Override
    public void showHomeMyTrain(HomeMyTrainBean data) {

    }

    @Override
    public void showFaceHistory(FaceHistoryBean data) {

    }

    @Override
    public void showFaceDataDeleted(BaseResponse data) {

    }

    @Override
    public void showFaceHistoryDeleted(BaseResponse data) {

    }

    private void openCameraPicker() {

        // Opens the camera for a single image with compression at quality 80, and results come
        // back through the anonymous listener.
        PictureSelector.create(getActivity())
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(ImageEngineFactory.create())//自定义引擎
                .isCameraAroundState(true)
                .isCompress(true)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .compressQuality(80)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // 图片选择结果回调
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
                        // Only the first result is used.
                        String path = result.get(0).getCompressPath();
                        String absolutePath = result.get(0).getRealPath();
                        // Only a non-empty compressed path is uploaded; if compression left no
                        // path, nothing is sent and the paths are only logged.
                        if (!TextUtils.isEmpty(path)) {
                            presenter.sendCommonRequest(path);
                        }
                        LogUtils.logInfo("CompressPath==================", path);
                        LogUtils.logInfo("Path==================", absolutePath);
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });
    }

}
