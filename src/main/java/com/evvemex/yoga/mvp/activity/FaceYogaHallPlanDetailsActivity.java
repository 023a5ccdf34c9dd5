/*
 * Shows one face-yoga plan: the header is filled from the list bean passed in the intent, and the
 * lessons come later from the server. initView attaches MinePresenter, asks for the setting switch
 * and, when a bean came in, for the plan; the answers arrive through showSettingSwitch and
 * showPlan, and each is handled on its own. showSettingSwitch sets how many lessons a non-member
 * may open, and showPlan fills the list that each row's click hands to the player. Until the
 * switch answer arrives canSeeNum stays -1, so every row sends a non-member to the member center.
 */
package com.evvemex.yoga.mvp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.base.BaseMvpActivity;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.bean.AlBean;
import com.evvemex.yoga.mvp.bean.DefaultPayBean;
import com.evvemex.yoga.mvp.bean.FaceYogaHallBean;
import com.evvemex.yoga.mvp.bean.FaceYogaHallDetailsBean;
import com.evvemex.yoga.mvp.bean.PlanBean;
import com.evvemex.yoga.mvp.bean.SettingSwitchBean;
import com.evvemex.yoga.mvp.bean.UserInfoBean;
import com.evvemex.yoga.mvp.bean.UserTrainNumBean;
import com.evvemex.yoga.mvp.bean.WeChatBean;
import com.evvemex.yoga.mvp.view.ProfileView;
import com.evvemex.yoga.presenter.MinePresenter;
import com.evvemex.yoga.util.StatsUtils;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * One training plan with its lessons, loaded through MinePresenter.getPlan. A lesson opens
 * PlanPlayVideoActivity at its position; non-members open only the first canSeeNum lessons, the
 * rest go to the member center, as on the course screen.
 */
public class FaceYogaHallPlanDetailsActivity extends BaseMvpActivity<MinePresenter> implements ProfileView, CancelAdapt {
    @BindView(R.id.details_title)
    TextView detailsTitle;
    @BindView(R.id.details_content)
    TextView detailsContent;
    @BindView(R.id.details_recycler)
    RecyclerView detailsRecycler;
    @BindView(R.id.details_num)
    TextView detailsNum;
    @BindView(R.id.details_img)
    ImageView detailsImg;
    /**
     * Built in initDetailsList, which initView calls before requesting the plan, so the adapter
     * exists by the time showPlan fills it.
     */
    private HelperStateRecyclerViewAdapter<PlanBean.DataBean.DetailBean> detailsAdapter;
    /**
     * Replaced by the server's list in showPlan; the same list object is passed whole to
     * PlanPlayVideoActivity along with the tapped position.
     */
    private List<PlanBean.DataBean.DetailBean> detailsList = new ArrayList<>();
    /**
     * Set from the bean's id in the same expression that requests the plan; stays -1 when no bean
     * came in.
     */
    private int planId = -1;//计划ID
    /**
     * Read from the intent extra; if the extra is missing, the -1 default is kept and sent to
     * getPlan.
     */
    private int videoType = -1;//用于区分数据来源，区分视频来源
    /**
     * Filled by showSettingSwitch; the -1 default fails the check in every row, so lessons stay
     * closed to non-members until the setting arrives.
     */
    private int canSeeNum = -1;//可以观看的个数
    /**
     * Taken from the bean's is_vip; picks the 2 or 3 handed to the member center and is also
     * passed to the player.
     */
    private int isVip = -1;//是否是会员专属
    /**
     * Replaced by the intent's "str" extra, which is null when the caller did not put one; then
     * passed on to the member center.
     */
    private String payTitle = "";

    private void initDetailsList() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        detailsRecycler.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        detailsAdapter = new HelperStateRecyclerViewAdapter<PlanBean.DataBean.DetailBean>(this, R.layout.item_face_yoga_hall_details_list) {
            @Override
            protected void HelperBindData(HelperRecyclerViewHolder holder, final int position, PlanBean.DataBean.DetailBean bean) {
                // The image path from the bean is appended to a fixed host prefix.
                holder.setImageUrl(R.id.details_img, "http://www.media-host.example/" + bean.getImage());
                // The title is the bean's own position number inside 第…节, a tab, then the name;
                // this number comes from the bean, not from the adapter index.
                holder.setText(R.id.details_title, "第" + bean.getPosition() + "节\t" + bean.getName());
                holder.setText(R.id.details_duration, bean.getDuration());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A user whose member flag is not "1" may open only the first canSeeNum
                        // rows. With canSeeNum 2, row 0 gives 2 < 1, false, so it plays; row 2
                        // gives 2 < 3, true, so it goes to the member center.
                        if (!TextUtils.equals("1", BaseActivity.getMember()) && canSeeNum < position + 1) {//非会员
                            // Passes 2 when the plan's is_vip is 0, otherwise 3, together with the
                            // title from the intent.
                            NewMemberCenterActivity.start(FaceYogaHallPlanDetailsActivity.this, isVip == 0 ? 2 : 3, payTitle);
                        } else {
                            // Members, and non-members within the free count, get the player with
                            // the plan id, the tapped index, the full lesson list, the source
                            // type, is_vip and a constant 1.
                            PlanPlayVideoActivity.start(FaceYogaHallPlanDetailsActivity.this, planId, position, detailsList, videoType, isVip, 1);
                        }
                    }
                });
            }

            @Override
            public View getEmptyView(ViewGroup parent) {
                return mLInflater.inflate(R.layout.view_no_data, parent, false);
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
        detailsRecycler.setAdapter(detailsAdapter);
    }

    /**
     * The keys "bean", "videoType" and "str" must match the ones initView reads; the bean goes in
     * as a Serializable extra and is read back with getSerializableExtra.
     */
    public static void start(Activity activity, FaceYogaHallBean.DataBean.ListBean hallBean, int videoType, String payTitle) {
        Intent intent = new Intent(activity, FaceYogaHallPlanDetailsActivity.class);
        intent.putExtra("bean", hallBean);
        intent.putExtra("videoType", videoType);
        intent.putExtra("str", payTitle);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_yoga_hall_plan_details;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        // The presenter must be attached before any request, since its answers come back through
        // this view's show methods.
        presenter = new MinePresenter();
        presenter.attachView(this, this);
        presenter.loadSettingSwitch();
        // Runs before getPlan, so detailsAdapter is not null when showPlan arrives.
        initDetailsList();
        videoType = getIntent().getIntExtra("videoType", videoType);
        payTitle = getIntent().getStringExtra("str");
        FaceYogaHallBean.DataBean.ListBean hallBean = (FaceYogaHallBean.DataBean.ListBean) getIntent().getSerializableExtra("bean");
        // Without a bean the header stays empty and no plan is requested, leaving planId at -1.
        if (hallBean != null) {
            detailsTitle.setText(hallBean.getName());
            // Shows the lesson count from the bean's collection field, not the size of the list
            // that loads later.
            detailsNum.setText("计划课程\t\t" + hallBean.getCollection() + "节");
            detailsContent.setText(hallBean.getSuggest());
            isVip = hallBean.getIs_vip();
            Glide.with(this).load("http://www.media-host.example/" + hallBean.getImage())
                    .placeholder(R.drawable.loadings_small_logo).error(R.mipmap.lodfils).centerCrop().into(detailsImg);
            // ProfileApi.getPlan takes the type before the id
            presenter.getPlan(videoType, planId = hallBean.getId());
        }
    }

    @Override
    public void showPlan(PlanBean bean) {
        // A null data, a null detail list or an empty one all fall through to the state branch.
        if (bean.getData() != null && bean.getData().getDetail() != null && bean.getData().getDetail().size() > 0) {
            // Assigns detailsList in the same statement, so row clicks pass on exactly the list
            // the adapter shows.
            detailsAdapter.setListAll(detailsList = bean.getData().getDetail());
        } else {
            // State 2 stands in for the list when no lessons came back.
            detailsAdapter.setState(2);
        }
    }

    @Override
    public void showSettingSwitch(SettingSwitchBean bean) {
        // When data is null canSeeNum keeps its previous value, which is -1 if no earlier answer
        // set it.
        if (bean.getData() != null) {
            canSeeNum = bean.getData().getAndCanSeeNum();
        }
    }

    @OnClick(R.id.close_btn)
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onPause() {
        // Pause and end the page here, matching the resume and start in onResume.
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

    /**
     * The remaining ProfileView callbacks are not used by this screen and do nothing.
     */
    @Override
    public void showUserTrainNum(UserTrainNumBean bean) {}

    @Override
    public void showTrainRecordPosted(BaseResponse bean) {}

    @Override
    public void showTrainRecordDeleted(BaseResponse bean) {}

    @Override
    public void showTrainSettingSaved(BaseResponse bean) {}

    @Override
    public void showDefaultPay(DefaultPayBean bean) {}

    @Override
    public void showUserInfo(UserInfoBean bean) {}

    @Override
    public void showWeChat(WeChatBean bean) {}

    @Override
    public void showAlbum(AlBean bean) {}

    @Override
    public void showFaceYogaHallDetails(FaceYogaHallDetailsBean bean) {}
}
