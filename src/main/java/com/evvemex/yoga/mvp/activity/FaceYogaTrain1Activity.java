package com.evvemex.yoga.mvp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.base.BaseMvpActivity;
import com.evvemex.yoga.module.adapter.ExpandablePlanAdapter;
import com.evvemex.yoga.module.contract.FaceYogaView;
import com.evvemex.yoga.module.presenter.FaceYogaPresenter;
import com.evvemex.yoga.utils.AnalyticsUtils;
import com.evvemex.yoga.utils.EventBusUtils;
import com.evvemex.yoga.utils.LogUtils;
import com.evvemex.yoga.mvp.bean.AddTrainBean;
import com.evvemex.yoga.mvp.bean.BannerBean;
import com.evvemex.yoga.mvp.bean.DefaultPayBean;
import com.evvemex.yoga.mvp.bean.FaceDetailsBean;
import com.evvemex.yoga.mvp.bean.FaceRecommendBean;
import com.evvemex.yoga.mvp.bean.FaceYogaHallBean;
import com.evvemex.yoga.mvp.bean.HomeFaceBean;
import com.evvemex.yoga.mvp.bean.MyPlanBean;
import com.evvemex.yoga.mvp.bean.UserInfoBean;
import com.evvemex.yoga.mvp.bean.UserTrainNumBean;
import com.evvemex.yoga.widget.MessageEvent;
import com.evvemex.yoga.widget.ReplacePopup;
import com.evvemex.yoga.widget.TrainPopup;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.zhouyou.recyclerview.a.e_2;
import com.zhouyou.recyclerview.a.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Training detail screen with three tabs (intro, catalogue, recommended) opened from a
 * recommendation bean.
 */
public class FaceYogaTrain1Activity extends BaseMvpActivity<FaceYogaPresenter> implements FaceYogaView {

    @BindView(R.id.common_middle_title)
    TextView commonMiddleTitle;
    @BindView(R.id.inside_tab)
    XTabLayout insideTab;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.img_long_bg)
    WebView imgLongBg;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.ll_not_vip)
    LinearLayout llNotVip;
    @BindView(R.id.not_vip_money)
    TextView notVipMoney;
    @BindView(R.id.recycler_two)
    ExpandableListView recyclerTwo;
    @BindView(R.id.recycler_three)
    RecyclerView recyclerThree;

    private f_2 adapter;

    private String[] tabTitles = new String[]{"简介", "目录", "推荐"};
    /**
     * -1 marks "not yet loaded"; with trainNums -1 and isMember -1 a tap on ll_vip still requests
     * addTrain.
     */
    private int trainNums = -1;
    private int isMember = -1;
    private int isVip = -1;
    private int trainId = -1;
    private ExpandablePlanAdapter planAdapter;
    /**
     * groups and childGroups are parallel: childGroups.get(i) holds the children of groups.get(i).
     */
    private List<FaceDetailsBean.DataBean> groups = new ArrayList<>();
    private List<List<FaceDetailsBean.DataBean.ListBean>> childGroups = new ArrayList<>();
    private List<FaceDetailsBean.DataBean.ListBean> currentChildren = new ArrayList<>();
    private FaceRecommendBean.DataBean recommendBean;

    public static void start(Activity activity, FaceRecommendBean.DataBean bean) {
        Intent intent = new Intent(activity, FaceYogaTrain1Activity.class);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_yoga_train1;
    }

    @Override
    public void showDetailGroups(FaceDetailsBean bean) {
        if (bean.getData() != null) {
            for (int i = 0; i < bean.getData().size(); i++) {
                groups.add(bean.getData().get(i));
                currentChildren = groups.get(i).getList();
                childGroups.add(currentChildren);
            }
        }

        planAdapter = new ExpandablePlanAdapter(groups, childGroups, this);
        recyclerTwo.setAdapter(planAdapter);
        // Expands the first group unconditionally; an empty response still calls expandGroup(0).
        recyclerTwo.expandGroup(0);
    }

    @Override
    public void showPlanReplace(MyPlanBean bean) {
        if (bean.getData() != null) {
            if (bean.getData().size() > 0) {
                // The popup is only shown when there is at least one plan to replace with.
                XPopup.Builder builder = new XPopup.Builder(this);
                builder.h(true);
                BasePopupView replacePop = new ReplacePopup(this, bean.getData());
                builder.d(replacePop);
                replacePop.I();
            }
        }
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerThree.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new f_2<FaceRecommendBean.DataBean>(this, R.layout.layout_item_recommend) {
            @Override
            public View r(ViewGroup parent) {
                return null;
            }

            @Override
            public View p(ViewGroup parent) {
                return c.inflate(R.layout.layout_item_hall, parent, false);
            }

            @Override
            public View q(ViewGroup parent) {
                return null;
            }

            @SuppressLint("ClickableViewAccessibility")
            @Override
            protected void m(e_2 holder, final int position, final FaceRecommendBean.DataBean bean) {
                holder.e(R.id.face_img, "http://www.yoga-images.example" + bean.getImage());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Opens another instance of this same activity for the chosen
                        // recommendation.
                        FaceYogaTrain1Activity.start(FaceYogaTrain1Activity.this, bean);
                    }
                });
            }
        };

        recyclerThree.setAdapter(adapter);
    }

    private void initTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            XTabLayout.Tab tab = insideTab.S();
            tab.u(tabTitles[i]);
            // Tab tag is its index; the selection listener casts it back to Integer for switchTab.
            tab.t(i);
            insideTab.E(tab);
        }
        // Selects the first tab on start, matching the intro panel shown by default.
        Objects.requireNonNull(insideTab.R(0)).o();
        insideTab.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void a(XTabLayout.Tab tab) {
                if (tab.k() != null) {
                    switchTab((Integer) tab.k());
                }
            }

            @Override
            public void b(XTabLayout.Tab tab) {

            }

            @Override
            public void c(XTabLayout.Tab tab) {

            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initWebView() {
        WebSettings settings = imgLongBg.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        imgLongBg.setHorizontalScrollBarEnabled(false);
        imgLongBg.setVerticalScrollBarEnabled(false);
        // Stops parent scroll containers from taking the web view's touch gestures; returning
        // false lets the web view still handle them.
        imgLongBg.setOnTouchListener((v, event) -> {
            ((WebView) v).requestDisallowInterceptTouchEvent(true);
            return false;
        });
    }

    /**
     * Destroyed in onDestroy; after destroy() the web view must not be used again.
     */
    private void releaseWebView() {
        if (imgLongBg != null) {
            imgLongBg.removeAllViews();
            imgLongBg.destroy();
            imgLongBg.setVisibility(View.GONE);
        }
    }

    private void switchTab(int position) {
        switch (position) {
            // Any position other than 1 or 2, including 0, shows the intro panel.
            default:
                llOne.setVisibility(View.VISIBLE);
                llTwo.setVisibility(View.GONE);
                llThree.setVisibility(View.GONE);
                break;
            case 1:
                llOne.setVisibility(View.GONE);
                llTwo.setVisibility(View.VISIBLE);
                llThree.setVisibility(View.GONE);
                break;
            case 2:
                llOne.setVisibility(View.GONE);
                llTwo.setVisibility(View.GONE);
                llThree.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void initData() {
        // Unregistered in onDestroy; without that the event bus keeps this activity reachable.
        EventBusUtils.register(this);
        presenter = new FaceYogaPresenter();
        presenter.attachView(this, this);
        // Train count is requested before isVip is read from the intent; showTrainNum treats isVip
        // -1 as not free if it answers early.
        presenter.getUserTrainNum();

        if (getIntent() != null) {
            recommendBean = (FaceRecommendBean.DataBean) getIntent().getSerializableExtra("bean");
            if (recommendBean != null) {
                commonMiddleTitle.setText(recommendBean.getTitle());
                trainId = recommendBean.getId();
                isVip = recommendBean.getIs_vip();
                Glide.with(this).load("http://www.yoga-images.example" + recommendBean.getImage()).into(imgBg);
                imgLongBg.loadUrl("http://www.yoga-images.example" + recommendBean.getContent());
                presenter.getFaceDetails(String.valueOf(recommendBean.getId()));
                // Both requests use the recommendation id; without the intent bean neither runs
                // and trainId stays -1.
                presenter.getRecommend("tjswitch", String.valueOf(trainId));
            }
        }

        presenter.getDefaultPay();
        initWebView();
        initTabs();
        initRecycler();
    }

    @Override
    public void onTrainAddedToHall(AddTrainBean bean) {
        // getData() is not null-checked here, unlike in onTrainAddFinished.
        int type = bean.getData().getType();
        if (bean.getData().getDetail() != null) {
            // Copies the returned detail into a hall list item so the details screen gets the same
            // shape as from the hall list.
            FaceYogaHallBean.DataBean.ListBean bean1 = new FaceYogaHallBean.DataBean.ListBean();
            bean1.setName(bean.getData().getDetail().getName());
            bean1.setDuration(String.valueOf(bean.getData().getDetail().getDuration()));
            bean1.setCollection(bean.getData().getDetail().getCollection());
            bean1.setStudy_num(bean.getData().getDetail().getStudy_num());
            bean1.setSuggest(bean.getData().getDetail().getSuggest());
            bean1.setShare_image(bean.getData().getDetail().getShare_image());
            bean1.setEffect(bean.getData().getDetail().getEffect());
            bean1.setId(bean.getData().getDetail().getId());
            bean1.setTrain_collection_id(bean.getData().getDetail().getTrain_collection_id());
            bean1.setVideo_url(bean.getData().getDetail().getVideo_url());
            bean1.setImage(bean.getData().getDetail().getImage());
            FaceYogaHallDetailsActivity.start(this, bean1, 1, type);
            // Code 7 is posted after opening details, then this screen closes.
            EventBusUtils.post(new MessageEvent(7));
            finish();
        }
    }

    @Override
    public void onTrainAddFinished(AddTrainBean bean) {
        if (bean.getData() != null) {
            AddTrainingFinishActivity.start(this, bean.getData());
            EventBusUtils.post(new MessageEvent(7));
        }
    }

    @Override
    public void onTrainAddedToDetail(AddTrainBean bean) {
        // Same mapping as onTrainAddedToHall; changes to one likely apply to the other.
        int type = bean.getData().getType();
        if (bean.getData().getDetail() != null) {
            FaceYogaHallBean.DataBean.ListBean bean1 = new FaceYogaHallBean.DataBean.ListBean();
            bean1.setName(bean.getData().getDetail().getName());
            bean1.setDuration(String.valueOf(bean.getData().getDetail().getDuration()));
            bean1.setCollection(bean.getData().getDetail().getCollection());
            bean1.setStudy_num(bean.getData().getDetail().getStudy_num());
            bean1.setSuggest(bean.getData().getDetail().getSuggest());
            bean1.setShare_image(bean.getData().getDetail().getShare_image());
            bean1.setEffect(bean.getData().getDetail().getEffect());
            bean1.setId(bean.getData().getDetail().getId());
            bean1.setTrain_collection_id(bean.getData().getDetail().getTrain_collection_id());
            bean1.setVideo_url(bean.getData().getDetail().getVideo_url());
            bean1.setImage(bean.getData().getDetail().getImage());
            FaceYogaHallDetailsActivity.start(this, bean1, 1, type);
            EventBusUtils.post(new MessageEvent(7));
            finish();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showPrice(DefaultPayBean bean) {
        if (bean.getData() != null) {
            notVipMoney.setText("￥" + bean.getData().getPrice());
            bean.getData().getId();
        }
    }

    @Override
    public void showTrainNum(UserTrainNumBean bean) {
        if (bean.getData() != null) {
            trainNums = bean.getData().getTrain_nums();
            isMember = bean.getData().getIs_member();

            // is_vip 0 shows the join button to everyone; otherwise only is_member above 1 sees
            // it.
            if (isVip == 0) {
                llNotVip.setVisibility(View.GONE);
                llVip.setVisibility(View.VISIBLE);
            } else if (isMember > 1) {
                llNotVip.setVisibility(View.GONE);
                llVip.setVisibility(View.VISIBLE);
            } else {
                llNotVip.setVisibility(View.VISIBLE);
                llVip.setVisibility(View.GONE);
            }

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        releaseWebView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Event codes: 4 fetches plans for the replace popup, 5 replaces with the plan id in the
        // event value, 6 adds this training to the hall.
        if (event.getCode() == 4) {
            presenter.getMyPlan(trainId);
            LogUtils.log("FaceYogaTrain1Activity", "onMessageEvent++++++++++++++++++++++");
        }
        if (event.getCode() == 5) {
            int planId = event.getValue();
            LogUtils.log("FaceYogaTrain1Activity", "onMessageEvent+++++++++++++++++++++" + planId + trainId);
            presenter.replacePlan(trainId, planId);
        }
        if (event.getCode() == 6) {
            presenter.addToHall(trainId);
            LogUtils.log("FaceYogaTrain1Activity", "onMessageEvent++++++++++++++++++++++");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsUtils.onPageEnd(this);
        AnalyticsUtils.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtils.onPageStart(this);
        AnalyticsUtils.onResume(this);
    }

    @OnClick({R.id.back, R.id.ll_vip, R.id.not_vip_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                //退出
                finish();
                break;
            case R.id.ll_vip:
                BasePopupView trainPop;
                XPopup.Builder builder;
                // Without a token the user is sent to login instead of joining.
                if (TextUtils.isEmpty(BaseActivity.getToken())) {
                    LoginActivity.start(this, 1);
                } else {
                    //判断是否能加入训练
                    if ((isMember > 1 && trainNums < 5) || (isMember <= 1 && trainNums < 1)) {
                        presenter.addTrain(trainId);
                    }
                    if (isMember > 1 && trainNums >= 5) {
                        builder = new XPopup.Builder(this);
                        builder.h(true);
                        trainPop = new TrainPopup(this, 1);
                        builder.d(trainPop);
                        trainPop.I();
                    }
                    // With isMember 1 and trainNums 2 this popup and popup 3 below both open.
                    if (isMember <= 1 && trainNums >= 1) {
                        //弹出不能加入训练的对话框
                        builder = new XPopup.Builder(this);
                        builder.h(true);
                        trainPop = new TrainPopup(this, 2);
                        builder.d(trainPop);
                        trainPop.I();
                    }
                    if (isMember == 1 && trainNums > 1) {
                        //弹出不能加入训练的对话框
                        builder = new XPopup.Builder(this);
                        builder.h(true);
                        trainPop = new TrainPopup(this, 3);
                        builder.d(trainPop);
                        trainPop.I();
                    }
                }

                break;
            case R.id.not_vip_btn:
                MemberCenterActivity.start(this, 2);
                break;
        }
    }

    @Override
    public void showRecommend(FaceRecommendBean bean) {
        // A null or empty list puts the recommend adapter in state 2.
        if (bean.getData() != null) {
            if (bean.getData().size() > 0) {
                adapter.n(bean.getData());
            } else {
                adapter.x(2);
            }
        } else {
            adapter.x(2);
        }
    }

    @Override
    public void showBanner(BannerBean bean) {

    }

    @Override
    public void onHomeFace(HomeFaceBean bean) {

    }

    @Override
    public void onHallList(FaceYogaHallBean bean) {

    }

    @Override
    public void showUserInfo(UserInfoBean bean) {

    }
}
