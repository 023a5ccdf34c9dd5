/*
 * Shows the detailed report for one face analysis and offers yoga courses matched to each finding.
 * `initView` creates the presenter, reads the analysis id and type from the launching intent, asks
 * the presenter for the data, and then builds seven horizontal course carousels. The presenter
 * answers through the `FaceView` callbacks. `showFaceData` fills the score, age, skin, eye,
 * wrinkle, proportion and feature views and feeds each carousel its course list. Tapping a course
 * converts it into a hall list bean and opens the course detail screen. Header buttons collapse or
 * expand info panels, scroll the page, or jump back home.
 */
package com.evvemex.yoga.mvp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;
import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.base.BaseMvpActivity;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.view.FaceView;
import com.evvemex.yoga.presenter.FacePresenter;
import com.evvemex.yoga.util.ActivityUtils;
import com.evvemex.yoga.util.EventBusUtils;
import com.evvemex.yoga.util.LogUtils;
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
import com.evvemex.yoga.widget.MessageEvent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * Activity that acts as the `FaceView` for a `FacePresenter`. Only `showFaceData` and
 * `showFaceAnalysis` do work; the other view callbacks are empty because this screen never
 * triggers them itself. View fields are bound by ButterKnife from `fragment_face_data_details`, so
 * each id here must exist in that layout.
 */
public class FaceDetailsResultActivity extends BaseMvpActivity<FacePresenter> implements FaceView {
    //毛孔 眼部 皱纹 脸型 三庭五眼 黄金三角 面型
    @BindView(R.id.result_img)
    SimpleDraweeView resultImg;
    /**
     * Holds the beauty score after it is rounded up and clamped to at least 59 in `showFaceData`.
     */
    @BindView(R.id.result_score)
    TextView resultScore;
    @BindView(R.id.result_age)
    TextView resultAge;
    @BindView(R.id.result_mood)
    TextView resultMood;
    /**
     * `showFaceData` fills this with a fixed text rather than a value from the response.
     */
    @BindView(R.id.result_eyeball_location)
    TextView resultEyeballLocation;

    /**
     * Skin type caption; its text comes from one of four string resources chosen by the numeric
     * skin type.
     */
    @BindView(R.id.skinTv)
    TextView skinTv;
    /**
     * Tag row filled with one of the four three-entry label lists declared below, picked by the
     * same skin type value as `skinTv`.
     */
    @BindView(R.id.skinLabel)
    LabelsView skinLabel;

    //毛孔
    @BindView(R.id.pore_recycler)
    RecyclerView poreRecycler;
    /**
     * Created in `setupPoreRecycler` and filled in `showFaceData` through `setListAll`. The setup
     * method must therefore have run before data is shown, or the adapter reference is null.
     */
    private HelperStateRecyclerViewAdapter<FaceDataBean.DataBean.CollectionsBean.PoreBean> poreAdapter;
    //眼部
    @BindView(R.id.eyes_recycler)
    RecyclerView eyesRecycler;
    /**
     * Eye-course carousel adapter, built by `setupEyesRecycler` and filled from the eyes
     * collection list.
     */
    private HelperStateRecyclerViewAdapter<FaceDataBean.DataBean.CollectionsBean.EyesBeanX> eyesAdapter;
    //皱纹
    @BindView(R.id.wrinkles_recycler)
    RecyclerView wrinklesRecycler;
    /**
     * Wrinkle-course carousel adapter, built by `setupWrinkleRecycler` and filled from the wrinkle
     * collection list.
     */
    private HelperStateRecyclerViewAdapter<FaceDataBean.DataBean.CollectionsBean.WrinkleBean> wrinkleAdapter;
    //脸型
    @BindView(R.id.face_recycler)
    RecyclerView faceRecycler;
    /**
     * Face-course carousel adapter, built by `setupFaceRecycler` and filled from the face
     * collection list.
     */
    private HelperStateRecyclerViewAdapter<FaceDataBean.DataBean.CollectionsBean.FaceBeanX> faceAdapter;
    //三庭五眼
    @BindView(R.id.five_three_recycler)
    RecyclerView fiveThreeRecycler;
    /**
     * Adapter for the carousel in `five_three_recycler`, filled from the chambers collection list.
     */
    private HelperStateRecyclerViewAdapter<FaceDataBean.DataBean.CollectionsBean.ChambersBean> chambersAdapter;
    //黄金三角
    @BindView(R.id.yellow_recycler)
    RecyclerView yellowRecycler;
    /**
     * Adapter for the carousel in `yellow_recycler`, filled from the triangle collection list.
     */
    private HelperStateRecyclerViewAdapter<FaceDataBean.DataBean.CollectionsBean.TriangleBean> triangleAdapter;
    //面型
    @BindView(R.id.five_recycler)
    RecyclerView fiveRecycler;
    /**
     * Adapter for the carousel in `five_recycler`, filled from the `face_shape` collection list.
     */
    private HelperStateRecyclerViewAdapter<FaceDataBean.DataBean.CollectionsBean.FaceShapeBean> faceShapeAdapter;
    @BindView(R.id.poreInfo)
    TextView poreInfo;
    /**
     * The four pore texts (forehead, chin, left and right cheek) each read 健康 when their value is
     * 0. Any other value shows 毛孔粗大 in the highlight colour.
     */
    @BindView(R.id.poreForehead)
    TextView poreForehead;
    @BindView(R.id.poreChin)
    TextView poreChin;
    @BindView(R.id.poreLeftCheek)
    TextView poreLeftCheek;
    @BindView(R.id.poreRightCheek)
    TextView poreRightCheek;
    /**
     * `face1` to `face6` show, in order, face type, jaw type, eyebrow type, eye type, nose type
     * and mouth type. Each is mapped from a response code string.
     */
    @BindView(R.id.face1)
    TextView face1;
    @BindView(R.id.face2)
    TextView face2;
    @BindView(R.id.face3)
    TextView face3;
    @BindView(R.id.face4)
    TextView face4;
    @BindView(R.id.face5)
    TextView face5;
    @BindView(R.id.face6)
    TextView face6;
    /**
     * Shows the golden-triangle angle followed by a degree sign, set only when the value is not
     * NaN.
     */
    @BindView(R.id.yellowTv)
    TextView yellowTv;
    @BindView(R.id.wrinklesInfo)
    TextView wrinklesInfo;
    /**
     * `wrinklesOne` to `wrinklesFive` hold, in order, forehead wrinkles, crow's feet, eye fine
     * lines, glabella wrinkles and nasolabial folds. Each reads 健康 for 0 and 有皱纹 otherwise.
     */
    @BindView(R.id.wrinklesOne)
    TextView wrinklesOne;//抬头
    @BindView(R.id.wrinklesTwo)
    TextView wrinklesTwo;
    @BindView(R.id.wrinklesThree)
    TextView wrinklesThree;
    @BindView(R.id.wrinklesFour)
    TextView wrinklesFour;
    @BindView(R.id.wrinklesFive)
    TextView wrinklesFive;

    /**
     * Dark-circle verdict; its matching info text below switches between two fixed advice
     * sentences.
     */
    @BindView(R.id.eyesOneLabel)
    TextView eyesOneLabel;
    @BindView(R.id.eyesOneInfoTv)
    TextView eyesOneInfoTv;
    /**
     * Eye-pouch verdict, paired with `eyesTwoInfoTv` in the same way as the dark-circle pair.
     */
    @BindView(R.id.eyesTwoLabel)
    TextView eyesTwoLabel;
    @BindView(R.id.eyesTwoInfoTv)
    TextView eyesTwoInfoTv;
    /**
     * Left eyelid shape, mapped from 0, 1 or any other value to three fixed texts.
     */
    @BindView(R.id.eyesThreeLabel)
    TextView eyesThreeLabel;
    /**
     * Right eyelid shape, using the same three-way mapping as the left eye.
     */
    @BindView(R.id.eyesFourLabel)
    TextView eyesFourLabel;

    /**
     * Acne verdict; `faceOneInfoTv` carries the matching advice text.
     */
    @BindView(R.id.faceOneLabel)
    TextView faceOneLabel;
    @BindView(R.id.faceOneInfoTv)
    TextView faceOneInfoTv;
    /**
     * Skin-spot verdict, paired with `faceTwoInfoTv`.
     */
    @BindView(R.id.faceTwoLabel)
    TextView faceTwoLabel;
    @BindView(R.id.faceTwoInfoTv)
    TextView faceTwoInfoTv;
    /**
     * Mole verdict, paired with `faceThreeInfoTv`.
     */
    @BindView(R.id.faceThreeLabel)
    TextView faceThreeLabel;
    @BindView(R.id.faceThreeInfoTv)
    TextView faceThreeInfoTv;

    /**
     * Left outer-eye row: verdict text, length with an `mm` suffix, and ratio with a `%` suffix.
     */
    @BindView(R.id.fiveOne)
    TextView fiveOne;
    @BindView(R.id.fiveOne1)
    TextView fiveOne1;
    @BindView(R.id.fiveOne2)
    TextView fiveOne2;

    /**
     * Right outer-eye row with the same verdict, length and ratio layout.
     */
    @BindView(R.id.fiveTwo)
    TextView fiveTwo;
    @BindView(R.id.fiveTwo1)
    TextView fiveTwo1;
    @BindView(R.id.fiveTwo2)
    TextView fiveTwo2;

    /**
     * Inner eye-corner distance row with the same verdict, length and ratio layout.
     */
    @BindView(R.id.fiveThree)
    TextView fiveThree;
    @BindView(R.id.fiveThree1)
    TextView fiveThree1;
    @BindView(R.id.fiveThree2)
    TextView fiveThree2;

    /**
     * Upper third of the face: verdict, length in mm and ratio in percent.
     */
    @BindView(R.id.threeOne)
    TextView threeOne;
    @BindView(R.id.threeOne1)
    TextView threeOne1;
    @BindView(R.id.threeOne2)
    TextView threeOne2;

    /**
     * Middle third of the face, laid out like the upper third.
     */
    @BindView(R.id.threeTwo)
    TextView threeTwo;
    @BindView(R.id.threeTwo1)
    TextView threeTwo1;
    @BindView(R.id.threeTwo2)
    TextView threeTwo2;

    /**
     * Lower third of the face, laid out like the upper third.
     */
    @BindView(R.id.threeThree)
    TextView threeThree;
    @BindView(R.id.threeThree1)
    TextView threeThree1;
    @BindView(R.id.threeThree2)
    TextView threeThree2;

    /**
     * Visible only when `detailType` is 0. Clicking it opens the home screen and finishes every
     * activity through `ActivityUtils.finishAll`.
     */
    @BindView(R.id.jump_two)
    TextView jumpTwo;

    @BindView(R.id.common_middle_title)
    TextView commonMiddleTitle;

    /**
     * Section containers wrap each course carousel. `showFaceData` sets each one to GONE when its
     * course list is null or empty, so no blank carousel is left on screen.
     */
    @BindView(R.id.pore_ll)
    LinearLayout poreLl;
    @BindView(R.id.wrinkles_ll)
    LinearLayout wrinklesLl;
    @BindView(R.id.yellow_ll)
    LinearLayout yellowLl;
    @BindView(R.id.five_ll)
    LinearLayout fiveLl;
    /**
     * Clickable headers of the five collapsible panels; `onViewClicked` flips a flag per header
     * and swaps the arrow and panel visibility.
     */
    @BindView(R.id.eyes_one_btn)
    LinearLayout eyesOneBtn;
    @BindView(R.id.eyes_ll)
    LinearLayout eyesLl;
    @BindView(R.id.face_ll)
    LinearLayout faceLl;
    @BindView(R.id.five_three_ll)
    LinearLayout fiveThreeLl;

    @BindView(R.id.result_skin_ll)
    LinearLayout resultSkinLl;

    /**
     * Arrow views whose background drawable switches between up and down icons to mirror the panel
     * state.
     */
    @BindView(R.id.eyes_one_img)
    View eyesOneImg;
    @BindView(R.id.eyes_one_info_ll)
    LinearLayout eyesOneInfoLl;
    @BindView(R.id.eyes_two_btn)
    LinearLayout eyesTwoBtn;
    @BindView(R.id.eyes_two_img)
    View eyesTwoImg;
    @BindView(R.id.eyes_two_info_ll)
    LinearLayout eyesTwoInfoLl;
    @BindView(R.id.eyes_three_btn)
    LinearLayout eyesThreeBtn;
    @BindView(R.id.eyes_four_btn)
    LinearLayout eyesFourBtn;
    @BindView(R.id.face_one_btn)
    LinearLayout faceOneBtn;
    @BindView(R.id.face_one_img)
    View faceOneImg;
    @BindView(R.id.face_one_info_ll)
    LinearLayout faceOneInfoLl;
    @BindView(R.id.face_two_btn)
    LinearLayout faceTwoBtn;
    @BindView(R.id.face_two_img)
    View faceTwoImg;
    @BindView(R.id.face_two_info_ll)
    LinearLayout faceTwoInfoLl;
    @BindView(R.id.face_three_btn)
    LinearLayout faceThreeBtn;
    @BindView(R.id.face_three_img)
    View faceThreeImg;
    @BindView(R.id.face_three_info_ll)
    LinearLayout faceThreeInfoLl;

    /**
     * Target of the up and down arrow buttons, which scroll it by 1400 pixels per click.
     */
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * Defaults to -1 and is replaced by the `type` extra. It is passed to `uploadFaceData` and
     * also decides whether `jumpTwo` is shown.
     */
    private int detailType = -1;
    /**
     * Defaults to -1 and is replaced by the `id` extra. It is sent as a string, so a missing extra
     * requests the id "-1".
     */
    private int analysisId = -1;
    /**
     * Label sets chosen by skin type: 0 gives this list, 1 the dry list, 2 the neutral list, and
     * any other value the combination list. The string resources for `skinTv` follow a different
     * order: 0 uses `skin_one`, 1 uses `skin_three`, 2 uses `skin_two`.
     */
    private List<String> oilySkinLabels = Arrays.asList("油性皮肤", "排毒抗痘", "补水控油");
    private List<String> drySkinLabels = Arrays.asList("干性皮肤", "补水补油", "抗皱防晒");
    private List<String> neutralSkinLabels = Arrays.asList("中性皮肤", "面部锻炼", "日常护理");
    private List<String> combinationSkinLabels = Arrays.asList("混合性皮肤", "水油平衡", "分别护理");

    /**
     * Launches this screen with the extras `id` and `type`. `initPresenterAndLoad` reads back the
     * same keys, so they must stay in step.
     */
    public static void start(Activity context, int id, int type) {
        Intent starter = new Intent(context, FaceDetailsResultActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    /**
     * Panel flags change only on clicks and are never read from the views. The first click on
     * `eyes_one` or `face_one` hides its info panel, while the first click on `eyes_two`,
     * `face_two` or `face_three` shows it. Each flag's starting value must therefore match that
     * panel's starting visibility in the layout.
     */
    private boolean eyesOneCollapsed = false;
    private boolean eyesTwoExpanded = false;
    private boolean faceOneCollapsed = false;
    private boolean faceTwoExpanded = false;
    private boolean faceThreeExpanded = false;

    @Override
    public int getLayoutId() {
        // Layout inflated by the base activity; its ids must cover every `@BindView` and
        // `@OnClick` id in this class.
        return R.layout.fragment_face_data_details;
    }

    /**
     * Creates the presenter, attaches this activity as its view, then reads both extras and issues
     * the face-data request. Without an intent no request is sent and both fields stay at -1.
     */
    private void initPresenterAndLoad() {
        presenter = new FacePresenter();
        presenter.attachView(this, this);
        if (getIntent() != null) {
            // The current field value is the fallback, so a missing extra leaves -1 in place.
            detailType = getIntent().getIntExtra("type", detailType);
            analysisId = getIntent().getIntExtra("id", analysisId);
            // Results arrive later through `showFaceData`, which fills the adapters. This is why
            // `initView` builds the carousels in the same pass.
            presenter.uploadFaceData(String.valueOf(analysisId), detailType);
        }

    }

    /**
     * Renders a face-data response. When data is present it shows or hides each course section,
     * fills the score, mood, skin, pore, eye, wrinkle, acne, proportion and feature views, and
     * highlights problem findings in pink. When data is null it may send a non-member to the
     * member center instead. The response must contain collections, `detect` with at least one
     * face, `skinanalyze` and `facialfeatures`, because each is read without a null check.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showFaceData(FaceDataBean bean) {
        if (bean.getData() != null) {
            // Posts an event with code 77 on the event bus before rendering, so subscribers hear
            // of every non-null result.
            EventBusUtils.post(new MessageEvent(77));
            // Each of the seven collection lists follows the same rule: a non-empty list makes its
            // container visible and replaces the adapter contents, while null or an empty list
            // hides the container. For example, a pore list of three courses shows three cards,
            // and `[]` hides `pore_ll`.
            if (bean.getData().getCollections().getPore() != null && bean.getData().getCollections().getPore().size() > 0) {
                poreLl.setVisibility(View.VISIBLE);
                poreAdapter.setListAll(bean.getData().getCollections().getPore());
            } else {
                poreLl.setVisibility(View.GONE);
            }
            if (bean.getData().getCollections().getEyes() != null && bean.getData().getCollections().getEyes().size() > 0) {
                eyesLl.setVisibility(View.VISIBLE);
                eyesAdapter.setListAll(bean.getData().getCollections().getEyes());
            } else {
                eyesLl.setVisibility(View.GONE);
            }
            if (bean.getData().getCollections().getWrinkle() != null && bean.getData().getCollections().getWrinkle().size() > 0) {
                wrinklesLl.setVisibility(View.VISIBLE);
                wrinkleAdapter.setListAll(bean.getData().getCollections().getWrinkle());
            } else {
                wrinklesLl.setVisibility(View.GONE);
            }
            if (bean.getData().getCollections().getFace() != null && bean.getData().getCollections().getFace().size() > 0) {
                faceLl.setVisibility(View.VISIBLE);
                faceAdapter.setListAll(bean.getData().getCollections().getFace());
            } else {
                faceLl.setVisibility(View.GONE);
            }
            if (bean.getData().getCollections().getChambers() != null && bean.getData().getCollections().getChambers().size() > 0) {
                fiveThreeLl.setVisibility(View.VISIBLE);
                chambersAdapter.setListAll(bean.getData().getCollections().getChambers());
            } else {
                fiveThreeLl.setVisibility(View.GONE);
            }

            if (bean.getData().getCollections().getTriangle() != null && bean.getData().getCollections().getTriangle().size() > 0) {
                yellowLl.setVisibility(View.VISIBLE);
                triangleAdapter.setListAll(bean.getData().getCollections().getTriangle());
            } else {
                yellowLl.setVisibility(View.GONE);
            }
            if (bean.getData().getCollections().getFace_shape() != null && bean.getData().getCollections().getFace_shape().size() > 0) {
                fiveLl.setVisibility(View.VISIBLE);
                faceShapeAdapter.setListAll(bean.getData().getCollections().getFace_shape());
            } else {
                fiveLl.setVisibility(View.GONE);
            }
            // Only type 0 offers the jump back to the home screen; any other type hides it.
            jumpTwo.setVisibility(detailType == 0 ? View.VISIBLE : View.GONE);
            // The response holds a relative photo path that is joined to a fixed media host prefix
            // before Fresco loads it.
            String photoUrl = "http://www.media-host.example/" + bean.getData().getPhoto_url();
            resultImg.setImageURI(photoUrl);

            // Takes the first face only, rounds its `male_score` up, and raises anything below 59
            // to 59. For example, 72.3 becomes 73, while 41.0 becomes 59.
            int faceScore = (int) Math.ceil(bean.getData().getDetect().getFaces().get(0).getAttributes().getBeauty().getMale_score());


            if (faceScore < 59) {
                faceScore = 59;
            }

            // Appending "" turns the int into text. `TextView.setText(int)` would instead look up
            // the number as a string resource id.
            resultScore.setText(faceScore + "");
            // The age is shown the same way, concatenated to a string so it is not treated as a
            // resource id.
            resultAge.setText(bean.getData().getDetect().getFaces().get(0).getAttributes().getAge().getValue() + "");

            // Four skin-status scores are compared below to pick the single mood label shown in
            // `resultMood`.
            FaceDataBean.DataBean.DetectBean.FacesBean.AttributesBean.SkinstatusBean skinstatus = bean.getData().getDetect().getFaces().get(0).getAttributes().getSkinstatus();
            double health = skinstatus.getHealth();
            double stain = skinstatus.getStain();
            double dark_circle = skinstatus.getDark_circle();
            double acne = skinstatus.getAcne();
            // The array order (health, stain, dark circle, acne) matches the order in which the
            // chain below tests for the highest value.
            double[] skinScores = {health, stain, dark_circle, acne};

            double min = skinScores[0];
            double highest = skinScores[0];
            for (int i = 1; i < 4; i++) {
                if (skinScores[i] < min) {
                    min = skinScores[i];
                }
            }
            // The search starts at index 1 because highest already holds skinScores[0]. For example,
            // {0.2, 0.5, 0.1, 0.2} gives highest = 0.5, which matches stain.
            for (int i = 1; i < 4; i++) {
                if (skinScores[i] > highest) {
                    highest = skinScores[i];
                }
            }
            // The checks run in array order, so on a tie the earlier score wins. For example,
            // {0.5, 0.5, 0.1, 0.2} shows 健康 in green rather than the stain text.
            LogUtils.logInfo("max1", "眼球位置++++++++++++++++++" + highest);
            // Exact == is reliable here because highest was copied from one of these same four
            // doubles, not computed from them.
            if (highest == health) {
                //健康
                resultMood.setText("健康");
                // Only the healthy result uses green; stain, dark circle and acne all share the
                // pink highlight colour.
                resultMood.setTextColor(Color.parseColor("#ff7fe176"));

            } else if (highest == stain) {
                resultMood.setText("有色斑");
                resultMood.setTextColor(Color.parseColor("#ffff7b9d"));
            } else if (highest == dark_circle) {
                resultMood.setText("黑眼圈");
                resultMood.setTextColor(Color.parseColor("#ffff7b9d"));
            } else if (highest == acne) {
                resultMood.setText("青春痘");
                resultMood.setTextColor(Color.parseColor("#ffff7b9d"));
            }

            // Fixed text, independent of the response.
            resultEyeballLocation.setText("瞳孔偏移");
            //皮肤部位
            int skinType = bean.getData().getSkinanalyze().getSkin_type().getSkin_type();
            // All skin-analysis values are read up front as ints. Every `get...()` in the chain
            // must be non-null for the screen to render.
            int poresForehead = bean.getData().getSkinanalyze().getPores_forehead().getValue();//皮肤毛孔
            int poresLeftCheek = bean.getData().getSkinanalyze().getPores_left_cheek().getValue();
            int poresRightCheek = bean.getData().getSkinanalyze().getPores_right_cheek().getValue();
            int poresJaw = bean.getData().getSkinanalyze().getPores_jaw().getValue();
            int eyePouch = bean.getData().getSkinanalyze().getEye_pouch().getValue();//眼袋
            int darkCircle = bean.getData().getSkinanalyze().getDark_circle().getValue();//黑眼圈
            int foreheadWrinkle = bean.getData().getSkinanalyze().getForehead_wrinkle().getValue();//抬头纹
            int crowsFeet = bean.getData().getSkinanalyze().getCrows_feet().getValue();//鱼尾纹
            int eyeFinelines = bean.getData().getSkinanalyze().getEye_finelines().getValue();//眼部细纹
            int glabellaWrinkle = bean.getData().getSkinanalyze().getGlabella_wrinkle().getValue();//眉间纹
            int nasolabialFold = bean.getData().getSkinanalyze().getNasolabial_fold().getValue();//法令纹
            int acneLevel = bean.getData().getSkinanalyze().getAcne().getValue();//痘痘
            int skinSpot = bean.getData().getSkinanalyze().getSkin_spot().getValue();//面斑
            int mole = bean.getData().getSkinanalyze().getMole().getValue();//痣
            // Feature type codes are strings matched exactly below; an unknown code leaves the
            // text from the layout unchanged.
            String face_type = bean.getData().getFacialfeatures().getFace().getFace_type();//脸型
            String jaw_type = bean.getData().getFacialfeatures().getJaw().getJaw_type();//下巴
            String eyebrow_type = bean.getData().getFacialfeatures().getEyebrow().getEyebrow_type();//眉毛
            String eyes_type = bean.getData().getFacialfeatures().getEyes().getEyes_type();//眼睛
            String nose_type = bean.getData().getFacialfeatures().getNose().getNose_type();//鼻子
            String mouth_type = bean.getData().getFacialfeatures().getMouth().getMouth_type();//嘴巴
//            皮肤类型
            if (skinType == 0) {
                // Skin type 0, 1 and 2 have explicit branches; every other value, including
                // negatives, falls to the combination case.
                skinTv.setText(R.string.skin_one);
                skinLabel.setLabels(oilySkinLabels);
            } else if (skinType == 1) {
                skinTv.setText(R.string.skin_three);
                skinLabel.setLabels(drySkinLabels);
            } else if (skinType == 2) {
                skinTv.setText(R.string.skin_two);
                skinLabel.setLabels(neutralSkinLabels);
            } else {
                skinTv.setText(R.string.skin_four);
                skinLabel.setLabels(combinationSkinLabels);
            }
            //皮肤毛孔 0毛孔健康 其他毛孔粗大
            if (poresForehead == 0) {
                // Text colour is set only in the problem branch. The healthy case keeps the colour
                // defined in the layout.
                poreForehead.setText("健康");
            } else {
                poreForehead.setText("毛孔粗大");
                poreForehead.setTextColor(Color.parseColor("#ffff7b9d"));
            }
            if (poresJaw == 0) {
                poreChin.setText("健康");
            } else {
                poreChin.setText("毛孔粗大");
                poreChin.setTextColor(Color.parseColor("#ffff7b9d"));
            }
            if (poresLeftCheek == 0) {
                poreLeftCheek.setText("健康");
            } else {
                poreLeftCheek.setText("毛孔粗大");
                poreLeftCheek.setTextColor(Color.parseColor("#ffff7b9d"));
            }
            if (poresRightCheek == 0) {
                poreRightCheek.setText("健康");
            } else {
                poreRightCheek.setText("毛孔粗大");
                poreRightCheek.setTextColor(Color.parseColor("#ffff7b9d"));
            }
            // Eyelid shapes are read here, next to where they are used, unlike the other skin
            // values above.
            int leftEyelids = bean.getData().getSkinanalyze().getLeft_eyelids().getValue();//左眼睑
            int rightEyelids = bean.getData().getSkinanalyze().getRight_eyelids().getValue();//右眼睑
            //黑眼圈 0:健康 其他:黑眼圈
            if (darkCircle == 0) {
                // A zero dark-circle value shows the healthy text with its advice; any non-zero
                // level shows the problem text in pink with different advice.
                eyesOneLabel.setText("健康");
                eyesOneInfoTv.setText("眼周光洁神采奕奕，保持健康的用眼习惯，练习眼部瑜伽眼神更犀利哦！");
            } else {
                eyesOneLabel.setText("有黑眼圈");
                eyesOneLabel.setTextColor(Color.parseColor("#ffff7b9d"));
                eyesOneInfoTv.setText("黑眼圈多因睡眠质量不佳导致，练习面部瑜伽，可提高睡眠质量，加快眼周血液循环，淡化缓解黑眼圈！");
            }
            //眼袋 0:健康 其他:眼袋
            if (eyePouch == 0) {
                // Eye-pouch handling mirrors the dark-circle branch: 0 is healthy, any other value
                // is flagged.
                eyesTwoLabel.setText("健康");
                eyesTwoInfoTv.setText("平滑的下眼睑精神矍铄，保持良好的用眼习惯，练习眼部瑜伽眼睛更具神彩哦！");
            } else {
                eyesTwoLabel.setText("有眼袋");
                eyesTwoLabel.setTextColor(Color.parseColor("#ffff7b9d"));
                eyesTwoInfoTv.setText("睡眠是眼袋的死敌，睡前练习面部瑜伽，提高睡眠质量，天然、健康去眼袋！");
            }
            //左眼 leftEyelids  0:单眼皮  1:平行双眼皮  其他:扇形双眼皮
            if (leftEyelids == 0) {
                // Three-way eyelid mapping: 0 and 1 have their own texts, and any other value (for
                // example 2 or -1) shows the fan-shaped text.
                eyesThreeLabel.setText("单眼皮");
            } else if (leftEyelids == 1) {
                eyesThreeLabel.setText("平行双眼皮");
            } else {
                eyesThreeLabel.setText("扇形双眼皮");
            }
            //右眼 rightEyelids  0:单眼皮  1:平行双眼皮  其他:扇形双眼皮
            if (rightEyelids == 0) {
                eyesFourLabel.setText("单眼皮");
            } else if (rightEyelids == 1) {
                eyesFourLabel.setText("平行双眼皮");
            } else {
                eyesFourLabel.setText("扇形双眼皮");
            }
            //抬头纹 0:健康 其他:抬头纹
            if (foreheadWrinkle == 0) {
                // The five wrinkle checks share one pattern: 0 shows 健康, any other value shows 有皱纹
                // in pink.
                wrinklesOne.setText("健康");
            } else {
                wrinklesOne.setText("有皱纹");
                wrinklesOne.setTextColor(Color.parseColor("#ffff7b9d"));
            }
            //鱼尾纹 0:健康 其他:有鱼尾纹
            if (crowsFeet == 0) {
                wrinklesTwo.setText("健康");
            } else {
                wrinklesTwo.setText("有皱纹");
                wrinklesTwo.setTextColor(Color.parseColor("#ffff7b9d"));
            }
            //眼部细纹 0:健康 其他:有眼部细纹
            if (eyeFinelines == 0) {
                wrinklesThree.setText("健康");
            } else {
                wrinklesThree.setText("有皱纹");
                wrinklesThree.setTextColor(Color.parseColor("#ffff7b9d"));
            }
            //眉间纹 0:健康 其他:有眉间纹
            if (glabellaWrinkle == 0) {
                wrinklesFour.setText("健康");
            } else {
                wrinklesFour.setText("有皱纹");
                wrinklesFour.setTextColor(Color.parseColor("#ffff7b9d"));
            }
            //法令纹 0:健康 其他:有法令纹
            if (nasolabialFold == 0) {
                wrinklesFive.setText("健康");
            } else {
                wrinklesFive.setText("有皱纹");
                wrinklesFive.setTextColor(Color.parseColor("#ffff7b9d"));
            }

            //痘痘acneLevel 0:健康 其他:有痘痘
            if (acneLevel == 0) {
                // Acne, skin spot and mole each set both a verdict label and an advice text. Only
                // the non-zero branch colours the label.
                faceOneLabel.setText("健康");
                faceOneInfoTv.setText("不要掉以轻心哦，保持水油、激素、内分泌平衡才可以一劳永逸，欢迎练习面部瑜伽。");
            } else {
                faceOneLabel.setText("有痘痘");
                faceOneLabel.setTextColor(Color.parseColor("#ffff7b9d"));
                faceOneInfoTv.setText("熬夜、饮食、激素都是痘痘的诱因，多因内分泌紊乱所致，除洁面、祛痘之外，练习面部瑜伽可静心调节面部新陈代谢。");
            }
            //面斑skinSpot 0:健康 其他:有面斑
            if (skinSpot == 0) {
                faceTwoLabel.setText("健康");
                faceTwoInfoTv.setText("平日多注意防晒、新陈代谢，防止色素沉积，可有效预防面斑哦！");
            } else {
                faceTwoLabel.setText("有面斑");
                faceTwoLabel.setTextColor(Color.parseColor("#ffff7b9d"));
                faceTwoInfoTv.setText("亚洲体质更容易滋生面斑，面斑部分原因是日晒、灼伤、损伤，修复不当导致色素沉积，面部瑜伽也有缓解面斑的功效。");
            }
            //面痣 mole 0:健康 其他:有面痣
            if (mole == 0) {
                faceThreeLabel.setText("健康");
                faceThreeInfoTv.setText("注意紫外线灼烧、闭合伤口的色素沉积，避免产生面痣哦！");
            } else {
                faceThreeLabel.setText("有面痣");
                faceThreeLabel.setTextColor(Color.parseColor("#ffff7b9d"));
                faceThreeInfoTv.setText("非天生的痣，多为紫外线烧灼、闭合伤口色素沉积导致，除使用医美之外，面部瑜伽也有控制面痣扩散的效果哦！");
            }
            //三庭
            String faceup_result = bean.getData().getFacialfeatures().getThree_parts().getOne_part().getFaceup_result();
            // Each facial third comes as a result code, a length and a ratio. The code picks the
            // verdict text, and the two numbers are shown with unit suffixes.
            double faceup_length = bean.getData().getFacialfeatures().getThree_parts().getOne_part().getFaceup_length();
            double faceup_ratio = bean.getData().getFacialfeatures().getThree_parts().getOne_part().getFaceup_ratio();

            String facemid_result = bean.getData().getFacialfeatures().getThree_parts().getTwo_part().getFacemid_result();
            double facemid_length = bean.getData().getFacialfeatures().getThree_parts().getTwo_part().getFacemid_length();
            double facemid_ratio = bean.getData().getFacialfeatures().getThree_parts().getTwo_part().getFacemid_ratio();

            String facedown_result = bean.getData().getFacialfeatures().getThree_parts().getThree_part().getFacedown_result();
            double facedown_length = bean.getData().getFacialfeatures().getThree_parts().getThree_part().getFacedown_length();
            double facedown_ratio = bean.getData().getFacialfeatures().getThree_parts().getThree_part().getFacedown_ratio();


            // `TextUtils.equals` accepts null, but the empty check skips the comparisons when no
            // code is present. An unrecognised code leaves the view unchanged.
            if (!TextUtils.isEmpty(faceup_result)) {
                if (TextUtils.equals("faceup_normal",faceup_result)) {
                    threeOne.setText("上庭标准");
                } else if (TextUtils.equals("faceup_long",faceup_result)) {
                    threeOne.setText("上庭偏长");
                    threeOne.setTextColor(Color.parseColor("#ffff7b9d"));
                } else if (TextUtils.equals("faceup_short",faceup_result)) {
                    threeOne.setText("上庭偏短");
                    threeOne.setTextColor(Color.parseColor("#ffff7b9d"));
                }
            }
            if (!Double.isNaN(faceup_length)) {
                // Concatenating a double uses its Java text form, so 52.0 appears as "52.0mm" and
                // 33.5 as "33.5%". NaN values are skipped, leaving the layout text in place.
                threeOne1.setText(faceup_length + "mm");
            }
            if (!Double.isNaN(faceup_ratio)) {
                threeOne2.setText(faceup_ratio + "%");
            }
            if (!TextUtils.isEmpty(facemid_result)) {
                if (TextUtils.equals("facemid_normal",facemid_result)) {
                    threeTwo.setText("中庭标准");
                } else if (TextUtils.equals("facemid_long",facemid_result)) {
                    threeTwo.setText("中庭偏长");
                    threeTwo.setTextColor(Color.parseColor("#ffff7b9d"));
                } else if (TextUtils.equals("facemid_short",facemid_result)) {
                    threeTwo.setText("中庭偏短");
                    threeTwo.setTextColor(Color.parseColor("#ffff7b9d"));
                }
            }
            if (!Double.isNaN(facemid_length)) {
                threeTwo1.setText(facemid_length + "mm");
            }
            if (!Double.isNaN(facemid_ratio)) {
                threeTwo2.setText(facemid_ratio + "%");
            }
            if (!TextUtils.isEmpty(facedown_result)) {
                if (TextUtils.equals("facedown_normal",facedown_result)) {
                    threeThree.setText("下庭标准");
                } else if (TextUtils.equals("facedown_long",facedown_result)) {
                    threeThree.setText("下庭偏长");
                    threeThree.setTextColor(Color.parseColor("#ffff7b9d"));
                } else if (TextUtils.equals("facedown_short",facedown_result)) {
                    threeThree.setText("下庭偏短");
                    threeThree.setTextColor(Color.parseColor("#ffff7b9d"));
                }
            }
            if (!Double.isNaN(facedown_length)) {
                threeThree1.setText(facedown_length + "mm");
            }
            if (!Double.isNaN(facedown_ratio)) {
                threeThree2.setText(facedown_ratio + "%");
            }

            //五眼
            String lefteye_empty_result = bean.getData().getFacialfeatures().getFive_eyes().getFive_eye().getLefteye_empty_result();
            // The left outer-eye values come from `getFive_eye`, the right outer-eye values from
            // `getOne_eye`, and the inner-corner values from `getThree_eye`. They fill the
            // `fiveOne`, `fiveTwo` and `fiveThree` rows respectively.
            double lefteye_empty_length = bean.getData().getFacialfeatures().getFive_eyes().getFive_eye().getLefteye_empty_length();
            double lefteye_empty_ratio = bean.getData().getFacialfeatures().getFive_eyes().getFive_eye().getLefteye_empty_ratio();

            String righteye_empty_result = bean.getData().getFacialfeatures().getFive_eyes().getOne_eye().getRighteye_empty_result();
            double righteye_empty_length = bean.getData().getFacialfeatures().getFive_eyes().getOne_eye().getRighteye_empty_length();
            double righteye_empty_ratio = bean.getData().getFacialfeatures().getFive_eyes().getOne_eye().getRighteye_empty_ratio();

            String eyein_result = bean.getData().getFacialfeatures().getFive_eyes().getThree_eye().getEyein_result();
            double eyein_length = bean.getData().getFacialfeatures().getFive_eyes().getThree_eye().getEyein_length();
            double eyein_ratio = bean.getData().getFacialfeatures().getFive_eyes().getThree_eye().getEyein_ratio();

            // For eye spacing, a `_short` code shows the narrow text and a `_long` code the wide
            // text, both in pink. The `_normal` code shows the standard text without a colour
            // change.
            if (!TextUtils.isEmpty(lefteye_empty_result)) {
                if (TextUtils.equals("lefteye_empty_normal",lefteye_empty_result)) {
                    fiveOne.setText("标准");
                } else if (TextUtils.equals("lefteye_empty_short",lefteye_empty_result)) {
                    fiveOne.setText("左外外侧偏窄");
                    fiveOne.setTextColor(Color.parseColor("#ffff7b9d"));
                } else if (TextUtils.equals("lefteye_empty_long",lefteye_empty_result)) {
                    fiveOne.setText("左眼外侧偏宽");
                    fiveOne.setTextColor(Color.parseColor("#ffff7b9d"));
                }
            }
            if (!Double.isNaN(lefteye_empty_length)) {
                fiveOne1.setText(lefteye_empty_length + "mm");
            }
            if (!Double.isNaN(lefteye_empty_ratio)) {
                fiveOne2.setText(lefteye_empty_ratio + "%");
            }

            if (!TextUtils.isEmpty(righteye_empty_result)) {
                if (TextUtils.equals("righteye_empty_normal",righteye_empty_result)) {
                    fiveTwo.setText("标准");
                } else if (TextUtils.equals("righteye_empty_short",righteye_empty_result)) {
                    fiveTwo.setText("右眼外侧偏窄");
                    fiveTwo.setTextColor(Color.parseColor("#ffff7b9d"));
                } else if (TextUtils.equals("righteye_empty_long",righteye_empty_result)) {
                    fiveTwo.setText("右眼外侧偏宽");
                    fiveTwo.setTextColor(Color.parseColor("#ffff7b9d"));
                }
            }
            if (!Double.isNaN(righteye_empty_length)) {
                fiveTwo1.setText(righteye_empty_length + "mm");
            }
            if (!Double.isNaN(righteye_empty_ratio)) {
                fiveTwo2.setText(righteye_empty_ratio + "%");
            }

            if (!TextUtils.isEmpty(eyein_result)) {
                if (TextUtils.equals("eyein_normal",eyein_result)) {
                    fiveThree.setText("标准");
                } else if (TextUtils.equals("eyein_short",eyein_result)) {
                    fiveThree.setText("内眼角间距偏窄");
                    fiveThree.setTextColor(Color.parseColor("#ffff7b9d"));
                } else if (TextUtils.equals("eyein_long",eyein_result)) {
                    fiveThree.setText("内眼角间距偏宽");
                    fiveThree.setTextColor(Color.parseColor("#ffff7b9d"));
                }
            }
            if (!Double.isNaN(eyein_length)) {
                fiveThree1.setText(eyein_length + "mm");
            }
            if (!Double.isNaN(eyein_ratio)) {
                fiveThree2.setText(eyein_ratio + "%");
            }

            //黄金三角
            double golden_triangle = bean.getData().getFacialfeatures().getGolden_triangle();
            // The angle is shown with a degree sign, for example 48.5 becomes "48.5°", and is
            // skipped when NaN.
            if (!Double.isNaN(golden_triangle)) {
                yellowTv.setText(golden_triangle + "°");
            }

            // Seven face-type codes are recognised; any other non-empty code leaves `face1` as the
            // layout defines it.
            if (!TextUtils.isEmpty(face_type)) {
                if (TextUtils.equals("pointed_face",face_type)) {
                    face1.setText("瓜子脸");
                } else if (TextUtils.equals("oval_face",face_type)) {
                    face1.setText("椭圆脸");
                } else if (TextUtils.equals("diamond_face",face_type)) {
                    face1.setText("菱形脸");
                } else if (TextUtils.equals("round_face",face_type)) {
                    face1.setText("圆形脸");
                } else if (TextUtils.equals("long_face",face_type)) {
                    face1.setText("长形脸");
                } else if (TextUtils.equals("square_face",face_type)) {
                    face1.setText("方形脸");
                } else if (TextUtils.equals("normal_face",face_type)) {
                    face1.setText("标准脸");
                }
            }
            // Three jaw codes are recognised.
            if (!TextUtils.isEmpty(jaw_type)) {
                if (TextUtils.equals("flat_jaw",jaw_type)) {
                    face2.setText("圆下巴");
                } else if (TextUtils.equals("sharp_jaw",jaw_type)) {
                    face2.setText("尖下巴");
                } else if (TextUtils.equals("square_jaw",jaw_type)) {
                    face2.setText("方下巴");
                }
            }
//      眉毛eyebrow_type",: "bushy_eyebrows"粗眉    "eight_eyebrows"八字眉  "raise_eyebrows"上挑眉  "straight_eyebrows"一字眉  "round_eyebrows"拱形眉  "arch_eyebrows"柳叶眉  "thin_eyebrows"细眉
            if (!TextUtils.isEmpty(eyebrow_type)) {
                // Seven eyebrow codes are recognised, matching the list in the comment above.
                if (TextUtils.equals("bushy_eyebrows",eyebrow_type)) {
                    face3.setText("粗眉");
                } else if (TextUtils.equals("eight_eyebrows",eyebrow_type)) {
                    face3.setText("八字眉");
                } else if (TextUtils.equals("raise_eyebrows",eyebrow_type)) {
                    face3.setText("上挑眉");
                } else if (TextUtils.equals("straight_eyebrows",eyebrow_type)) {
                    face3.setText("一字眉");
                } else if (TextUtils.equals("round_eyebrows",eyebrow_type)) {
                    face3.setText("拱形眉");
                } else if (TextUtils.equals("arch_eyebrows",eyebrow_type)) {
                    face3.setText("柳叶眉");
                } else if (TextUtils.equals("thin_eyebrows",eyebrow_type)) {
                    face3.setText("细眉");
                }
            }
//      眼睛eyes_type: "round_eyes"圆眼    "thin_eyes"细长眼  "big_eyes"大眼  "small_eyes"小眼   "normal_eyes"标准眼
            if (!TextUtils.isEmpty(eyes_type)) {
                // Five eye codes are recognised.
                if (TextUtils.equals("round_eyes",eyes_type)) {
                    face4.setText("圆眼");
                } else if (TextUtils.equals("thin_eyes",eyes_type)) {
                    face4.setText("细长眼");
                } else if (TextUtils.equals("big_eyes",eyes_type)) {
                    face4.setText("大眼");
                } else if (TextUtils.equals("small_eyes",eyes_type)) {
                    face4.setText("小眼");
                } else if (TextUtils.equals("normal_eyes",eyes_type)) {
                    face4.setText("标准眼");
                }
            }
            if (!TextUtils.isEmpty(nose_type)) {
                // Three nose codes are recognised.
                if (TextUtils.equals("normal_nose",nose_type)) {
                    face5.setText("标准鼻");
                } else if (TextUtils.equals("thick_nose",nose_type)) {
                    face5.setText("宽鼻");
                } else if (TextUtils.equals("thin_nose",nose_type)) {
                    face5.setText("窄鼻");
                }
            }
//          嘴巴mouth_type: "thin_lip"薄唇     "thick_lip"厚唇     "smile_lip"微笑唇     "upset_lip"态度唇  "normal_lip"标准唇
            if (!TextUtils.isEmpty(mouth_type)) {
                // Five mouth codes are recognised.
                if (TextUtils.equals("thin_lip",mouth_type)) {
                    face6.setText("薄唇");
                } else if (TextUtils.equals("thick_lip",mouth_type)) {
                    face6.setText("厚唇");
                } else if (TextUtils.equals("smile_lip",mouth_type)) {
                    face6.setText("微笑唇");
                } else if (TextUtils.equals("upset_lip",mouth_type)) {
                    face6.setText("态度唇");
                } else if (TextUtils.equals("normal_lip",mouth_type)) {
                    face6.setText("标准唇");
                }

            }

        } else {
            // Runs when the response has no data. If `getMember()` is anything other than "1",
            // then after 500 ms the member center opens with argument 1 and this screen finishes.
            // When it is "1", the screen stays as laid out.
            if (!TextUtils.equals("1", BaseActivity.getMember())) {
                // A `Handler` built with no arguments uses the current thread's looper, so the
                // delayed navigation runs on the thread that delivered this callback.
                new Handler().postDelayed(() -> {
                    NewMemberCenterActivity.start(this, 1);
                    finish();
                }, 500);
            }


        }


    }

    /**
     * Deletion results are not shown on this screen.
     */
    @Override
    public void showFaceDataDeleted(BaseResponse response) {

    }

    /**
     * When the presenter reports a new analysis with a non-empty id, face data for that id is
     * requested with type 0. The result comes back through `showFaceData`. The `detailType` field
     * is not changed here.
     */
    @Override
    public void showFaceAnalysis(FaceAnalysisBean bean) {
        if (!TextUtils.isEmpty(bean.getData().getId())) {
            presenter.uploadFaceData(bean.getData().getId(), 0);
        }
    }

    @Override
    public void showFaceAnalysisPosted(BaseResponse response) {

    }

    @Override
    public void showUserFace(UserFaceBean bean) {

    }

    @Override
    public void showRegion(RegionBean bean) {
    }

    @Override
    public void showCommon(CommonBean bean) {

    }

    @Override
    public void showFaceYogaHall(FaceYogaHallBean bean) {

    }

    @Override
    public void showHomeMyTrain(HomeMyTrainBean bean) {
    }


    @Override
    public void showFaceHistory(FaceHistoryBean bean) {

    }

    @Override
    public void showMagic(MagicBean bean) {
    }

    @Override
    public void showFaceHistoryDeleted(BaseResponse bean) {
    }

    /**
     * Sets the title, starts the data request, then builds the seven carousels. `showFaceData`
     * relies on the adapters these setup calls create.
     */
    @Override
    public void initView() {
        commonMiddleTitle.setText("详细分析");
        initPresenterAndLoad();
        setupPoreRecycler();
        setupEyesRecycler();
        setupWrinkleRecycler();
        setupFaceRecycler();
        setupChambersRecycler();
        setupTriangleRecycler();
        setupFaceShapeRecycler();
    }


    /**
     * Stats page tracking is paused and ended here, mirroring the resume and start calls in
     * `onResume`.
     */
    @Override
    public void onPause() {
        super.onPause();
        StatsUtils.pausePage(this);
        //结束统计页面
        StatsUtils.endPage(this);
    }


    /**
     * Resumes and starts stats tracking for this page each time it comes to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        StatsUtils.resumePage(this);
        //开始统计页面
        StatsUtils.startPage(this);
    }

    /**
     * One handler covers back, jump-home, the two scroll arrows and the five collapsible panel
     * headers. Ids not listed in the annotation never reach it.
     */
    @OnClick({R.id.eyes_one_btn, R.id.eyes_two_btn, R.id.face_one_btn, R.id.face_two_btn, R.id.face_three_btn,
            R.id.jump_two, R.id.common_back_btn, R.id.up_arrow, R.id.down_arrow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back_btn:
                finish();
                break;
            case R.id.jump_two:
                // The home screen is started before `finishAll`, so it is not closed along with
                // the other activities.
                HomeActivity.start(FaceDetailsResultActivity.this);
                ActivityUtils.finishAll();
                break;
            case R.id.up_arrow:
                // `NestedScrollView` keeps the scroll position within its content range, so
                // repeated clicks at the top or bottom do nothing further.
                nestedScrollView.scrollBy(0, -1400);
                break;
            case R.id.down_arrow:
                nestedScrollView.scrollBy(0, 1400);
                break;
            case R.id.eyes_one_btn:
                // Flips the flag, then uses it for both the arrow icon and the panel visibility,
                // keeping the two in step.
                eyesOneCollapsed = !eyesOneCollapsed;
                eyesOneImg.setBackgroundResource(eyesOneCollapsed ? R.drawable.arrow_down_icon : R.drawable.arrow_up_icon);
                eyesOneInfoLl.setVisibility(eyesOneCollapsed ? View.GONE : View.VISIBLE);
                break;
            case R.id.eyes_two_btn:
                // The second eye panel uses the opposite meaning: true shows the panel with an up
                // arrow.
                eyesTwoExpanded = !eyesTwoExpanded;
                eyesTwoImg.setBackgroundResource(eyesTwoExpanded ? R.drawable.arrow_up_icon : R.drawable.arrow_down_icon);
                eyesTwoInfoLl.setVisibility(eyesTwoExpanded ? View.VISIBLE : View.GONE);
                break;
            case R.id.face_one_btn:
                // Same collapse logic as the first eye panel.
                faceOneCollapsed = !faceOneCollapsed;
                faceOneImg.setBackgroundResource(faceOneCollapsed ? R.drawable.arrow_down_icon : R.drawable.arrow_up_icon);
                faceOneInfoLl.setVisibility(faceOneCollapsed ? View.GONE : View.VISIBLE);
                break;
            case R.id.face_two_btn:
                // Same expand logic as the second eye panel.
                faceTwoExpanded = !faceTwoExpanded;
                faceTwoImg.setBackgroundResource(faceTwoExpanded ? R.drawable.arrow_up_icon : R.drawable.arrow_down_icon);
                faceTwoInfoLl.setVisibility(faceTwoExpanded ? View.VISIBLE : View.GONE);
                break;
            case R.id.face_three_btn:
                // Same expand logic as the second eye panel.
                faceThreeExpanded = !faceThreeExpanded;
                faceThreeImg.setBackgroundResource(faceThreeExpanded ? R.drawable.arrow_up_icon : R.drawable.arrow_down_icon);
                faceThreeInfoLl.setVisibility(faceThreeExpanded ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the horizontal pore-course carousel. Each card shows the course image, name, duration
     * and lesson count. A tap copies the course into a hall list bean and opens its detail screen.
     */
    private void setupPoreRecycler() {// 1.准备好一个LayoutManager
        //毛孔
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 2.准备好Adapter
        poreRecycler.setLayoutManager(layoutManager);
        // Orientation is set after the manager is attached; the manager lays itself out again when
        // its orientation changes.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        poreAdapter = new HelperStateRecyclerViewAdapter<FaceDataBean.DataBean.CollectionsBean.PoreBean>(this, R.layout.layout_face_course_item) {
            @Override
            protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, final FaceDataBean.DataBean.CollectionsBean.PoreBean item) {
                // Course images use the same relative-path scheme as the result photo, joined to
                // the fixed media host prefix.
                viewHolder.setImageUrl(R.id.result_img, "http://www.media-host.example/" + item.getImage());
                viewHolder.setText(R.id.result_title, item.getName());
                viewHolder.setText(R.id.result_time, item.getDuration());
                // The lesson count gets a 节 suffix, so 12 is shown as "12节".
                viewHolder.setText(R.id.result_num, item.getCollection() + "节");
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // `openYogaDetail` expects a `FaceYogaHallBean` list bean, so the fields
                        // of this collection bean are copied across one by one. A field not copied
                        // here is missing on the detail screen.
                        FaceYogaHallBean.DataBean.ListBean bean = new FaceYogaHallBean.DataBean.ListBean();
                        bean.setName(item.getName());
                        // The duration is passed through `String.valueOf` before being stored in
                        // the list bean.
                        bean.setDuration(String.valueOf(item.getDuration()));
                        bean.setCollection(item.getCollection());
                        bean.setStudy_num(item.getStudy_num());
                        bean.setSuggest(item.getSuggest());
                        bean.setShare_image(item.getShare_image());
                        bean.setEffect(item.getEffect());
                        bean.setId(item.getId());
                        bean.setVideo_url(item.getVideo_url());
                        bean.setImage(item.getImage());
                        bean.setIs_vip(item.getIs_vip());
                        openYogaDetail(bean);
                    }
                });
            }

            // No view is supplied for the loading or error state; only the empty state has a
            // layout.
            @Override
            public View getLoadingView(ViewGroup parent) {
                return null;
            }

            @Override
            public View getErrorView(ViewGroup parent) {
                return null;
            }

            @Override
            public View getEmptyView(ViewGroup parent) {
                // The empty state inflates `item_face_data_details` with `mLInflater`, a field
                // inherited from the adapter base class.
                return mLInflater.inflate(R.layout.item_face_data_details, parent, false);
            }


        };
        poreRecycler.setAdapter(poreAdapter);
    }

    /**
     * Eye-course carousel, built exactly like the pore carousel but typed to `EyesBeanX`.
     */
    private void setupEyesRecycler() {// 1.准备好一个LayoutManager
        //眼部
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 2.准备好Adapter
        eyesRecycler.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        eyesAdapter = new HelperStateRecyclerViewAdapter<FaceDataBean.DataBean.CollectionsBean.EyesBeanX>(this, R.layout.layout_face_course_item) {
            @Override
            protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, final FaceDataBean.DataBean.CollectionsBean.EyesBeanX item) {
                // Card fields and the click-to-detail mapping match the pore adapter.
                viewHolder.setImageUrl(R.id.result_img, "http://www.media-host.example/" + item.getImage());
                viewHolder.setText(R.id.result_title, item.getName());
                viewHolder.setText(R.id.result_time, item.getDuration());
                viewHolder.setText(R.id.result_num, item.getCollection() + "节");
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FaceYogaHallBean.DataBean.ListBean bean = new FaceYogaHallBean.DataBean.ListBean();
                        bean.setName(item.getName());
                        bean.setDuration(String.valueOf(item.getDuration()));
                        bean.setCollection(item.getCollection());
                        bean.setStudy_num(item.getStudy_num());
                        bean.setSuggest(item.getSuggest());
                        bean.setShare_image(item.getShare_image());
                        bean.setEffect(item.getEffect());
                        bean.setId(item.getId());
                        bean.setVideo_url(item.getVideo_url());
                        bean.setImage(item.getImage());
                        bean.setIs_vip(item.getIs_vip());
                        openYogaDetail(bean);
                    }
                });
            }

            @Override
            public View getLoadingView(ViewGroup parent) {
                return null;
            }

            @Override
            public View getErrorView(ViewGroup parent) {
                return null;
            }

            @Override
            public View getEmptyView(ViewGroup parent) {
                return mLInflater.inflate(R.layout.item_face_data_details, parent, false);
            }


        };
        eyesRecycler.setAdapter(eyesAdapter);

    }

    /**
     * Wrinkle-course carousel, built like the pore carousel but typed to `WrinkleBean`.
     */
    private void setupWrinkleRecycler() {// 1.准备好一个LayoutManager
        //皱纹
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 2.准备好Adapter
        wrinklesRecycler.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        wrinkleAdapter = new HelperStateRecyclerViewAdapter<FaceDataBean.DataBean.CollectionsBean.WrinkleBean>(this, R.layout.layout_face_course_item) {
            @Override
            protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, final FaceDataBean.DataBean.CollectionsBean.WrinkleBean item) {
                viewHolder.setImageUrl(R.id.result_img, "http://www.media-host.example/" + item.getImage());
                viewHolder.setText(R.id.result_title, item.getName());
                viewHolder.setText(R.id.result_time, item.getDuration());
                viewHolder.setText(R.id.result_num, item.getCollection() + "节");
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the same field set into a hall list bean as the other carousels
                        // do.
                        FaceYogaHallBean.DataBean.ListBean bean = new FaceYogaHallBean.DataBean.ListBean();
                        bean.setName(item.getName());
                        bean.setDuration(String.valueOf(item.getDuration()));
                        bean.setCollection(item.getCollection());
                        bean.setStudy_num(item.getStudy_num());
                        bean.setSuggest(item.getSuggest());
                        bean.setShare_image(item.getShare_image());
                        bean.setEffect(item.getEffect());
                        bean.setId(item.getId());
                        bean.setVideo_url(item.getVideo_url());
                        bean.setImage(item.getImage());
                        bean.setIs_vip(item.getIs_vip());
                        openYogaDetail(bean);
                    }
                });
            }

            @Override
            public View getLoadingView(ViewGroup parent) {
                return null;
            }

            @Override
            public View getErrorView(ViewGroup parent) {
                return null;
            }

            @Override
            public View getEmptyView(ViewGroup parent) {
                return mLInflater.inflate(R.layout.item_face_data_details, parent, false);
            }


        };
        wrinklesRecycler.setAdapter(wrinkleAdapter);
    }

    /**
     * Face-course carousel, built like the pore carousel but typed to `FaceBeanX`.
     */
    private void setupFaceRecycler() {// 1.准备好一个LayoutManager
        //脸型
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 2.准备好Adapter
        faceRecycler.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        faceAdapter = new HelperStateRecyclerViewAdapter<FaceDataBean.DataBean.CollectionsBean.FaceBeanX>(this, R.layout.layout_face_course_item) {
            @Override
            protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, final FaceDataBean.DataBean.CollectionsBean.FaceBeanX item) {
                viewHolder.setImageUrl(R.id.result_img, "http://www.media-host.example/" + item.getImage());
                viewHolder.setText(R.id.result_title, item.getName());
                viewHolder.setText(R.id.result_time, item.getDuration());
                viewHolder.setText(R.id.result_num, item.getCollection() + "节");
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the same field set into a hall list bean as the other carousels
                        // do.
                        FaceYogaHallBean.DataBean.ListBean bean = new FaceYogaHallBean.DataBean.ListBean();
                        bean.setName(item.getName());
                        bean.setDuration(String.valueOf(item.getDuration()));
                        bean.setCollection(item.getCollection());
                        bean.setStudy_num(item.getStudy_num());
                        bean.setSuggest(item.getSuggest());
                        bean.setShare_image(item.getShare_image());
                        bean.setEffect(item.getEffect());
                        bean.setId(item.getId());
                        bean.setVideo_url(item.getVideo_url());
                        bean.setImage(item.getImage());
                        bean.setIs_vip(item.getIs_vip());
                        openYogaDetail(bean);
                    }
                });
            }

            @Override
            public View getLoadingView(ViewGroup parent) {
                return null;
            }

            @Override
            public View getErrorView(ViewGroup parent) {
                return null;
            }

            @Override
            public View getEmptyView(ViewGroup parent) {
                return mLInflater.inflate(R.layout.item_face_data_details, parent, false);
            }


        };
        faceRecycler.setAdapter(faceAdapter);

    }

    /**
     * Carousel for the chambers course list, built like the pore carousel and attached to
     * `five_three_recycler`.
     */
    private void setupChambersRecycler() {// 1.准备好一个LayoutManager
        //三庭五眼
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 2.准备好Adapter
        fiveThreeRecycler.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        chambersAdapter = new HelperStateRecyclerViewAdapter<FaceDataBean.DataBean.CollectionsBean.ChambersBean>(this, R.layout.layout_face_course_item) {
            @Override
            protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, final FaceDataBean.DataBean.CollectionsBean.ChambersBean item) {
                viewHolder.setImageUrl(R.id.result_img, "http://www.media-host.example/" + item.getImage());
                viewHolder.setText(R.id.result_title, item.getName());
                viewHolder.setText(R.id.result_time, item.getDuration());
                viewHolder.setText(R.id.result_num, item.getCollection() + "节");
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the same field set into a hall list bean as the other carousels
                        // do.
                        FaceYogaHallBean.DataBean.ListBean bean = new FaceYogaHallBean.DataBean.ListBean();
                        bean.setName(item.getName());
                        bean.setDuration(String.valueOf(item.getDuration()));
                        bean.setCollection(item.getCollection());
                        bean.setStudy_num(item.getStudy_num());
                        bean.setSuggest(item.getSuggest());
                        bean.setShare_image(item.getShare_image());
                        bean.setEffect(item.getEffect());
                        bean.setId(item.getId());
                        bean.setVideo_url(item.getVideo_url());
                        bean.setImage(item.getImage());
                        bean.setIs_vip(item.getIs_vip());
                        openYogaDetail(bean);
                    }
                });
            }

            @Override
            public View getLoadingView(ViewGroup parent) {
                return null;
            }

            @Override
            public View getErrorView(ViewGroup parent) {
                return null;
            }

            @Override
            public View getEmptyView(ViewGroup parent) {
                return mLInflater.inflate(R.layout.item_face_data_details, parent, false);
            }


        };
        fiveThreeRecycler.setAdapter(chambersAdapter);

    }

    /**
     * Carousel for the face-shape course list, attached to `five_recycler` and built like the pore
     * carousel.
     */
    private void setupFaceShapeRecycler() {// 1.准备好一个LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 2.准备好Adapter
        fiveRecycler.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        faceShapeAdapter = new HelperStateRecyclerViewAdapter<FaceDataBean.DataBean.CollectionsBean.FaceShapeBean>(this, R.layout.layout_face_course_item) {
            @Override
            protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, final FaceDataBean.DataBean.CollectionsBean.FaceShapeBean item) {
                viewHolder.setImageUrl(R.id.result_img, "http://www.media-host.example/" + item.getImage());
                viewHolder.setText(R.id.result_title, item.getName());
                viewHolder.setText(R.id.result_time, item.getDuration());
                viewHolder.setText(R.id.result_num, item.getCollection() + "节");
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the same field set into a hall list bean as the other carousels
                        // do.
                        FaceYogaHallBean.DataBean.ListBean bean = new FaceYogaHallBean.DataBean.ListBean();
                        bean.setName(item.getName());
                        bean.setDuration(String.valueOf(item.getDuration()));
                        bean.setCollection(item.getCollection());
                        bean.setStudy_num(item.getStudy_num());
                        bean.setSuggest(item.getSuggest());
                        bean.setShare_image(item.getShare_image());
                        bean.setEffect(item.getEffect());
                        bean.setId(item.getId());
                        bean.setVideo_url(item.getVideo_url());
                        bean.setImage(item.getImage());
                        bean.setIs_vip(item.getIs_vip());
                        openYogaDetail(bean);
                    }
                });
            }

            @Override
            public View getLoadingView(ViewGroup parent) {
                return null;
            }

            @Override
            public View getErrorView(ViewGroup parent) {
                return null;
            }

            @Override
            public View getEmptyView(ViewGroup parent) {
                return mLInflater.inflate(R.layout.item_face_data_details, parent, false);
            }


        };
        fiveRecycler.setAdapter(faceShapeAdapter);

    }

    /**
     * Carousel for the triangle course list, attached to `yellow_recycler` and built like the pore
     * carousel.
     */
    private void setupTriangleRecycler() {// 1.准备好一个LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 2.准备好Adapter
        yellowRecycler.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        triangleAdapter = new HelperStateRecyclerViewAdapter<FaceDataBean.DataBean.CollectionsBean.TriangleBean>(this, R.layout.layout_face_course_item) {
            @Override
            protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, final FaceDataBean.DataBean.CollectionsBean.TriangleBean item) {
                viewHolder.setImageUrl(R.id.result_img, "http://www.media-host.example/" + item.getImage());
                viewHolder.setText(R.id.result_title, item.getName());
                viewHolder.setText(R.id.result_time, item.getDuration());
                viewHolder.setText(R.id.result_num, item.getCollection() + "节");
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the same field set into a hall list bean as the other carousels
                        // do.
                        FaceYogaHallBean.DataBean.ListBean bean = new FaceYogaHallBean.DataBean.ListBean();
                        bean.setName(item.getName());
                        bean.setDuration(String.valueOf(item.getDuration()));
                        bean.setCollection(item.getCollection());
                        bean.setStudy_num(item.getStudy_num());
                        bean.setSuggest(item.getSuggest());
                        bean.setShare_image(item.getShare_image());
                        bean.setEffect(item.getEffect());
                        bean.setId(item.getId());
                        bean.setVideo_url(item.getVideo_url());
                        bean.setImage(item.getImage());
                        bean.setIs_vip(item.getIs_vip());
                        openYogaDetail(bean);
                    }
                });
            }

            @Override
            public View getLoadingView(ViewGroup parent) {
                return null;
            }

            @Override
            public View getErrorView(ViewGroup parent) {
                return null;
            }

            @Override
            public View getEmptyView(ViewGroup parent) {
                return mLInflater.inflate(R.layout.item_face_data_details, parent, false);
            }


        };
        yellowRecycler.setAdapter(triangleAdapter);

    }


    /**
     * Shared by all seven carousels. It opens the course detail screen with the bean, the fixed
     * source value 2 and a fixed label string.
     */
    private void openYogaDetail(FaceYogaHallBean.DataBean.ListBean listBean) {
        FaceYogaHallDetailsActivity.start(FaceDetailsResultActivity.this, listBean, 2, "应用内课程支付");
    }


}
