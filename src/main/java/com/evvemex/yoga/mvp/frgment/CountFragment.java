/*
 * Shows a face-analysis statistics screen: monthly totals per skin concern, one tab per analysed
 * date, and the selected date's score, age, comment and main area to improve. The fragment asks
 * HomePresenter for data in refreshData and renders what comes back through the HomeView
 * callbacks. Loading the dates starts the newest day's detail load, and later tab changes load
 * other days. A member flag held in BaseActivity, refreshed by showUserInfo, decides whether taps
 * open history, details or upload, or send the user to the member center. A picked or captured
 * photo's compressed path goes to presenter.submitFeedback, and a response with a non-empty url
 * opens the analysing screen.
 */
package com.evvemex.yoga.mvp.frgment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.base.BaseMvpFragment;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.view.HomeView;
import com.evvemex.yoga.presenter.HomePresenter;
import com.evvemex.yoga.util.EventBusUtils;
import com.evvemex.yoga.util.FormatUtils;
import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.util.SpUtils;
import com.evvemex.yoga.util.StatsUtils;
import com.evvemex.yoga.mvp.activity.FaceAnalyzingActivity;
import com.evvemex.yoga.mvp.activity.FaceDetailsResultActivity;
import com.evvemex.yoga.mvp.activity.FaceHistoryActivity;
import com.evvemex.yoga.mvp.activity.MineCollectActivity;
import com.evvemex.yoga.mvp.activity.NewMemberCenterActivity;
import com.evvemex.yoga.mvp.bean.BannerBean;
import com.evvemex.yoga.mvp.bean.CommonBean;
import com.evvemex.yoga.mvp.bean.CountAllBean;
import com.evvemex.yoga.mvp.bean.CountDateBean;
import com.evvemex.yoga.mvp.bean.CountDayDataBean;
import com.evvemex.yoga.mvp.bean.FaceHistoryBean;
import com.evvemex.yoga.mvp.bean.FaceNumBean;
import com.evvemex.yoga.mvp.bean.FaceYogaHallBean;
import com.evvemex.yoga.mvp.bean.HomeMyTrainBean;
import com.evvemex.yoga.mvp.bean.HomeRecommendAllBean;
import com.evvemex.yoga.mvp.bean.HomeRecommendBean;
import com.evvemex.yoga.mvp.bean.SettingSwitchBean;
import com.evvemex.yoga.mvp.bean.UserInfoBean;
import com.evvemex.yoga.widget.ImageEngineFactory;
import com.evvemex.yoga.widget.MessageEvent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CountFragment extends BaseMvpFragment<HomePresenter> implements HomeView {

    /**
     * Log tag shared by the picker callbacks, taken from the simple class name.
     */
    public static final String TAG = CountFragment.class.getSimpleName();

    /**
     * Each concern has a label, a caption and a count view; showCountAll fills the counts and dims
     * all three when a count is "0".
     */
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.tv_1)
    TextView tv;
    @BindView(R.id.tv_count1)
    TextView tvCount1;
    @BindView(R.id.nasolabial_fold_count)
    TextView nasolablalFoldCount;

    @BindView(R.id.rl_2)
    RelativeLayout rl11;
    @BindView(R.id.tv_1_1)
    TextView tv1;
    @BindView(R.id.tv_count1_1)
    TextView tvCount2;
    @BindView(R.id.pores_count)
    TextView poresCount;

    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_count2)
    TextView tvCount3;
    @BindView(R.id.eye_pouch_count)
    TextView eyePouchCount;

    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_count3)
    TextView tvCount4;
    @BindView(R.id.forehead_wrinkle_count)
    TextView foreHeadWrinkleCount;

    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_count4)
    TextView tvCount5;
    @BindView(R.id.skin_spot_count)
    TextView skinSpotCount;

    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_count5)
    TextView tvCount6;
    @BindView(R.id.acne_count)
    TextView acneCount;

    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.tv_count6)
    TextView tvCount7;
    @BindView(R.id.black_head_count)
    TextView blackHeadCount;

    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_comment1)
    TextView tvComment1;
    /**
     * The have-data and no-data layouts are toggled as opposite pairs in showCountDayData,
     * together with the two comment layouts.
     */
    @BindView(R.id.have_data_rl)
    RelativeLayout haveDataRl;
    @BindView(R.id.no_data_rl)
    RelativeLayout noDataRl;
    @BindView(R.id.count_tab_layout)
    XTabLayout countTabLayout;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.count_user_img)
    SimpleDraweeView countUserImg;
    @BindView(R.id.count_user_name)
    TextView countUserName;
    @BindView(R.id.count_user_idCard)
    TextView countUserIdCard;
    @BindView(R.id.comment_have_rl)
    RelativeLayout commentHaveRl;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.comment_no_rl)
    RelativeLayout commentNoRl;
    @BindView(R.id.count_user_img1)
    SimpleDraweeView countUserImg1;
    @BindView(R.id.count_user_name1)
    TextView countUserName1;
    @BindView(R.id.count_user_idCard1)
    TextView countUserIdCard1;
    /**
     * Shown only on the first tab when that day has no data; tapping it leads to the upload dialog
     * for members.
     */
    @BindView(R.id.tv_todoy_no_data)
    TextView tvTodayNoData;
    @BindView(R.id.img_1)
    ImageView img1;
    @BindView(R.id.img_11)
    ImageView img11;

    /**
     * Dates behind the tabs, index for index; showCountDate replaces the reference with the
     * response's list, so it is not kept as its own copy.
     */
    private List<CountDateBean.DataBean> dataList = new ArrayList<>();
    /**
     * -1 means no day detail has loaded yet, and onClick ignores taps on the result card in that
     * state.
     */
    private int faceId = -1;
    /**
     * Last selected tab position, set only by the tab listener; -1 until the user or the tab
     * layout selects a tab.
     */
    private int tabIndex = -1;

    /**
     * Last compressed path from each picker, kept after it is handed to presenter.submitFeedback.
     */
    private String compressPath = "";
    private String cameraCompressPath = "";

    /**
     * Assigned in showUploadDialog before show(), because the popup's onCreated callback reads it.
     */
    private ConfirmPopupView confirmPopup;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_count;
    }

    /**
     * Adds one tab per entry of dataList, in list order, so tab position i matches
     * dataList.get(i).
     */
    private void initTabs() {
        for (int i = 0; i < dataList.size(); i++) {
            XTabLayout.Tab tab = countTabLayout.newTab();
            tab.setText(dataList.get(i).getName());
            countTabLayout.addTab(tab);
        }
    }

    /**
     * Registers for EventBus events (undone in onDestroy), attaches a new presenter, shows the
     * current month and loads all data before the tab listener is added.
     */
    @Override
    protected void initView(View view) {
        EventBusUtils.register(this);

        presenter = new HomePresenter();
        presenter.attachView(this, getActivity());

        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so one is added before conversion; in March, MONTH is 2
        // and the label is built from 3 plus "月".
        tvDate.setText(FormatUtils.toChineseNumber(c.get(Calendar.MONTH) + 1).concat("月"));
        refreshData();

        // Only selection matters; reselecting the current tab does nothing, so tapping the last
        // tab again does not relaunch its screen.
        countTabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                tabIndex = tab.getPosition();
                selectTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
    }

    /**
     * Opens the gallery for a single image, with compression on at quality 40, no camera entry and
     * no preview, and posts the compressed file.
     */
    private void openGalleryPicker() {
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(ImageEngineFactory.create())
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(false)
                .isPreviewImage(false)
                .imageSpanCount(4)
                .isCompress(true)
                .minimumCompressSize(100)
                .compressQuality(40)
                .isCamera(false)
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
                        // An empty compressed path means nothing is submitted, and compressPath
                        // keeps its previous value.
                        if (!TextUtils.isEmpty(result.get(0).getCompressPath())) {
                            compressPath = result.get(0).getCompressPath();
                            presenter.submitFeedback(compressPath);
                            LogUtils.logInfo("打开图库压缩后路径==================", result.get(0).getCompressPath());
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });
    }

    /**
     * With show/hide navigation the fragment stays alive while hidden, so data is reloaded each
     * time it becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshData();
            LogUtils.logInfo("onHiddenChanged", "CountFragment-----------可见");
        }
    }

    /**
     * Ends the page-stats session that onResume starts under the same class name.
     */
    @Override
    public void onPause() {
        super.onPause();
        StatsUtils.endPageByName(CountFragment.class.getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        StatsUtils.startPageByName(CountFragment.class.getName());
    }

    /**
     * Issues four independent requests: the title text, the dates (which go on to load the newest
     * day), the monthly totals and the user info that updates the member flag.
     */
    private void refreshData() {
        presenter.loadSettingSwitch();

        presenter.loadCountDate();
        presenter.loadCountAll();

        presenter.loadUserInfo();
    }

    /**
     * The last tab is not a date view: members go to the face history and others go to the member
     * center. Any other index loads that date; with five entries, index 4 opens a screen and index
     * 2 loads dataList.get(2).getDay().
     */
    private void selectTab(int index) {
        if (index == dataList.size() - 1) {
            if (TextUtils.equals("1", BaseActivity.getMember())) {
                FaceHistoryActivity.launch(getActivity());
            } else {
                NewMemberCenterActivity.start(getActivity(),1);
            }
        } else {
            presenter.loadCountDay(dataList.get(index).getDay());
        }
    }

    /**
     * Nothing changes when the response has no data. Each count is shown as the server's string,
     * and a value of exactly "0" dims that row's label, caption and count.
     */
    @Override
    public void showCountAll(CountAllBean bean) {
        if (bean.getData() != null) {
            nasolablalFoldCount.setText(bean.getData().getNasolabial_fold_num());
            if (TextUtils.equals("0", bean.getData().getNasolabial_fold_num())) {
                tv1.setTextColor(Color.parseColor("#ff999999"));
                tvCount1.setTextColor(Color.parseColor("#ff999999"));
                nasolablalFoldCount.setTextColor(Color.parseColor("#ff999999"));
            }

            poresCount.setText(bean.getData().getPores_num());
            if (TextUtils.equals("0", bean.getData().getPores_num())) {
                tv2.setTextColor(Color.parseColor("#ff999999"));
                tvCount2.setTextColor(Color.parseColor("#ff999999"));
                poresCount.setTextColor(Color.parseColor("#ff999999"));
            }

            eyePouchCount.setText(bean.getData().getEye_pouch_num());
            if (TextUtils.equals("0", bean.getData().getEye_pouch_num())) {
                tv3.setTextColor(Color.parseColor("#ff999999"));
                tvCount3.setTextColor(Color.parseColor("#ff999999"));
                eyePouchCount.setTextColor(Color.parseColor("#ff999999"));
            }

            foreHeadWrinkleCount.setText(bean.getData().getForehead_wrinkle_num());
            if (TextUtils.equals("0", bean.getData().getForehead_wrinkle_num())) {
                tv4.setTextColor(Color.parseColor("#ff999999"));
                tvCount4.setTextColor(Color.parseColor("#ff999999"));
                foreHeadWrinkleCount.setTextColor(Color.parseColor("#ff999999"));
            }

            skinSpotCount.setText(bean.getData().getSkin_spot_num());
            if (TextUtils.equals("0", bean.getData().getSkin_spot_num())) {
                tv5.setTextColor(Color.parseColor("#ff999999"));
                tvCount5.setTextColor(Color.parseColor("#ff999999"));
                skinSpotCount.setTextColor(Color.parseColor("#ff999999"));
            }

            acneCount.setText(bean.getData().getAcne_num());
            if (TextUtils.equals("0", bean.getData().getAcne_num())) {
                tv6.setTextColor(Color.parseColor("#ff999999"));
                tvCount6.setTextColor(Color.parseColor("#ff999999"));
                acneCount.setTextColor(Color.parseColor("#ff999999"));
            }

            blackHeadCount.setText(bean.getData().getBlackhead_num());
            if (TextUtils.equals("0", bean.getData().getBlackhead_num())) {
                tv7.setTextColor(Color.parseColor("#ff999999"));
                tvCount7.setTextColor(Color.parseColor("#ff999999"));
                blackHeadCount.setTextColor(Color.parseColor("#ff999999"));
            }
        }
    }

    /**
     * Clears the old tabs and list before anything else, so an empty response leaves an empty tab
     * bar and no new day request.
     */
    @Override
    public void showCountDate(CountDateBean bean) {
        if (dataList != null) {
            dataList.clear();
        }

        if (countTabLayout != null) {
            countTabLayout.removeAllTabs();
        }

        // The first entry is treated as the newest and its day is loaded right away, before the
        // tabs are rebuilt from the new list.
        if (bean.getData() != null && bean.getData().size() > 0) {
            dataList = bean.getData();

            //自动获取最新的数据
            presenter.loadCountDay(dataList.get(0).getDay());

            initTabs();
        }
    }

    /**
     * Non-null data fills the result and comment cards and stores faceId for the card tap. Null
     * data shows the empty layouts instead.
     */
    @Override
    public void showCountDayData(CountDayDataBean bean) {
        if (bean.getData() != null) {
            faceId = bean.getData().getFacepp_id();
            haveDataRl.setVisibility(View.VISIBLE);
            commentHaveRl.setVisibility(View.VISIBLE);
            noDataRl.setVisibility(View.GONE);
            commentNoRl.setVisibility(View.GONE);
            tvTime.setText(bean.getData().getCreatetime());
            tvAge.setText("面部年龄\t" + bean.getData().getAge());
            tvMark.setText(String.valueOf(bean.getData().getScore()));
            // The server returns a relative image path, which is appended to the fixed host
            // prefix.
            countUserImg.setImageURI("http://www.app-server.example/"
                    + bean.getData().getUserimage());
            countUserName.setText(bean.getData().getUsername());
            countUserIdCard.setText(bean.getData().getUseridcard());
            tvComment.setText(bean.getData().getRemark());

            int blackhead = bean.getData().getBlackhead();
            int acne = bean.getData().getAcne();
            int skin_spot = bean.getData().getSkin_spot();
            int forehead_wrinkle = bean.getData().getForehead_wrinkle();
            int nasolabial_fold = bean.getData().getNasolabial_fold();
            int pores = bean.getData().getPores();
            int eye_pouch = bean.getData().getEye_pouch();

            // When every flag is 0 a fixed message is shown. Otherwise the first flag equal to 1,
            // in the order blackhead, acne, skin spot, forehead wrinkle, nasolabial fold, pores,
            // eye pouch, picks the text; with acne 1 and pores 1 the acne text wins.
            if (blackhead == 0 && acne == 0 && skin_spot == 0 && forehead_wrinkle == 0
                    && nasolabial_fold == 0 && pores == 0 && eye_pouch == 0) {
                tvContent.setText("暂时没有改善的部位");
            } else {
                if (blackhead == 1) {
                    tvContent.setText("可改善位置：黑头");
                } else if (acne == 1) {
                    tvContent.setText("可改善位置：痘痘");
                } else if (skin_spot == 1) {
                    tvContent.setText("可改善位置：斑点");
                } else if (forehead_wrinkle == 1) {
                    tvContent.setText("可改善位置：抬头纹");
                } else if (nasolabial_fold == 1) {
                    tvContent.setText("可改善位置：法令纹");
                } else if (pores == 1) {
                    tvContent.setText("可改善位置：毛孔");
                } else if (eye_pouch == 1) {
                    tvContent.setText("可改善位置：眼周");
                }
            }

        } else {
            haveDataRl.setVisibility(View.GONE);
            commentHaveRl.setVisibility(View.GONE);
            noDataRl.setVisibility(View.VISIBLE);
            commentNoRl.setVisibility(View.VISIBLE);

            // The "no data today" prompt shows only when the first tab, the newest date, is
            // selected; with tabIndex still -1 it stays hidden.
            if (tabIndex == 0) {
                tvTodayNoData.setVisibility(View.VISIBLE);
            } else {
                tvTodayNoData.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets the card title from the server's setting text; this screen uses no other field of this
     * response.
     */
    @Override
    public void showSettingSwitch(SettingSwitchBean bean) {
        tvTitle.setText(bean.getData().getFaceContent());
    }

    /**
     * Part of HomeView; this screen has no recommendation section, so the call is ignored.
     */
    @Override
    public void showHomeRecommend(HomeRecommendBean bean) {

    }

    /**
     * The relative url is stored under "imgUrl" and the host-prefixed form is passed to
     * FaceAnalyzingActivity. A response with an empty url opens nothing and stores nothing.
     */
    @Override
    public void showCommon(CommonBean bean) {
        if (!TextUtils.isEmpty(bean.getData().getUrl())) {
            String imgUrl = bean.getData().getUrl();
            SpUtils.create().put("imgUrl", imgUrl);

            FaceAnalyzingActivity.launch(getActivity(), "http://www.app-server.example/" + bean.getData().getUrl());

            // Writes the same key and value again through a new SpUtils instance, then logs that
            // instance.
            SpUtils sp = SpUtils.create();
            sp.put("imgUrl", imgUrl);
            LogUtils.logVerbose("url", sp);
        }
    }

    /**
     * Nothing changes when data is null. An ismember value above 1 stores "1" and any other value
     * stores "0", so ismember 2 makes the user a member and ismember 1 does not. The log shows the
     * flag from before this update.
     */
    @Override
    public void showUserInfo(UserInfoBean bean) {
        if (bean.getData() != null) {
            LogUtils.logInfo("onUpdateUserInfoSuccess", BaseActivity.getMember());
            if (bean.getData().getIsmember() > 1) {
                BaseActivity.setMember("1");
            } else {
                BaseActivity.setMember("0");
            }
        }
    }

    /**
     * Like the other empty HomeView callbacks below, this screen shows no such data.
     */
    @Override
    public void showHomeRecommendAll(HomeRecommendAllBean bean) {

    }

    @Override
    public void showHomeMyTrain(HomeMyTrainBean bean) {

    }

    @Override
    public void showHomeMyTrainByType(HomeMyTrainBean bean) {

    }

    @Override
    public void showHomeMyTrainByDate(HomeMyTrainBean bean) {

    }

    @Override
    public void showFaceNum(FaceNumBean bean) {

    }

    @Override
    public void showFaceNumPosted(BaseResponse response) {

    }

    @Override
    public void showFaceHistory(FaceHistoryBean bean) {

    }

    @Override
    public void showFaceHistoryDeleted(BaseResponse response) {

    }

    @Override
    public void showFaceYogaHall(FaceYogaHallBean bean) {

    }

    @Override
    public void showBanner(BannerBean bean) {

    }

    /**
     * Handles three views, and the last two check the member flag from BaseActivity.
     */
    @OnClick({R.id.tv_action, R.id.have_data_rl, R.id.tv_todoy_no_data})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_action:
                MineCollectActivity.start(getActivity());
                break;
            case R.id.have_data_rl:
                // No day detail has been shown yet, so there is no face record to open.
                if (faceId == -1) {
                    return;
                }
                if (TextUtils.equals("1", BaseActivity.getMember())) {
                    FaceDetailsResultActivity.start(getActivity(), faceId, 1);
                } else {
                    NewMemberCenterActivity.start(getActivity(),1);
                }
                break;
            // Members choose an upload source; non-members are sent to the member center instead.
            case R.id.tv_todoy_no_data:
                if (TextUtils.equals("1", BaseActivity.getMember())) {
                    showUploadDialog();
                } else {
                    NewMemberCenterActivity.start(getActivity(),1);
                }
                break;
        }
    }

    /**
     * Builds a bottom sheet that cannot be dismissed by tapping outside; a tap on its content text
     * closes it.
     */
    private void showUploadDialog() {
        XPopup.Builder builder = new XPopup.Builder(getActivity())
                .enableDrag(true)
                .maxWidth(10000)
                .dismissOnTouchOutside(false)
                .popupPosition(PopupPosition.Bottom)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        // onCreated runs during show(), after asConfirm has assigned confirmPopup,
                        // so the field is not null here.
                        confirmPopup.getContentTextView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmPopup.dismiss();
                            }
                        });
                    }
                });

        // "打开相机" is the cancel button and opens the camera; the confirm button opens the album
        confirmPopup = builder.asConfirm("请选择上传方式", " ", "打开相机",
                "从相册选择", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        openGalleryPicker();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        openCameraPicker();
                    }
                }, false, R.layout.dialog_feedback);
        confirmPopup.show();
    }

    /**
     * Opens the camera for one photo with the same compression settings as the gallery, and posts
     * the compressed file if there is one.
     */
    private void openCameraPicker() {
        PictureSelector.create(getActivity())
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(ImageEngineFactory.create())
                .isCameraAroundState(true)
                .isCompress(true)
                .minimumCompressSize(100)
                .compressQuality(40)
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

                        // As in the gallery path, only the first result is submitted, and only
                        // when its compressed path is not empty.
                        if (!TextUtils.isEmpty(result.get(0).getCompressPath())) {
                            cameraCompressPath = result.get(0).getCompressPath();
                            presenter.submitFeedback(cameraCompressPath);
                            LogUtils.logInfo("拍照压缩==================", result.get(0).getCompressPath());
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });
    }

    /**
     * Unregisters from EventBus to balance the register call in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        LogUtils.logInfo("onDestroy", "onDestroy");
    }

    /**
     * Runs on the main thread, so refreshData can update views directly. Only events with code 77
     * trigger a reload; all other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getCode() == 77) {
            refreshData();
            LogUtils.logInfo("CountFragment", "onMessageEvent++++++++++++++++++++++");
        }
    }
}
