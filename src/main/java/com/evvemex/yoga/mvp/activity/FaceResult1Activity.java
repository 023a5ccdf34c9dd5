/*
 * Shows the result of a face analysis. On start it asks the presenter to analyse the image whose
 * URL is stored under the imgUrl preference, and to load the region list and the user's training
 * plans. The activity attaches itself as the presenter's view, so results come back through the
 * show callbacks. Those callbacks switch between the have-data and no-data layouts and fill two
 * horizontal lists. A successful analysis keeps its id in resultId and requests that record's face
 * data, which fills the score, age and photo. A new photo goes through a bottom popup and a
 * picture picker; showCommon saves the uploaded URL under imgUrl, opens the analyzing screen and
 * finishes this one.
 */
package com.evvemex.yoga.mvp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.base.BaseMvpActivity;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.view.FaceView;
import com.evvemex.yoga.presenter.FacePresenter;
import com.evvemex.yoga.util.ActivityUtils;
import com.evvemex.yoga.util.EventBusUtils;
import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.util.SpUtils;
import com.evvemex.yoga.util.StatsUtils;
import com.evvemex.yoga.util.ToastUtils;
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

import java.util.List;

/**
 * Views are injected by FaceResult1Activity_ViewBinding, so the bound fields below are non-null
 * only between binding and unbind.
 */
public class FaceResult1Activity extends BaseMvpActivity<FacePresenter> implements FaceView {

    public static final String TAG2 = FaceResult1Activity.class.getSimpleName();

    @BindView(R.id.result_score)
    TextView resultScore;
    @BindView(R.id.result_age)
    TextView resultAge;
    @BindView(R.id.result_img)
    SimpleDraweeView resultImg;
    @BindView(R.id.again_btn)
    RelativeLayout againBtn;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.have_data)
    NestedScrollView haveData;
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;
    @BindView(R.id.face_list_one)
    RecyclerView faceListOne;
    @BindView(R.id.face_list_two)
    RecyclerView faceListTwo;
    /**
     * Reassigned each time showUploadPopup runs, and read by the content-text click handler to
     * dismiss the popup.
     */
    private ConfirmPopupView uploadPopup;
    /**
     * Id of the current analysis record, empty until showFaceAnalysis receives a non-empty id. The
     * upload_rl click does nothing while it is empty, and it must hold a decimal integer because
     * that click parses it with Integer.parseInt.
     */
    private String resultId = "";
    private String compressPath = "";
    private String cameraPath = "";
    /**
     * Created in initPlanList and initRegionList and filled by showHomeMyTrain and showRegion.
     */
    private HelperStateRecyclerViewAdapter<HomeMyTrainBean.DataBean> planAdapter;
    private HelperStateRecyclerViewAdapter<RegionBean.DataBean> regionAdapter;
    /**
     * Reassigned on every region item bind with the Didot digit font loaded from assets.
     */
    private Typeface typeface;

    /**
     * Starts with no extras; the image to analyse comes from the imgUrl preference, not from the
     * intent.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, FaceResult1Activity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_result1;
    }

    @Override
    public void initView() {
        //初始化P层做关联操作
        initResultData();
    }

    /**
     * The presenter is created and attached first. Then the analysis, region and plan requests are
     * sent, and then the two list adapters that showRegion and showHomeMyTrain fill are built.
     */
    private void initResultData() {
        presenter = new FacePresenter();
        presenter.attachView(this, this);
        if (getIntent() != null) {
            presenter.analyzeFace(SpUtils.create().get("imgUrl", ""));
        }
        presenter.loadRegions();
        presenter.loadHomeTrain(0, "my");
        initPlanList();
        initRegionList();
    }

    /**
     * Horizontal list of the user's training plans; a tap opens the plan detail screen with a
     * ListBean built from the row.
     */
    private void initPlanList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);//创建布局管理
        faceListOne.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // getEmptyView supplies the empty view shown after setState(2). getErrorView and
        // getLoadingView return null, so no other extra views are added.
        planAdapter = new HelperStateRecyclerViewAdapter<HomeMyTrainBean.DataBean>(FaceResult1Activity.this, R.layout.item_yoga_plan2) {
            @Override
            public View getEmptyView(ViewGroup parent) {
                return mLInflater.inflate(R.layout.layout_empty_view, parent, false);
            }

            @Override
            public View getErrorView(ViewGroup parent) {
                return null;
            }

            @Override
            public View getLoadingView(ViewGroup parent) {
                return null;
            }

            @Override
            protected void HelperBindData(HelperRecyclerViewHolder holder, int position, HomeMyTrainBean.DataBean item) {
                // is_vip 0 shows plan_image, and any other value shows collection_image. The click
                // handler makes the same choice for the detail screen's image, so both screens
                // show the same picture.
                if (item.getIs_vip() == 0) {
                    holder.setImageUrl(R.id.img, "http://www.imagehost.example/" + item.getPlan_image());
                } else {
                    holder.setImageUrl(R.id.img, "http://www.imagehost.example/" + item.getCollection_image());
                }
                holder.setText(R.id.tv_name, item.getName());
                // is_train 0 is labelled 进行中 (in progress) on shape_r8_66bae9_bg; any other value
                // is labelled 已完成 (completed) on shape_r8_futrue_train.
                holder.setText(R.id.tv_special_name, item.getIs_train() == 0 ? "进行中" : "已完成");
                holder.setBackgroundColorRes(R.id.tv_special_name, item.getIs_train() == 0 ? R.drawable.shape_r8_66bae9_bg : R.drawable.shape_r8_futrue_train);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap on a plan fires addFavorite with the plan id before the
                        // detail screen opens. showFaceDataDeleted ignores the response.
                        presenter.addFavorite(item.getId());
                        // Copies the plan row into the ListBean type that
                        // FaceYogaHallPlanDetailsActivity.start takes; duration is turned into a
                        // String for setDuration.
                        FaceYogaHallBean.DataBean.ListBean listBean = new FaceYogaHallBean.DataBean.ListBean();
                        listBean.setName(item.getName());
                        listBean.setDuration(String.valueOf(item.getDuration()));
                        listBean.setCollection(item.getCollection());
                        listBean.setStudy_num(item.getStudy_num());
                        listBean.setSuggest(item.getSuggest());
                        listBean.setShare_image(item.getShare_image());
                        listBean.setEffect(item.getEffect());
                        listBean.setId(item.getId());
                        listBean.setTrain_collection_id(item.getTrain_collection_id());
                        listBean.setVideo_url(item.getVideo_url());
                        listBean.setImage(item.getIs_vip() == 0 ? item.getPlan_image() : item.getCollection_image());
                        listBean.setIs_vip(item.getIs_vip());
                        // Passes the item's type and a fixed label string along with the bean.
                        FaceYogaHallPlanDetailsActivity.start(FaceResult1Activity.this, listBean, item.getType(), "问答训练支付");
                        MobclickAgent.onEvent(FaceResult1Activity.this, "1002", "点击训练");
                    }
                });
            }
        };
        faceListOne.setAdapter(planAdapter);
    }

    /**
     * Horizontal list of regions; each card shows a background image, the region name and a count,
     * and a tap opens SpecialTrainingActivity.
     */
    private void initRegionList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);//创建布局管理
        faceListTwo.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        regionAdapter = new HelperStateRecyclerViewAdapter<RegionBean.DataBean>(FaceResult1Activity.this, R.layout.item_train_module) {
            @Override
            public View getEmptyView(ViewGroup parent) {
                return mLInflater.inflate(R.layout.layout_empty_view, parent, false);
            }

            @Override
            protected void HelperBindData(HelperRecyclerViewHolder holder, int position, RegionBean.DataBean item) {
                holder.setImageUrl(R.id.bg_img, "http://www.imagehost.example/" + item.getBg_image());
                holder.setText(R.id.title, item.getName());
                // The count is concatenated with an empty string so the int is shown as text.
                holder.setText(R.id.tv_num, item.getNums() + "");
                typeface = Typeface.createFromAsset(getAssets(), "fonts/Didot 0-9.ttf");
                holder.setTypeface(R.id.tv_num, typeface);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SpecialTrainingActivity.start(FaceResult1Activity.this, item.getId(), item.getName());
                        MobclickAgent.onEvent(FaceResult1Activity.this, "1002", "点击课程");
                    }
                });
            }

            @Override
            public View getErrorView(ViewGroup parent) {
                return null;
            }

            @Override
            public View getLoadingView(ViewGroup parent) {
                return null;
            }
        };

        faceListTwo.setAdapter(regionAdapter);
    }

    /**
     * Shared handler for the three views wired in FaceResult1Activity_ViewBinding. again_btn opens
     * the upload popup, while go_see and upload_rl branch on membership. getMember() equal to "1"
     * counts as a member; any other value, null included, leads to NewMemberCenterActivity.
     */
    @OnClick({R.id.upload_rl, R.id.again_btn, R.id.go_see})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.again_btn:
                showUploadPopup();
                break;
            case R.id.go_see:
                if (TextUtils.equals("1", BaseActivity.getMember())) {
                    HomeActivity.start(this);
                    ActivityUtils.finishAll();
                    MobclickAgent.onEvent(this, "1002", "点击训练");
                } else {
                    NewMemberCenterActivity.start(this, 1, 0, "问答训练支付");
                }

                break;
            case R.id.upload_rl:
                if (TextUtils.equals("1", BaseActivity.getMember())) {
                    // Needs a finished analysis: with no resultId yet the click is ignored, and a
                    // non-numeric id would make parseInt throw NumberFormatException.
                    if (TextUtils.isEmpty(resultId)) return;
                    FaceDetailsResultActivity.start(this, Integer.parseInt(resultId), 0);
                    MobclickAgent.onEvent(this, "1002", "查看详情");
                } else {
                    NewMemberCenterActivity.start(this, 1, "问答详情支付");
                }

                break;
        }
    }

    /**
     * Non-null data shows the result layouts and posts MessageEvent(77) on the event bus. When the
     * record has an id, it is kept in resultId and that record's face data is requested with
     * uploadFaceData(resultId, 0). Null data shows the no-data layout with a toast saying the face
     * in the photo is incomplete or more than one face was found.
     */
    @Override
    public void showFaceAnalysis(FaceAnalysisBean bean) {
        if (bean.getData() != null) {
            EventBusUtils.post(new MessageEvent(77));
            haveData.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            bottomLl.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bean.getData().getId())) {
                resultId = bean.getData().getId();
                presenter.uploadFaceData(resultId, 0);
            }
        } else {
            haveData.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            bottomLl.setVisibility(View.GONE);
            ToastUtils.showToast("您上传的图片人脸不完整或出现多个人脸！！！");
        }
    }

    /**
     * Non-null data shows the result layouts, requests the face yoga hall list with
     * loadFaceYogaHall(9999, 0) and fills the photo, score and age. Null data shows the no-data
     * layout and, for a non-member only, schedules the member-center jump.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void showFaceData(FaceDataBean bean) {
        if (bean.getData() != null) {
            haveData.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            bottomLl.setVisibility(View.VISIBLE);
            presenter.loadFaceYogaHall(9999, 0);
            // The response carries a relative photo path, so the image host prefix is added before
            // loading it into the drawee view.
            String uri = "http://www.imagehost.example/" + bean.getData().getPhoto_url();
            resultImg.setImageURI(uri);
            // The score is the first face's male_score rounded up, with a floor of 59. For
            // example, 42.3 becomes 43 and is then raised to 59, while 78.2 becomes 79. Only
            // faces.get(0) is read, so the list must hold at least one face.
            int score = (int) Math.ceil(bean.getData().getDetect().getFaces().get(0).getAttributes().getBeauty().getMale_score());
            if (score < 59) {
                score = 59;
            }
            resultScore.setText(score + "");
            resultAge.setText(bean.getData().getDetect().getFaces().get(0).getAttributes().getAge().getValue() + "");
            //毛孔
            bean.getData().getSite_config().getPores().getShow_nums();
            bean.getData().getSkinanalyze().getPores_forehead().getValue();
            bean.getData().getSkinanalyze().getPores_left_cheek().getValue();
            bean.getData().getSkinanalyze().getPores_right_cheek().getValue();
            bean.getData().getSkinanalyze().getPores_jaw().getValue();
            //眼周
            bean.getData().getSite_config().getEyes().getShow_nums();
            bean.getData().getSkinanalyze().getEye_pouch().getValue();
            bean.getData().getSkinanalyze().getDark_circle().getValue();
            //皱纹
            bean.getData().getSite_config().getWrinkles().getShow_nums();
            bean.getData().getSkinanalyze().getForehead_wrinkle().getValue();
            bean.getData().getSkinanalyze().getCrows_feet().getValue();
            bean.getData().getSkinanalyze().getEye_finelines().getValue();
            bean.getData().getSkinanalyze().getGlabella_wrinkle().getValue();
            bean.getData().getSkinanalyze().getNasolabial_fold().getValue();
            //肤质
            bean.getData().getSite_config().getFace().getShow_nums();
            bean.getData().getSkinanalyze().getAcne().getValue();
            bean.getData().getSkinanalyze().getSkin_spot().getValue();
            bean.getData().getSkinanalyze().getMole().getValue();
            //五官面型
            bean.getData().getSite_config().getFacial().getShow_nums();
            bean.getData().getFacialfeatures().getFace().getFace_type();
            bean.getData().getFacialfeatures().getEyebrow().getEyebrow_type();
            bean.getData().getFacialfeatures().getEyes().getEyes_type();
            bean.getData().getFacialfeatures().getNose().getNose_type();
            bean.getData().getFacialfeatures().getMouth().getMouth_type();
        } else {
            haveData.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            bottomLl.setVisibility(View.GONE);
            if (!TextUtils.equals("1", BaseActivity.getMember())) {
                //延时跳转
                new Handler().postDelayed(() -> {
                    NewMemberCenterActivity.start(FaceResult1Activity.this, 1);
                    finish();
                }, 500);
            }
        }

    }

    @Override
    public void showUserFace(UserFaceBean bean) {

    }

    /**
     * A non-empty list replaces all plan rows through setListAll; null or empty data switches the
     * adapter to its empty state.
     */
    @Override
    public void showHomeMyTrain(HomeMyTrainBean bean) {
        //添加数据
        if (bean.getData() != null && bean.getData().size() > 0) {
            planAdapter.setListAll(bean.getData());
        } else {
            planAdapter.setState(2);
        }
    }

    @Override
    public void showFaceDataDeleted(BaseResponse response) {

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
    public void showMagic(MagicBean bean) {

    }

    /**
     * Same rule as showHomeMyTrain, applied to the region list.
     */
    @Override
    public void showRegion(RegionBean bean) {
        //添加数据

        if (bean.getData() != null && bean.getData().size() > 0) {
            regionAdapter.setListAll(bean.getData());
        } else {
            regionAdapter.setState(2);
        }
    }

    //上传照片
    private void showUploadPopup() {

        // Builds a bottom confirm popup with the photo-choice layout. asConfirm takes the cancel
        // text before the confirm text. So the 打开相机 (open camera) button fires onCancel and opens
        // the camera picker, while 从相册选择 (choose from album) fires onConfirm and opens the
        // gallery.
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.enableDrag(true);
        builder.maxWidth(10000);
        // Touching outside does not close the popup; tapping the content text, hooked up in
        // onCreated, does.
        builder.dismissOnTouchOutside(false);
        builder.popupPosition(com.lxj.xpopup.enums.PopupPosition.Bottom);
        builder.popupAnimation(com.lxj.xpopup.enums.PopupAnimation.TranslateFromBottom);

        builder.setPopupCallback(new com.lxj.xpopup.interfaces.SimpleCallback() {
            @Override
            public void onCreated(BasePopupView popupView) {
                // uploadPopup is assigned only when asConfirm returns. This callback runs later, when the
                // popup is shown, so the field is set by then.
                uploadPopup.getContentTextView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uploadPopup.dismiss();
                    }
                });
            }
        });
        // The content text is a single space, and the false argument keeps the cancel button
        // shown, since that button carries the camera choice.
        uploadPopup = builder.asConfirm("请选择上传方式", " ",
                "打开相机", "从相册选择", new com.lxj.xpopup.interfaces.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        openGalleryPicker();
                    }
                }, new com.lxj.xpopup.interfaces.OnCancelListener() {
                    @Override
                    public void onCancel() {
                        openCameraPicker();
                    }
                }, false, R.layout.layout_ppw_photochoice_screen);

        uploadPopup.show();

    }

    /**
     * Single-image gallery pick without preview or camera tile, in four columns. Images above the
     * minimumCompressSize threshold are compressed at quality 40.
     */
    private void openGalleryPicker() {
        PictureSelector.create(FaceResult1Activity.this)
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
                        // Logs each returned item's compression, crop, original-path and size
                        // details under TAG2.
                        for (LocalMedia media : result) {
                            LogUtils.logInfo(TAG2, "是否压缩:" + media.isCompressed());
                            LogUtils.logInfo(TAG2, "压缩:" + media.getCompressPath());
                            LogUtils.logInfo(TAG2, "原图:" + media.getPath());
                            LogUtils.logInfo(TAG2, "是否裁剪:" + media.isCut());
                            LogUtils.logInfo(TAG2, "裁剪:" + media.getCutPath());
                            LogUtils.logInfo(TAG2, "是否开启原图:" + media.isOriginal());
                            LogUtils.logInfo(TAG2, "原图路径:" + media.getOriginalPath());
                            LogUtils.logInfo(TAG2, "Android Q 特有Path:" + media.getAndroidQToPath());
                            LogUtils.logInfo(TAG2, "宽高: " + media.getWidth() + "x" + media.getHeight());
                            LogUtils.logInfo(TAG2, "Size: " + media.getSize());
                        }
                        // Only the first item is used, as maxSelectNum is 1. When its compressed
                        // path is empty nothing is sent and the screen stays as it is.
                        if (!TextUtils.isEmpty(result.get(0).getCompressPath())) {
                            compressPath = result.get(0).getCompressPath();
                            // Passes the compressed file path to the presenter; showCommon is the
                            // callback that handles a returned URL.
                            presenter.sendCommonRequest(compressPath);
                            LogUtils.logInfo("打开图库压缩后路径==================", result.get(0).getCompressPath());
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });
    }

    //打开相机
    private void openCameraPicker() {
        // Takes a photo directly, with isCameraAroundState(true) asking the picker for the front
        // camera. The same compression settings as the gallery pick apply.
        PictureSelector.create(FaceResult1Activity.this)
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
                            LogUtils.logInfo(TAG2, "是否压缩:" + media.isCompressed());
                            LogUtils.logInfo(TAG2, "压缩:" + media.getCompressPath());
                            LogUtils.logInfo(TAG2, "原图:" + media.getPath());
                            LogUtils.logInfo(TAG2, "是否裁剪:" + media.isCut());
                            LogUtils.logInfo(TAG2, "裁剪:" + media.getCutPath());
                            LogUtils.logInfo(TAG2, "是否开启原图:" + media.isOriginal());
                            LogUtils.logInfo(TAG2, "原图路径:" + media.getOriginalPath());
                            LogUtils.logInfo(TAG2, "Android Q 特有Path:" + media.getAndroidQToPath());
                            LogUtils.logInfo(TAG2, "宽高: " + media.getWidth() + "x" + media.getHeight());
                            LogUtils.logInfo(TAG2, "Size: " + media.getSize());
                        }
                        // Same rule as the gallery pick: only a non-empty compressed path of the
                        // first item is sent.
                        if (!TextUtils.isEmpty(result.get(0).getCompressPath())) {
                            cameraPath = result.get(0).getCompressPath();
                            presenter.sendCommonRequest(cameraPath);
                            // 压缩后结果回调

                            LogUtils.logInfo("拍照压缩==================", result.get(0).getCompressPath());
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Saves the uploaded URL under imgUrl, the key initResultData reads. It then opens
     * FaceAnalyzingActivity with the host-prefixed URL and finishes this screen. An empty URL does
     * nothing, and getData() must be non-null.
     */
    @Override
    public void showCommon(CommonBean bean) {
        if (!TextUtils.isEmpty(bean.getData().getUrl())) {
            String imgUrl = bean.getData().getUrl();
            SpUtils.create().put("imgUrl", imgUrl);
            FaceAnalyzingActivity.launch(this, "http://www.imagehost.example/" + bean.getData().getUrl());
            finish();
            SpUtils spUtils = SpUtils.create();
            spUtils.put("imgUrl", imgUrl);
            LogUtils.logVerbose("url", spUtils);
        }
    }

    @Override
    public void showFaceAnalysisPosted(BaseResponse response) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Page statistics are paired with onResume: onResume resumes and starts the page, and onPause
     * pauses and ends it, so each visit is measured between the two calls.
     */
    @Override
    public void onPause() {
        super.onPause();
        StatsUtils.pausePage(this);
        StatsUtils.endPage(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatsUtils.resumePage(this);
        StatsUtils.startPage(this);
    }
}
