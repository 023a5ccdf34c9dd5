/*
 * Shows the outcome of a face-photo analysis and a horizontal list of related yoga-hall training
 * items. Setup attaches a FacePresenter and asks it to analyse the image URL saved in SpUtils
 * under "imgUrl". The presenter answers through the FaceView callbacks here, and each of the three
 * used callbacks sends the next request: showFaceAnalysis leads to showFaceData, which leads to
 * showFaceYogaHall. showFaceData turns scores, flags and type strings into labels, icons, colours
 * and visibility on the bound views. The fields faceId, jumpWhere and dataType carry values from
 * those callbacks to the click handlers and list items, while the other FaceView callbacks have
 * empty bodies.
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
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.base.BaseMvpActivity;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.presenter.FacePresenter;
import com.evvemex.yoga.mvp.view.FaceView;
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
import com.evvemex.yoga.mvp.bean.UserInfoBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

public class FaceResultActivity extends BaseMvpActivity<FacePresenter> implements FaceView {


    @BindView(R.id.result_img)
    ImageView resultImg;
    @BindView(R.id.result_years)
    TextView resultYears;
    @BindView(R.id.result_date)
    TextView resultDate;
    @BindView(R.id.result_face_img)
    ImageView resultFaceImg;
    @BindView(R.id.result_face)
    TextView resultFace;
    @BindView(R.id.result_face1)
    TextView resultFace1;
    @BindView(R.id.result_face2)
    TextView resultFace2;
    @BindView(R.id.result_face3)
    TextView resultFace3;
    @BindView(R.id.result_face_scrollView)
    HorizontalScrollView resultFaceScrollView;
    @BindView(R.id.result_pore_img)
    ImageView resultPoreImg;
    @BindView(R.id.result_pore)
    TextView resultPore;
    @BindView(R.id.result_pore1)
    TextView resultPore1;
    @BindView(R.id.result_pore2)
    TextView resultPore2;
    @BindView(R.id.result_pore3)
    TextView resultPore3;
    @BindView(R.id.result_pore4)
    TextView resultPore4;
    @BindView(R.id.result_pore_scrollView)
    HorizontalScrollView resultPoreScrollView;
    @BindView(R.id.result_period_img)
    ImageView resultPeriodImg;
    @BindView(R.id.result_period)
    TextView resultPeriod;
    @BindView(R.id.result_period1)
    TextView resultPeriod1;
    @BindView(R.id.result_period2)
    TextView resultPeriod2;
    @BindView(R.id.result_period_scrollView)
    HorizontalScrollView resultPeriodScrollView;
    @BindView(R.id.result_wrinkles_img)
    ImageView resultWrinklesImg;
    @BindView(R.id.result_wrinkles)
    TextView resultWrinkles;
    @BindView(R.id.result_wrinkles1)
    TextView resultWrinkles1;
    @BindView(R.id.result_wrinkles2)
    TextView resultWrinkles2;
    @BindView(R.id.result_wrinkles3)
    TextView resultWrinkles3;
    @BindView(R.id.result_wrinkles4)
    TextView resultWrinkles4;
    @BindView(R.id.result_wrinkles5)
    TextView resultWrinkles5;
    @BindView(R.id.result_wrinkles_scrollView)
    HorizontalScrollView resultWrinklesScrollView;
    @BindView(R.id.result_five_eyes_img)
    ImageView resultFiveEyesImg;
    @BindView(R.id.result_five_eyes1)
    TextView resultFiveEyes1;
    @BindView(R.id.result_five_eyes2)
    TextView resultFiveEyes2;
    @BindView(R.id.result_five_eyes3)
    TextView resultFiveEyes3;
    @BindView(R.id.result_five_eyes4)
    TextView resultFiveEyes4;
    @BindView(R.id.result_five_eyes5)
    TextView resultFiveEyes5;
    @BindView(R.id.result_five_eyes_scrollView)
    HorizontalScrollView resultFiveEyesScrollView;
    @BindView(R.id.result_score)
    TextView resultScore;
    @BindView(R.id.result_mood)
    TextView resultMood;
    @BindView(R.id.result_face_status)
    TextView resultFaceStatus;
    @BindView(R.id.result_eyeball_location)
    TextView resultEyeballLocation;
    @BindView(R.id.result_skin)
    TextView resultSkin;
    @BindView(R.id.result_age)
    TextView resultAge;
    @BindView(R.id.result_recycler)
    RecyclerView resultRecycler;
    /**
     * Built in initRecycler and filled in showFaceYogaHall, so it must exist before the yoga-hall
     * response arrives; initPageData's ordering guarantees that.
     */
    private HelperStateRecyclerViewAdapter<FaceYogaHallBean.DataBean.ListBean> adapter;
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;
    @BindView(R.id.have_data)
    NestedScrollView haveData;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.again_btn)
    RelativeLayout againBtn;

    /**
     * Holds the label picked from the strongest emotion in showFaceData; it starts empty and is
     * only written there before being shown in resultMood.
     */
    private String mood = "";

    /**
     * Passes no extras: the screen reads its input image URL from SpUtils under "imgUrl", so the
     * caller must store that value before calling this.
     */
    public static void start(Activity context) {
        Intent starter = new Intent(context, FaceResultActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_face_result;
    }

    /**
     * All setup goes through initPageData, which sends the first request and then builds the list.
     */
    @Override
    public void initView() {
        initPageData();
    }

    /**
     * Stays -1 until showFaceYogaHall stores the response type. Because it is assigned before the
     * list is filled, every item a user can tap is opened with the type from the same response.
     */
    private int dataType = -1;

    /**
     * Sets a horizontal LinearLayoutManager and an adapter whose rows show one training item each.
     * Changing orientation after setLayoutManager still applies, because both calls act on the
     * same manager object.
     */
    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        resultRecycler.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The empty state inflates its own layout, while the error and loading hooks return null,
        // so only the empty state has a custom view.
        adapter = new HelperStateRecyclerViewAdapter<FaceYogaHallBean.DataBean.ListBean>(this, R.layout.yoga_hall_traiining_item) {

            @Override
            public View getEmptyView(ViewGroup parent) {
                return mLInflater.inflate(R.layout.activity_yoga_hall_detail_adapter, parent, false);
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
            protected void HelperBindData(HelperRecyclerViewHolder holder, final int position, final FaceYogaHallBean.DataBean.ListBean item) {
                // The item image path is relative; a fixed server address is prefixed to it, the
                // same way the result photo is built in showFaceData.
                holder.setImageUrl(R.id.result_img, "http://www.mjspace.cn" + item.getImage());
                holder.setText(R.id.traiining_name, item.getName());
                holder.setText(R.id.traiining_time, item.getDuration());
                // The collection count is shown with the "节" unit character appended.
                holder.setText(R.id.traiining_lesson, item.getCollection() + "节");

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // dataType is read when the tap happens, not when the row is bound, so the
                        // value passed is whatever the latest yoga-hall response set.
                        FaceYogaHallDetailsActivity.start(FaceResultActivity.this, item, 1, String.valueOf(dataType));
                    }
                });
            }
        };
        resultRecycler.setAdapter(adapter);
    }

    private String jumpWhere = "";

    /**
     * The flow runs as a chain. The image URL stored under "imgUrl" is analysed first.
     * showFaceAnalysis then requests the face data by id, and showFaceData in turn requests the
     * yoga-hall list. The recycler is set up after the first request is sent, so its adapter
     * exists before showFaceYogaHall can run.
     */
    private void initPageData() {
        // The presenter is created and attached here, before the first request, so its results can
        // be delivered back to this activity's FaceView methods.
        presenter = new FacePresenter();
        presenter.attachView(this, this);
        if (getIntent() != null) {
            // If nothing was stored under "imgUrl", the empty default is what gets sent for
            // analysis.
            presenter.analyzeFace(SpUtils.create().get("imgUrl", ""));
        }

        initRecycler();
    }

    /**
     * Runs after uploadFaceData. With data present it shows the result layout, requests the
     * yoga-hall list and fills every section from the response; with null data it shows the
     * no-data layout, hides the bottom bar and, for non-members only, redirects to the member
     * centre.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showFaceData(FaceDataBean entity) {

        if (entity.getData() != null) {
            haveData.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            // This is the only place the screen asks for the yoga-hall list, so the list loads
            // only when face data exists.
            presenter.loadFaceYogaHall(9999, 0);
            // Kept for the pay_vip click, where "0" leads to the member centre and anything else
            // to the home screen.
            jumpWhere = entity.getData().getJump_where();
            // Glide shows the placeholder drawable while loading, the launcher icon if the load
            // fails, and center-crops the photo into resultImg.
            String img_url = "http://www.mjspace.cn" + entity.getData().getPhoto_url();
            Glide.with(this)
                    .load(img_url)
                    .placeholder(R.drawable.congratulations)
                    .error(R.mipmap.ic_launcher)
                    .centerCrop()
                    .into(resultImg);
            resultYears.setText(entity.getData().getYear());
            resultDate.setText(entity.getData().getDate());

            // The score is the first face's male beauty score rounded up and given a floor of 59.
            // For example, 72.1 becomes 73, and 52.3 becomes 53 and is then raised to 59.
            int male_score = (int) Math.ceil(entity.getData().getDetect().getFaces().get(0).getAttributes().getBeauty().getMale_score());
            if (male_score < 59) {
                male_score = 59;
            }

            // Appending "" makes a String, so setText(CharSequence) is called; passing the bare
            // int would select setText(int) and be treated as a string resource id.
            resultScore.setText(male_score + "");
            // The age value is turned into a String the same way, so it is not read as a resource
            // id.
            resultAge.setText(entity.getData().getDetect().getFaces().get(0).getAttributes().getAge().getValue() + "");


            //情绪
            double anger = entity.getData().getDetect().getFaces().get(0).getAttributes().getEmotion().getAnger();
            double disgust = entity.getData().getDetect().getFaces().get(0).getAttributes().getEmotion().getDisgust();
            double fear = entity.getData().getDetect().getFaces().get(0).getAttributes().getEmotion().getFear();
            double happiness = entity.getData().getDetect().getFaces().get(0).getAttributes().getEmotion().getHappiness();
            double neutral = entity.getData().getDetect().getFaces().get(0).getAttributes().getEmotion().getNeutral();
            double sadness = entity.getData().getDetect().getFaces().get(0).getAttributes().getEmotion().getSadness();
            double surprise = entity.getData().getDetect().getFaces().get(0).getAttributes().getEmotion().getSurprise();
            // All seven values come from the first face in the detection list, and this array
            // order is the same order the label chain below tests them in.
            double emotions[] = {anger, disgust, fear, happiness, neutral, sadness, surprise};
            double weakestEmotion = emotions[0];
            double strongestEmotion = emotions[0];
            // This loop leaves weakestEmotion holding the smallest of the seven emotion values.
            for (int i = 1; i < emotions.length; i++) {
                if (emotions[i] < weakestEmotion) {
                    weakestEmotion = emotions[i];
                }
            }

            // This loop leaves strongestEmotion holding the largest emotion value, and the mood
            // label is chosen from it.
            for (int i = 1; i < emotions.length; i++) {
                if (emotions[i] > strongestEmotion) {
                    strongestEmotion = emotions[i];
                }
            }
            LogUtils.logInfo("max", "当前心情++++++++++++++++++" + strongestEmotion);
            // The values are compared with exact equality, which works because strongestEmotion was
            // copied from one of them. On a tie, the first match in this order wins: anger, disgust,
            // fear, happiness, neutral, sadness, surprise. For example, with happiness 40.0 and
            // neutral 40.0, the label shown is the one for happiness.
            if (strongestEmotion == anger) {
                mood = "生气";
            } else if (strongestEmotion == disgust) {
                mood = "烦恼";
            } else if (strongestEmotion == fear) {
                mood = "担心";
            } else if (strongestEmotion == happiness) {

                mood = "开心";
            } else if (strongestEmotion == neutral) {
                mood = "平静";
            } else if (strongestEmotion == sadness) {
                mood = "伤感";
            } else if (strongestEmotion == surprise) {
                mood = "吃惊";
            }
            // mood is always one of the seven labels here, because strongestEmotion equals one of
            // the seven values it was copied from.
            resultMood.setText(mood);


            // Skin status is also read from the first face only; these four values feed the
            // overall status label.
            double health = entity.getData().getDetect().getFaces().get(0).getAttributes().getSkinstatus().getHealth();
            double stain = entity.getData().getDetect().getFaces().get(0).getAttributes().getSkinstatus().getStain();
            double dark_circle = entity.getData().getDetect().getFaces().get(0).getAttributes().getSkinstatus().getDark_circle();
            double acne = entity.getData().getDetect().getFaces().get(0).getAttributes().getSkinstatus().getAcne();


            // health, stain, dark_circle and acne form the array in the same order the label chain
            // tests them, so a tie goes to the earlier entry.
            double skinScores[] = {health, stain, dark_circle, acne};
            double lowestSkinScore = skinScores[0];
            double highestSkinScore = skinScores[0];
            // As with the emotions, lowestSkinScore ends as the smallest skin-status value and
            // highestSkinScore as the largest.
            for (int i = 1; i < skinScores.length; i++) {
                if (skinScores[i] < lowestSkinScore) {
                    lowestSkinScore = skinScores[i];
                }
            }

            for (int i = 1; i < skinScores.length; i++) {
                if (skinScores[i] > highestSkinScore) {
                    highestSkinScore = skinScores[i];
                }
            }
            LogUtils.logInfo("max1", "眼球位置++++++++++++++++++" + highestSkinScore);
            // The largest skin-status value picks the label. Only stain, dark circle and acne
            // switch the text to the highlight colour; health keeps the layout's colour. For
            // example, health 10, stain 5, dark_circle 40 and acne 3 give the dark-circle label,
            // and if health and acne were both 40 the health label would win.
            if (highestSkinScore == health) {
                resultFaceStatus.setText("健康");
            } else if (highestSkinScore == stain) {
                resultFaceStatus.setText("有色斑");
                resultFaceStatus.setTextColor(Color.parseColor("#ffff7b9d"));
            } else if (highestSkinScore == dark_circle) {
                resultFaceStatus.setText("黑眼圈");
                resultFaceStatus.setTextColor(Color.parseColor("#ffff7b9d"));
            } else if (highestSkinScore == acne) {
                resultFaceStatus.setText("青春痘");
                resultFaceStatus.setTextColor(Color.parseColor("#ffff7b9d"));
            }

            // This text is fixed; no field of the response feeds it.
            resultEyeballLocation.setText("有偏移");

            // Maps the numeric skin type to a label: 0 oily, 1 dry, 2 normal, and any other value,
            // including negatives, falls through to combination skin.
            int skinTypeValue = entity.getData().getSkinanalyze().getSkin_type().getSkin_type();
            if (skinTypeValue == 0) {
                resultSkin.setText("油性皮肤");
            } else if (skinTypeValue == 1) {
                resultSkin.setText("干性皮肤");
            } else if (skinTypeValue == 2) {
                resultSkin.setText("中性皮肤");
            } else {
                resultSkin.setText("混合性皮肤");
            }
            // Each region value is compared only against 0 and 1 below; these four drive the pore
            // section.
            int pores_forehead = entity.getData().getSkinanalyze().getPores_forehead().getValue();
            int pores_left_cheek = entity.getData().getSkinanalyze().getPores_left_cheek().getValue();
            int pores_right_cheek = entity.getData().getSkinanalyze().getPores_right_cheek().getValue();
            int pores_jaw = entity.getData().getSkinanalyze().getPores_jaw().getValue();

            // All four at 0 shows the healthy icon with a single text and hides the chip row.
            // Otherwise the error icon and the chip row show, each region with value 1 gets the
            // red chip style, and every other chip is set to GONE. For example, forehead 1 and the
            // rest 0 leaves only the first chip visible.
            if (pores_forehead == 0 && pores_left_cheek == 0 && pores_right_cheek == 0 && pores_jaw == 0) {
                resultPoreImg.setImageResource(R.drawable.face_right);
                resultPore.setVisibility(View.VISIBLE);
                resultPore.setText("健康");
                resultPoreScrollView.setVisibility(View.GONE);
            } else {
                resultPoreImg.setImageResource(R.drawable.face_error);
                resultPore.setVisibility(View.GONE);
                resultPoreScrollView.setVisibility(View.VISIBLE);
                if (pores_forehead == 1) {
                    resultPore1.setBackgroundResource(R.drawable.shape_white_bg_red);
                    resultPore1.setTextColor(Color.parseColor("#ffff513a"));
                } else {
                    resultPore1.setVisibility(View.GONE);
                }
                if (pores_left_cheek == 1) {
                    resultPore2.setBackgroundResource(R.drawable.shape_white_bg_red);
                    resultPore2.setTextColor(Color.parseColor("#ffff513a"));
                } else {
                    resultPore2.setVisibility(View.GONE);
                }
                if (pores_right_cheek == 1) {
                    resultPore3.setBackgroundResource(R.drawable.shape_white_bg_red);
                    resultPore3.setTextColor(Color.parseColor("#ffff513a"));
                } else {
                    resultPore3.setVisibility(View.GONE);
                }
                if (pores_jaw == 1) {
                    resultPore4.setBackgroundResource(R.drawable.shape_white_bg_red);
                    resultPore4.setTextColor(Color.parseColor("#ffff513a"));
                } else {
                    resultPore4.setVisibility(View.GONE);
                }

            }
            // Eye pouch and dark circle drive the eye-area section with the same pattern: both 0
            // means healthy, otherwise only chips with value 1 stay visible and are highlighted.
            int eyePouch = entity.getData().getSkinanalyze().getEye_pouch().getValue();
            int darkCircle = entity.getData().getSkinanalyze().getDark_circle().getValue();
            if (eyePouch == 0 && darkCircle == 0) {
                resultPeriodImg.setImageResource(R.drawable.face_right);
                resultPeriod.setVisibility(View.VISIBLE);
                resultPeriod.setText("健康");
                resultPeriodScrollView.setVisibility(View.GONE);
            } else {
                resultPeriodImg.setImageResource(R.drawable.face_error);
                resultPeriod.setVisibility(View.GONE);
                resultPeriodScrollView.setVisibility(View.VISIBLE);
                if (eyePouch == 1) {
                    resultPeriod1.setBackgroundResource(R.drawable.shape_white_bg_red);
                    resultPeriod1.setTextColor(Color.parseColor("#ffff513a"));
                } else {
                    resultPeriod1.setVisibility(View.GONE);
                }
                if (darkCircle == 1) {
                    resultPeriod2.setBackgroundResource(R.drawable.shape_white_bg_red);
                    resultPeriod2.setTextColor(Color.parseColor("#ffff513a"));
                } else {
                    resultPeriod2.setVisibility(View.GONE);
                }
            }

            // The wrinkle section uses the same rule over five flags, with the chips in the order
            // forehead, crow's feet, eye fine lines, glabella and nasolabial fold.
            int foreheadWrinkle = entity.getData().getSkinanalyze().getForehead_wrinkle().getValue();
            int crowsFeet = entity.getData().getSkinanalyze().getCrows_feet().getValue();
            int eyeFinelines = entity.getData().getSkinanalyze().getEye_finelines().getValue();
            int glabellaWrinkle = entity.getData().getSkinanalyze().getGlabella_wrinkle().getValue();
            int nasolabialFold = entity.getData().getSkinanalyze().getNasolabial_fold().getValue();

            if (foreheadWrinkle == 0 && crowsFeet == 0 && eyeFinelines == 0 && glabellaWrinkle == 0 && nasolabialFold == 0) {
                resultWrinklesImg.setImageResource(R.drawable.face_right);
                resultWrinkles.setVisibility(View.VISIBLE);
                resultWrinkles.setText("健康");
                resultWrinklesScrollView.setVisibility(View.GONE);
            } else {
                resultWrinklesImg.setImageResource(R.drawable.face_error);
                resultWrinkles.setVisibility(View.GONE);
                resultWrinklesScrollView.setVisibility(View.VISIBLE);

                if (foreheadWrinkle == 1) {
                    resultWrinkles1.setBackgroundResource(R.drawable.shape_white_bg_red);
                    resultWrinkles1.setTextColor(Color.parseColor("#ffff513a"));
                } else {
                    resultWrinkles1.setVisibility(View.GONE);
                }
                if (crowsFeet == 1) {
                    resultWrinkles2.setBackgroundResource(R.drawable.shape_white_bg_red);
                    resultWrinkles2.setTextColor(Color.parseColor("#ffff513a"));
                } else {
                    resultWrinkles2.setVisibility(View.GONE);
                }
                if (eyeFinelines == 1) {
                    resultWrinkles3.setBackgroundResource(R.drawable.shape_white_bg_red);
                    resultWrinkles3.setTextColor(Color.parseColor("#ffff513a"));
                } else {
                    resultWrinkles3.setVisibility(View.GONE);
                }
                if (glabellaWrinkle == 1) {
                    resultWrinkles4.setBackgroundResource(R.drawable.shape_white_bg_red);
                    resultWrinkles4.setTextColor(Color.parseColor("#ffff513a"));
                } else {
                    resultWrinkles4.setVisibility(View.GONE);
                }
                if (nasolabialFold == 1) {
                    resultWrinkles5.setBackgroundResource(R.drawable.shape_white_bg_red);
                    resultWrinkles5.setTextColor(Color.parseColor("#ffff513a"));
                } else {
                    resultWrinkles5.setVisibility(View.GONE);
                }
            }

            // Acne, skin spot and mole drive the face section with the same rule, mapped to chips
            // 1, 2 and 3.
            int acneLevel = entity.getData().getSkinanalyze().getAcne().getValue();
            int skinSpot = entity.getData().getSkinanalyze().getSkin_spot().getValue();
            int mole = entity.getData().getSkinanalyze().getMole().getValue();
            if (acneLevel == 0 && skinSpot == 0 && mole == 0) {
                resultFaceImg.setImageResource(R.drawable.face_right);
                resultFace.setVisibility(View.VISIBLE);
                resultFace.setText("健康");
                resultFaceScrollView.setVisibility(View.GONE);
            } else {
                resultFaceImg.setImageResource(R.drawable.face_error);
                resultFace.setVisibility(View.GONE);
                resultFaceScrollView.setVisibility(View.VISIBLE);

                if (acneLevel == 1) {
                    resultFace1.setBackgroundResource(R.drawable.shape_white_bg_red);
                    resultFace1.setTextColor(Color.parseColor("#ffff513a"));
                } else {
                    resultFace1.setVisibility(View.GONE);
                }

                if (skinSpot == 1) {

                    resultFace2.setBackgroundResource(R.drawable.shape_white_bg_red);
                    resultFace2.setTextColor(Color.parseColor("#ffff513a"));
                } else {
                    resultFace2.setVisibility(View.GONE);
                }

                if (mole == 1) {
                    resultFace3.setBackgroundResource(R.drawable.shape_white_bg_red);
                    resultFace3.setTextColor(Color.parseColor("#ffff513a"));
                } else {
                    resultFace3.setVisibility(View.GONE);
                }
            }

            // Type strings for face, eyebrow, eyes, nose and mouth; each one sets the text of one
            // of the five facial-feature views.
            String face = entity.getData().getFacialfeatures().getFace().getFace_type();
            String eyebrow = entity.getData().getFacialfeatures().getEyebrow().getEyebrow_type();
            String eyes = entity.getData().getFacialfeatures().getEyes().getEyes_type();
            String nose = entity.getData().getFacialfeatures().getNose().getNose_type();
            String mouth = entity.getData().getFacialfeatures().getMouth().getMouth_type();

            /**
             * pointed_face,oval_face,diamond_face,round_face,long_face，square_face，normal_face
             * */
            if (!TextUtils.isEmpty(face)) {
                // TextUtils.isEmpty covers both null and "", and any unlisted string matches no
                // branch; in either case resultFiveEyes1 keeps whatever text the layout gave it.
                if ("pointed_face".equals(face)) {
                    resultFiveEyes1.setText("瓜子脸");
                } else if ("oval_face".equals(face)) {
                    resultFiveEyes1.setText("椭圆脸");
                } else if ("diamond_face".equals(face)) {
                    resultFiveEyes1.setText("菱形脸");
                } else if ("round_face".equals(face)) {
                    resultFiveEyes1.setText("圆形脸");
                } else if ("long_face".equals(face)) {
                    resultFiveEyes1.setText("长形脸");
                } else if ("square_face".equals(face)) {
                    resultFiveEyes1.setText("方形脸");
                } else if ("normal_face".equals(face)) {
                    resultFiveEyes1.setText("标准脸");
                }
            }

            /**
             * bushy_eyebrows,eight_eyebrows,raise_eyebrows,straight_eyebrows,round_eyebrows,arch_eyebrows  ,thin_eyebrows
             * */
            if (!TextUtils.isEmpty(eyebrow)) {
                // The same rule applies to eyebrows: an empty or unlisted value leaves
                // resultFiveEyes2 unchanged.
                if ("bushy_eyebrows".equals(eyebrow)) {
                    resultFiveEyes2.setText("粗眉");
                } else if ("eight_eyebrows".equals(eyebrow)) {
                    resultFiveEyes2.setText("八字眉");
                } else if ("raise_eyebrows".equals(eyebrow)) {
                    resultFiveEyes2.setText("上挑眉");
                } else if ("straight_eyebrows".equals(eyebrow)) {
                    resultFiveEyes2.setText("一字眉");
                } else if ("round_eyebrows".equals(eyebrow)) {
                    resultFiveEyes2.setText("拱形眉");
                } else if ("arch_eyebrows".equals(eyebrow)) {
                    resultFiveEyes2.setText("柳叶眉");
                } else if ("thin_eyebrows".equals(eyebrow)) {
                    resultFiveEyes2.setText("细眉");
                }
            }
            /**
             * eyes_type---------------------round_eyes,thin_eyes,big_eyes,small_eyes，normal_eyes
             * */
            if (!TextUtils.isEmpty(eyes)) {
                // Eye types map onto resultFiveEyes3; an unmatched value leaves the view as it is.
                if ("round_eyes".equals(eyes)) {
                    resultFiveEyes3.setText("圆眼");
                } else if ("thin_eyes".equals(eyes)) {
                    resultFiveEyes3.setText("细长眼");
                } else if ("big_eyes".equals(eyes)) {
                    resultFiveEyes3.setText("大眼");
                } else if ("small_eyes".equals(eyes)) {
                    resultFiveEyes3.setText("小眼");
                } else if ("normal_eyes".equals(eyes)) {
                    resultFiveEyes3.setText("标准眼");
                }
            }
            /**
             *  nose_type-----------------------------normal_nose,thick_nose,thin_nose
             * */
            if (!TextUtils.isEmpty(nose)) {
                // Only three nose types are recognised; anything else leaves resultFiveEyes4
                // untouched.
                if ("normal_nose".equals(nose)) {
                    resultFiveEyes4.setText("标准鼻");
                } else if ("thick_nose".equals(nose)) {
                    resultFiveEyes4.setText("宽鼻");
                } else if ("thin_nose".equals(nose)) {
                    resultFiveEyes4.setText("窄鼻");
                }

            }
            /**
             * mouth_type-----------------------------thin_lip,thick_lip,smile_lip,upset_lip,normal_lip
             * */
            if (!TextUtils.isEmpty(mouth)) {
                // Mouth types map onto resultFiveEyes5, with the same empty and unmatched handling
                // as above.
                if ("thin_lip".equals(mouth)) {
                    resultFiveEyes5.setText("薄唇");
                } else if ("thick_lip".equals(mouth)) {
                    resultFiveEyes5.setText("厚唇");
                } else if ("smile_lip".equals(mouth)) {
                    resultFiveEyes5.setText("微笑唇");
                } else if ("upset_lip".equals(mouth)) {
                    resultFiveEyes5.setText("态度唇");
                } else if ("normal_lip".equals(mouth)) {
                    resultFiveEyes5.setText("标准唇");
                }
            }
        } else {
            // No data: the result layout is swapped for the no-data layout and the bottom bar is
            // hidden, so the report and upgrade buttons are gone.
            haveData.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            bottomLl.setVisibility(View.GONE);
            // A member (getMember() equal to "1") just stays on the no-data page. Anyone else sees
            // a toast and, 500 ms later on the thread's Handler, is sent to the member centre
            // while this screen finishes.
            if (!TextUtils.equals("1",BaseActivity.getMember())) {
                ToastUtils.show("充值会员之后可查询分析报告");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MemberCenterActivity.start(FaceResultActivity.this, 1, String.valueOf(1));
                        finish();
                    }
                }, 500);
            }

        }
    }

    /**
     * This screen does not act on user-face results, so the body is empty.
     */
    @Override
    public void showUserFace(UserFaceBean bean) {

    }

    /**
     * First callback in the chain. With data it shows the result layout and bottom bar, then
     * continues only if the returned id is non-empty. With null data, a member gets a toast saying
     * the photo had an incomplete face or more than one face, and a non-member gets the upgrade
     * toast and the delayed redirect.
     */
    @Override
    public void showFaceAnalysis(FaceAnalysisBean entity) {
        if (entity.getData() != null) {
            haveData.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            bottomLl.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(entity.getData().getId())) {
                // Stored before the request is sent, so the report button can open this analysis
                // even if later steps return nothing.
                faceId = entity.getData().getId();
                // Requests the full face data for this id; the reply arrives in showFaceData.
                presenter.uploadFaceData(faceId, 0);
            }
        } else {
            haveData.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            bottomLl.setVisibility(View.GONE);
            if (TextUtils.equals("1", BaseActivity.getMember())) {
                ToastUtils.show("您上传的图片人脸不完整或出现多个人脸！！！");
            } else {
                ToastUtils.show("充值会员之后可查询分析报告");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MemberCenterActivity.start(FaceResultActivity.this, 1, String.valueOf(1));
                        finish();
                    }
                }, 500);
            }

        }
    }

    /**
     * Opens the home screen and closes this one; used by the back key and the home button.
     */
    private void goHome() {
        HomeActivity.start(FaceResultActivity.this);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and then the home screen is opened explicitly, so
        // back always leads home rather than to whatever screen came before.
        super.onBackPressed();
        goHome();
    }

    /**
     * Like the callbacks after it that have empty bodies, this ignores any response of its type
     * that reaches the screen.
     */
    @Override
    public void showCommon(CommonBean entity) {

    }

    @Override
    public void showFaceHistory(FaceHistoryBean entity) {

    }

    @Override
    public void showUserInfo(UserInfoBean entity) {

    }

    /**
     * Has an empty body, so a user-state response delivered here changes nothing.
     */
    public void showUserState(BaseResponse entity) {

    }

    /**
     * Last callback in the chain. The type is stored before the list is filled, so rows never
     * carry the -1 default. A non-empty list replaces the adapter's contents; a null or empty list
     * puts the adapter into state 2 instead.
     */
    @Override
    public void showFaceYogaHall(FaceYogaHallBean entity) {
        dataType = entity.getData().getType();
        if (entity.getData().getList() != null && entity.getData().getList().size() > 0) {
            adapter.setListAll(entity.getData().getList());
        } else {
            adapter.setState(2);
        }
    }

    /**
     * The end and pause calls mirror the start and resume calls in onResume, so each visible
     * period of the page is reported as one stats session.
     */
    @Override
    public void onPause() {
        super.onPause();
        StatsUtils.endPage(this);
        StatsUtils.pausePage(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatsUtils.startPage(this);
        StatsUtils.resumePage(this);
    }

    /**
     * Set from the analysis response and parsed as an int when the report button is tapped; while
     * empty the report button does nothing.
     */
    private String faceId = "";

    /**
     * Handles the report, home, upgrade and retry buttons; all except report close this screen
     * after routing.
     */
    @OnClick({R.id.result_report, R.id.home, R.id.pay_vip, R.id.again_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.result_report:
                if (TextUtils.isEmpty(faceId)) {
                    return;
                }
                // parseInt needs faceId to be a decimal integer string: "123" opens report 123,
                // while a non-numeric id throws NumberFormatException.
                FaceDetailsResultActivity.start(this, Integer.parseInt(faceId), 0);
                break;
            case R.id.home:
                goHome();
                break;
            case R.id.pay_vip:
                // Only jumpWhere "0" goes to the member centre. Any other value, including the
                // empty default before face data arrives, goes to the home screen; this screen
                // finishes either way.
                if (TextUtils.equals("0", jumpWhere)) {
                    MemberCenterActivity.start(FaceResultActivity.this, 1, String.valueOf(1));
                } else {
                    HomeActivity.start(FaceResultActivity.this);
                }
                finish();
                break;
            case R.id.again_btn:
                // "JumpType" defaults to -1 when unset, and only 1 reopens the face test screen;
                // in every case this screen closes, so the user otherwise returns to the previous
                // screen.
                if (SpUtils.create().get("JumpType", -1) == 1) {
                    FaceTestActivity.start(FaceResultActivity.this);
                }
                finish();
                break;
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
