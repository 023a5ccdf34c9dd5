/*
 * Shows one face yoga plan: a header built from the FaceYogaHallBean passed to start, and a
 * vertical list of its lessons loaded by MinePresenter.loadHallDetails. initView registers for
 * EventBus, attaches the presenter, requests train count and setting switch, reads the intent and
 * then builds the adapter. The setting switch reply sets canSeeNum, which caps how many lessons a
 * non-member may play. The collect button calls one of two presenter methods depending on
 * isCollected, and showTrainRecordPosted or showTrainSettingSaved restyle it and post
 * MessageEvent(7). Incoming event codes 1 and 77 reload the lessons or repeat the first two
 * requests.
 */
package com.evvemex.yoga.mvp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.base.BaseMvpActivity;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.view.ProfileView;
import com.evvemex.yoga.presenter.MinePresenter;
import com.evvemex.yoga.util.EventBusUtils;
import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.util.StatsUtils;
import com.evvemex.yoga.mvp.bean.AlBean;
import com.evvemex.yoga.mvp.bean.DefaultPayBean;
import com.evvemex.yoga.mvp.bean.FaceYogaHallBean;
import com.evvemex.yoga.mvp.bean.FaceYogaHallDetailsBean;
import com.evvemex.yoga.mvp.bean.PlanBean;
import com.evvemex.yoga.mvp.bean.SettingSwitchBean;
import com.evvemex.yoga.mvp.bean.UserInfoBean;
import com.evvemex.yoga.mvp.bean.UserTrainNumBean;
import com.evvemex.yoga.mvp.bean.WeChatBean;
import com.evvemex.yoga.widget.MessageEvent;
import com.evvemex.yoga.widget.SharePopup;
import com.lxj.xpopup.XPopup;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FaceYogaHallDetailsActivity extends BaseMvpActivity<MinePresenter> implements ProfileView, CancelAdapt {
    @BindView(R.id.details_title)
    TextView detailsTitle;
    @BindView(R.id.details_content)
    TextView detailsContent;
    @BindView(R.id.details_recycler)
    RecyclerView detailsRecycler;
    @BindView(R.id.collect_img)
    ImageView collectImg;
    @BindView(R.id.collect_tv)
    TextView collectTv;
    @BindView(R.id.details_num)
    TextView detailsNum;
    @BindView(R.id.details_img)
    ImageView detailsImg;
    @BindView(R.id.collect_ll)
    LinearLayout collectLl;
    private HelperStateRecyclerViewAdapter<FaceYogaHallDetailsBean.DataBean.ListBean> detailsAdapter;
    /**
     * Replaced by the list from each non-empty details reply and handed whole to
     * PlayVideoActivity, so playback sees the same items as the adapter.
     */
    private List<FaceYogaHallDetailsBean.DataBean.ListBean> detailsList = new ArrayList<>();
    private FaceYogaHallBean.DataBean.ListBean hallBean;
    /**
     * Stays -1 until a bean arrives in the intent; collect taps are ignored while it is -1.
     */
    private int planId = -1;//计划ID
    /**
     * Full image link used by the share popup, built from share_image.
     */
    private String shareUrl = "";
    private int videoType = -1;//用于区分数据来源，区分视频来源
    private boolean isCollected = false;//是否已收藏
    /**
     * Starts at -1, so until showSettingSwitch sets it, every non-member tap opens the member
     * center, because -1 is below position + 1 for every position.
     */
    private int canSeeNum = -1;//可以观看的个数
    /**
     * Copied from the bean. It decides whether the member center is opened with 2 or 3.
     */
    private int isVip = -1;//是否是会员专属
    private String payTitle = "";

    private void initDetailsList() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        detailsRecycler.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        detailsAdapter = new HelperStateRecyclerViewAdapter<FaceYogaHallDetailsBean.DataBean.ListBean>(this, R.layout.item_face_yoga_hall_details_list) {
            @Override
            protected void HelperBindData(HelperRecyclerViewHolder holder, final int position, FaceYogaHallDetailsBean.DataBean.ListBean bean) {
                holder.setImageUrl(R.id.details_img, "http://www.media-host.example/" + bean.getImage());
                // The title shows the lesson number, a tab, then the name; for example position 3
                // and name X give "第3课\tX".
                holder.setText(R.id.details_title, "第" + bean.getPosition() + "课\t" + bean.getName());
                holder.setText(R.id.details_duration, bean.getDuration());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A member value of "1" always plays; any other value is gated by
                        // canSeeNum.
                        if (TextUtils.equals("1", BaseActivity.getMember())) {//会员
                            // PlayVideoActivity receives the tapped position with the full list,
                            // planId, videoType and isVip.
                            PlayVideoActivity.start(FaceYogaHallDetailsActivity.this, planId, position, detailsList, videoType,isVip);
                        } else {//非会员
                            // The 0-based position becomes a lesson count. With canSeeNum 2,
                            // positions 0 and 1 play (2 < 1 and 2 < 2 are false), and position 2
                            // opens the member center (2 < 3).
                            if (canSeeNum < position + 1) {
                                // Sends 2 when isVip is 0 and 3 for any other value, including -1
                                // before the bean is read.
                                NewMemberCenterActivity.start(FaceYogaHallDetailsActivity.this,
                                        isVip == 0 ? 2 : 3, payTitle);
                            } else {
                                PlayVideoActivity.start(FaceYogaHallDetailsActivity.this, planId, position, detailsList, videoType,isVip);
                            }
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
     * Puts the bean as a Serializable extra under "bean", the video type under "videoType" and the
     * pay title under "str"; initView reads the same keys.
     */
    public static void start(Activity activity, FaceYogaHallBean.DataBean.ListBean hallBean, int videoType, String payTitle) {
        Intent intent = new Intent(activity, FaceYogaHallDetailsActivity.class);
        intent.putExtra("bean", hallBean);
        intent.putExtra("videoType", videoType);
        intent.putExtra("str", payTitle);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_yoga_hall_details;
    }

    private void requestDetails() {
        // Also run again by event code 77 to refresh these two requests.
        presenter.loadTrainCount();
        presenter.loadSettingSwitch();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so onMessageEvent is only delivered
        // between the two calls.
        EventBusUtils.register(this);
        presenter = new MinePresenter();
        presenter.attachView(this, this);
        requestDetails();
        if (getIntent() != null) {
            // Falls back to -1 when the extra is missing. payTitle becomes null in that case.
            videoType = getIntent().getIntExtra("videoType", videoType);
            payTitle = getIntent().getStringExtra("str");
            hallBean = (FaceYogaHallBean.DataBean.ListBean) getIntent().getSerializableExtra("bean");
            if (hallBean != null) {
                detailsTitle.setText(hallBean.getName());
                // For example, a collection of 8 shows the related-course count as 8 lessons.
                detailsNum.setText("相关课程\t\t" + hallBean.getCollection() + "节");
                detailsContent.setText(hallBean.getSuggest());
                shareUrl = "http://www.media-host.example/" + hallBean.getShare_image();
                isVip = hallBean.getIs_vip();
                Glide.with(this).load("http://www.media-host.example/" + hallBean.getImage())
                        .placeholder(R.drawable.loadings_small_logo).error(R.mipmap.lodfils).centerCrop().into(detailsImg);
                // planId is assigned inside the call, so the id sent here matches the id later
                // used by collect, share and playback. Without a bean, planId stays -1 and no
                // details are requested.
                presenter.loadHallDetails(videoType, planId = hallBean.getId());
            }
        }
        initDetailsList();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showFaceYogaHallDetails(FaceYogaHallDetailsBean bean) {
        // Collected state is only read from a non-empty reply. With an empty list the adapter goes
        // to state 2 and the button keeps its previous look.
        if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
            detailsAdapter.setListAll(detailsList = bean.getData().getList());
            // is_collection 1 means collected; any other value gets the not-collected style and
            // text.
            isCollected = bean.getData().getIs_collection() == 1;
            collectLl.setBackgroundResource(bean.getData().getIs_collection() == 1 ? R.drawable.shape_course_collected : R.drawable.shape_course_not_collected);
            collectImg.setBackgroundResource(bean.getData().getIs_collection() == 1 ? R.mipmap.icon_train_collected : R.mipmap.icon_train_not_collected);
            collectTv.setText(bean.getData().getIs_collection() == 1 ? "已收藏" : "收藏");
            collectTv.setTextColor(Color.parseColor(bean.getData().getIs_collection() == 1 ? "#ffff7b9d" : "#ffffffff"));
        } else {
            detailsAdapter.setState(2);
        }
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true, the back press is consumed and the screen stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @OnClick({R.id.close_btn, R.id.share_btn, R.id.collect_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                finish();
                break;
            case R.id.collect_ll://收藏&取消收藏
                // Ignored until a plan id is known.
                if (planId == -1) return;
                // Already collected calls loadCourseById, otherwise loadCourse. The button itself
                // is not changed here; it changes in showTrainRecordPosted (to collected) or
                // showTrainSettingSaved (to not collected).
                if (isCollected) {//已收藏
                    presenter.loadCourseById(planId);
                } else {//未收藏
                    presenter.loadCourse(planId);
                }
                break;
            case R.id.share_btn:
                // For example, planId 12 and videoType 1 end in "share?id=12&type=1". Here pageUrl is
                // the page link and shareUrl is the image.
                String pageUrl = "http://www.media-host.example/index/index/share?id=" + planId + "&type=" + videoType;
                LogUtils.logInfo("FaceYogaHallDetailsActivity", "shareUrl======" + pageUrl);
                LogUtils.logInfo("FaceYogaHallDetailsActivity", "detailsTitle======" + detailsTitle.getText().toString());
                LogUtils.logInfo("FaceYogaHallDetailsActivity", "detailsContent======" + detailsContent.getText().toString());
                LogUtils.logInfo("FaceYogaHallDetailsActivity", "imgUrl======" + shareUrl);
                // The popup gets the current title and description text, the page link and the
                // image link; dragging is enabled on the builder.
                XPopup.Builder popupBuilder = new XPopup.Builder(this);
                popupBuilder.enableDrag(true);
                SharePopup sharePopup = new SharePopup(this, detailsTitle.getText().toString(),
                        detailsContent.getText().toString(), pageUrl, shareUrl);
                popupBuilder.asCustom(sharePopup);
                sharePopup.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        // Releasing players is wrapped so any exception is only printed and teardown continues.
        // onPause does the same, so playback stops when the screen leaves the front.
        try {
            Jzvd.releaseAllVideos();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Code 1 reloads the lessons and the collect state with the stored videoType and planId,
        // and code 77 reruns the train count and setting switch requests. Other codes are ignored.
        if (messageEvent.getCode() == 1) {
            presenter.loadHallDetails(videoType, planId);
            LogUtils.logInfo("FaceYogaHallDetailsActivity", "onMessageEvent++++++++++++++++++++++");
        }
        if (messageEvent.getCode() == 77) {
            requestDetails();
            LogUtils.logInfo("FaceYogaHallDetails1Activity", "onMessageEvent+++++++++requestData");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        StatsUtils.pausePage(this);
        StatsUtils.endPage(this);
        try {
            Jzvd.releaseAllVideos();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatsUtils.resumePage(this);
        StatsUtils.startPage(this);
    }

    @Override
    public void showUserTrainNum(UserTrainNumBean bean) {
        if (bean.getData() != null) {
            bean.getData().getIs_member();
        }
    }

    @Override
    public void showTrainRecordPosted(BaseResponse bean) {
        // Marks the plan collected and restyles the button the same way as the collected branch of
        // showFaceYogaHallDetails, then posts code 7 for other subscribers.
        isCollected = true;
        collectLl.setBackgroundResource(R.drawable.shape_course_collected);
        collectImg.setBackgroundResource(R.mipmap.icon_train_collected);
        collectTv.setText("已收藏");
        collectTv.setTextColor(Color.parseColor("#ffff7b9d"));
        EventBusUtils.post(new MessageEvent(7));
    }

    @Override
    public void showTrainRecordDeleted(BaseResponse bean) {

    }

    @Override
    public void showTrainSettingSaved(BaseResponse bean) {
        // Mirrors showTrainRecordPosted for the not-collected state and also posts code 7.
        isCollected = false;
        collectLl.setBackgroundResource(R.drawable.shape_course_not_collected);
        collectImg.setBackgroundResource(R.mipmap.icon_train_not_collected);
        collectTv.setText("收藏");
        collectTv.setTextColor(Color.parseColor("#ffffffff"));
        EventBusUtils.post(new MessageEvent(7));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showDefaultPay(DefaultPayBean bean) {

    }

    @Override
    public void showSettingSwitch(SettingSwitchBean bean) {
        if (bean.getData() != null) {
            // Sets the non-member play limit read by item clicks. Null data keeps the previous
            // value, which is -1 at first.
            canSeeNum = bean.getData().getAndCanSeeNum();
            LogUtils.logInfo("onSettingSwitchSuccess", "onSettingSwitchSuccess");
        }
    }

    @Override
    public void showUserInfo(UserInfoBean bean) {

    }

    @Override
    public void showWeChat(WeChatBean bean) {

    }

    @Override
    public void showAlbum(AlBean bean) {

    }

    @Override
    public void showPlan(PlanBean bean) {

    }
}
