/*
 * Shows one face yoga training from the recommendation bean passed to start. The bean supplies the
 * title, id, VIP flag, header image and a long page for the WebView. initData asks
 * FaceYogaPresenter for the training count, outline, recommendations and default price. The
 * FaceYogaView callbacks fill three tabbed panels and choose between the join panel and the paid
 * panel. Joining runs from the join button, while plan replacement and adding to the hall run from
 * EventBus messages. Successful results open the next screen and post event 7. EventBus
 * registration spans initData to onDestroy.
 */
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

import androidx.lifecycle.Lifecycle;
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
import com.evvemex.yoga.core.view.FaceYogaView;
import com.evvemex.yoga.core.presenter.FaceYogaPresenter;
import com.evvemex.yoga.util.StatsUtils;
import com.evvemex.yoga.util.EventBusUtils;
import com.evvemex.yoga.util.LogUtils;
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
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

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

    /**
     * Adapter for the recommend tab, created in initRecycler and filled by showFaceRecommend.
     */
    private HelperStateRecyclerViewAdapter<FaceRecommendBean.DataBean> adapter;

    /**
     * Labels for the intro, outline and recommend tabs. Each tab's index is stored as its tag, and
     * switchTab uses it to show llOne, llTwo or llThree.
     */
    private String[] tabTitles = new String[]{"简介", "目录", "推荐"};
    /**
     * trainNums and isMember come from showTrainNum and stay -1 until it runs. isVip and trainId
     * come from the intent bean. In onViewClicked a -1 counts as a non-member with no trainings.
     */
    private int trainNums = -1;
    private int isMember = -1;
    private int isVip = -1;
    private int trainId = -1;
    private ExpandablePlanAdapter planAdapter;
    /**
     * groups and childGroups are parallel lists for ExpandablePlanAdapter: childGroups.get(i)
     * holds the lessons of groups.get(i). currentChildren only points at the latest group's list
     * while they are built.
     */
    private List<FaceDetailsBean.DataBean> groups = new ArrayList<>();
    private List<List<FaceDetailsBean.DataBean.ListBean>> childGroups = new ArrayList<>();
    private List<FaceDetailsBean.DataBean.ListBean> currentChildren = new ArrayList<>();
    /**
     * Bean read from the intent, or null when started without one.
     */
    private FaceRecommendBean.DataBean recommendBean;

    /**
     * The bean travels as a Serializable extra under "bean" and is read back in initData.
     * Recommend rows call this too, so another training opens on top of this one.
     */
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
    public void showFaceDetails(FaceDetailsBean bean) {
        // Groups are appended without clearing, so a second reply would add its groups after the
        // first. Afterwards the first group is expanded, so the outline opens with its lessons
        // showing.
        if (bean.getData() != null) {
            for (int i = 0; i < bean.getData().size(); i++) {
                groups.add(bean.getData().get(i));
                currentChildren = groups.get(i).getList();
                childGroups.add(currentChildren);
            }
        }

        planAdapter = new ExpandablePlanAdapter(groups, childGroups, this);
        recyclerTwo.setAdapter(planAdapter);
        recyclerTwo.expandGroup(0);
    }

    @Override
    public void showMyPlan(MyPlanBean bean) {
        if (bean.getData() != null) {
            // Only a non-empty plan list opens ReplacePopup, built with that list.
            if (bean.getData().size() > 0) {
                XPopup.Builder builder = new XPopup.Builder(this);
                builder.enableDrag(true);
                BasePopupView replacePop = new ReplacePopup(this, bean.getData());
                builder.asCustom(replacePop);
                replacePop.show();
            }
        }
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerThree.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new HelperStateRecyclerViewAdapter<FaceRecommendBean.DataBean>(this, R.layout.layout_item_recommend) {
            @Override
            public View getLoadingView(ViewGroup parent) {
                return null;
            }

            @Override
            public View getEmptyView(ViewGroup parent) {
                return mLInflater.inflate(R.layout.layout_item_hall, parent, false);
            }

            @Override
            public View getErrorView(ViewGroup parent) {
                return null;
            }

            @SuppressLint("ClickableViewAccessibility")
            @Override
            protected void HelperBindData(HelperRecyclerViewHolder holder, final int position, final FaceRecommendBean.DataBean bean) {
                // Only the image is bound per row. Tapping a row opens a new
                // FaceYogaTrain1Activity for that recommendation instead of reloading this one.
                holder.setImageUrl(R.id.face_img, "http://www.yoga-images.example" + bean.getImage());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        FaceYogaTrain1Activity.start(FaceYogaTrain1Activity.this, bean);
                    }
                });
            }
        };

        recyclerThree.setAdapter(adapter);
    }

    private void initTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            XTabLayout.Tab tab = insideTab.newTab();
            tab.setText(tabTitles[i]);
            tab.setTag(i);
            insideTab.addTab(tab);
        }
        // The first tab is selected before the listener is attached, so switchTab does not run for
        // this initial selection.
        Objects.requireNonNull(insideTab.getTabAt(0)).select();
        insideTab.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Tags are the Integer indexes set above. A tab without a tag is ignored.
                if (tab.getTag() != null) {
                    switchTab((Integer) tab.getTag());
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initWebView() {
        WebSettings settings = imgLongBg.getSettings();
        // Single-column layout, overview mode and a wide viewport make the loaded page fit the
        // view's width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        imgLongBg.setHorizontalScrollBarEnabled(false);
        imgLongBg.setVerticalScrollBarEnabled(false);
        // Once a touch reaches the WebView, parent views are told not to intercept it, so an
        // enclosing scroll container does not take the gesture. Returning false still lets the
        // WebView handle the event.
        imgLongBg.setOnTouchListener((v, event) -> {
            ((WebView) v).requestDisallowInterceptTouchEvent(true);
            return false;
        });
    }

    private void releaseWebView() {
        // Runs from onDestroy. The null check skips teardown if the field is already null, and
        // child views are removed before destroy.
        if (imgLongBg != null) {
            imgLongBg.removeAllViews();
            imgLongBg.destroy();
            imgLongBg.setVisibility(View.GONE);
        }
    }

    private void switchTab(int position) {
        switch (position) {
            // default covers tab 0 and any other index, showing the intro panel.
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
        // Registration comes first so events posted while this screen lives reach onMessageEvent.
        // onDestroy unregisters.
        EventBusUtils.register(this);
        presenter = new FaceYogaPresenter();
        presenter.attachView(this, this);
        presenter.getUserTrainNum();

        if (getIntent() != null) {
            recommendBean = (FaceRecommendBean.DataBean) getIntent().getSerializableExtra("bean");
            // Without a bean, no title, images, outline or recommendations are requested, and
            // trainId stays -1.
            if (recommendBean != null) {
                commonMiddleTitle.setText(recommendBean.getTitle());
                trainId = recommendBean.getId();
                isVip = recommendBean.getIs_vip();
                // The header image and the long content page both append the server path to the
                // same fixed host.
                Glide.with(this).load("http://www.yoga-images.example" + recommendBean.getImage()).into(imgBg);
                imgLongBg.loadUrl("http://www.yoga-images.example" + recommendBean.getContent());
                presenter.getFaceDetails(String.valueOf(recommendBean.getId()));
                presenter.getRecommend("tjswitch", String.valueOf(trainId));
            }
        }

        presenter.getDefaultPay();
        // The tabs and the recommend adapter are built last. showFaceRecommend writes to adapter,
        // which is created only in initRecycler.
        initWebView();
        initTabs();
        initRecycler();
    }

    @Override
    public void showTrainRemoved(AddTrainBean bean) {
        // When detail is null nothing happens and this screen stays open.
        int type = bean.getData().getType();
        if (bean.getData().getDetail() != null) {
            // Copies the detail's fields into a hall list bean, turning the numeric duration into
            // a string, so FaceYogaHallDetailsActivity can show the training. Event 7 is then
            // posted and this screen finishes.
            FaceYogaHallBean.DataBean.ListBean hallBean = new FaceYogaHallBean.DataBean.ListBean();
            hallBean.setName(bean.getData().getDetail().getName());
            hallBean.setDuration(String.valueOf(bean.getData().getDetail().getDuration()));
            hallBean.setCollection(bean.getData().getDetail().getCollection());
            hallBean.setStudy_num(bean.getData().getDetail().getStudy_num());
            hallBean.setSuggest(bean.getData().getDetail().getSuggest());
            hallBean.setShare_image(bean.getData().getDetail().getShare_image());
            hallBean.setEffect(bean.getData().getDetail().getEffect());
            hallBean.setId(bean.getData().getDetail().getId());
            hallBean.setTrain_collection_id(bean.getData().getDetail().getTrain_collection_id());
            hallBean.setVideo_url(bean.getData().getDetail().getVideo_url());
            hallBean.setImage(bean.getData().getDetail().getImage());
            FaceYogaHallDetailsActivity.start(this, hallBean, type, "应用内训练支付");
            EventBusUtils.post(new MessageEvent(7));
            finish();
        }
    }

    @Override
    public void showTrainAdded(AddTrainBean bean) {
        // On success, opens AddTrainingFinishActivity with the reply data and posts event 7.
        // Unlike the remove and update paths, this screen stays open.
        if (bean.getData() != null) {
            AddTrainingFinishActivity.start(this, bean.getData());
            EventBusUtils.post(new MessageEvent(7));
        }
    }

    @Override
    public void showTrainUpdated(AddTrainBean bean) {
        // Handled the same way as showTrainRemoved: same field copy, same navigation, then event 7
        // and finish.
        int type = bean.getData().getType();
        if (bean.getData().getDetail() != null) {
            FaceYogaHallBean.DataBean.ListBean hallBean = new FaceYogaHallBean.DataBean.ListBean();
            hallBean.setName(bean.getData().getDetail().getName());
            hallBean.setDuration(String.valueOf(bean.getData().getDetail().getDuration()));
            hallBean.setCollection(bean.getData().getDetail().getCollection());
            hallBean.setStudy_num(bean.getData().getDetail().getStudy_num());
            hallBean.setSuggest(bean.getData().getDetail().getSuggest());
            hallBean.setShare_image(bean.getData().getDetail().getShare_image());
            hallBean.setEffect(bean.getData().getDetail().getEffect());
            hallBean.setId(bean.getData().getDetail().getId());
            hallBean.setTrain_collection_id(bean.getData().getDetail().getTrain_collection_id());
            hallBean.setVideo_url(bean.getData().getDetail().getVideo_url());
            hallBean.setImage(bean.getData().getDetail().getImage());
            FaceYogaHallDetailsActivity.start(this, hallBean, type, "应用内训练支付");
            EventBusUtils.post(new MessageEvent(7));
            finish();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showPayInfo(DefaultPayBean bean) {
        if (bean.getData() != null) {
            // Shows the default price after a yuan sign, so a price of 30 shows "￥30".
            notVipMoney.setText("￥" + bean.getData().getPrice());
            bean.getData().getId();
        }
    }

    @Override
    public void showTrainNum(UserTrainNumBean bean) {
        // Only a reply with data updates the counters and switches panels.
        if (bean.getData() != null) {
            trainNums = bean.getData().getTrain_nums();
            isMember = bean.getData().getIs_member();

            // isVip 0 from the intent bean, or isMember above 1, shows the join panel llVip.
            // Otherwise the paid panel llNotVip shows. For example, isVip 1 with isMember 1 shows
            // llNotVip.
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
        // super runs first, then EventBus unregistration and WebView teardown.
        super.onDestroy();
        EventBusUtils.unregister(this);
        releaseWebView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Event codes: 4 fetches plans for the replace popup, 5 replaces with the plan id in the
        // event value, 6 adds this training to the hall. Only the screen in front handles them.
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            // Several instances can be stacked, since recommend rows open new ones, and all stay
            // registered. Returning here stops the ones behind from acting on the same event with
            // their own trainId.
            return;
        }
        if (event.getCode() == 4) {
            presenter.getMyPlan(trainId);
            LogUtils.logInfo("FaceYogaTrain1Activity", "onMessageEvent++++++++++++++++++++++");
        }
        if (event.getCode() == 5) {
            int planId = event.getValue();
            LogUtils.logInfo("FaceYogaTrain1Activity", "onMessageEvent+++++++++++++++++++++" + planId + trainId);
            presenter.replacePlan(trainId, planId);
        }
        if (event.getCode() == 6) {
            presenter.addToHall(trainId);
            LogUtils.logInfo("FaceYogaTrain1Activity", "onMessageEvent++++++++++++++++++++++");
        }
    }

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
     * ll_vip is the join panel that showTrainNum reveals. Tapping it runs the join checks below.
     */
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
                // An empty token sends the user to login with 1 and skips the join checks.
                if (TextUtils.isEmpty(BaseActivity.getToken())) {
                    LoginActivity.start(this, 1);
                } else {
                    //判断是否能加入训练
                    if ((isMember > 1 && trainNums < 5) || (isMember <= 1 && trainNums < 1)) {
                        presenter.addTrain(trainId);
                    }
                    if (isMember > 1 && trainNums >= 5) {
                        builder = new XPopup.Builder(this);
                        builder.enableDrag(true);
                        trainPop = new TrainPopup(this, 1);
                        builder.asCustom(trainPop);
                        trainPop.show();
                    }
                    // isMember 0 with trainNums 1 shows TrainPopup 2.
                    if (isMember <= 1 && trainNums >= 1) {
                        //弹出不能加入训练的对话框
                        builder = new XPopup.Builder(this);
                        builder.enableDrag(true);
                        trainPop = new TrainPopup(this, 2);
                        builder.asCustom(trainPop);
                        trainPop.show();
                    }
                    // This check runs independently of the ones above, so isMember 1 with
                    // trainNums 2 shows TrainPopup 2 and then TrainPopup 3.
                    if (isMember == 1 && trainNums > 1) {
                        //弹出不能加入训练的对话框
                        builder = new XPopup.Builder(this);
                        builder.enableDrag(true);
                        trainPop = new TrainPopup(this, 3);
                        builder.asCustom(trainPop);
                        trainPop.show();
                    }
                }

                break;
            case R.id.not_vip_button:
                MemberCenterActivity.start(this, 2, "应用内训练支付");
                break;
        }
    }

    @Override
    public void showFaceRecommend(FaceRecommendBean bean) {
        // A null or empty list puts the adapter in state 2 instead of listing rows.
        if (bean.getData() != null) {
            if (bean.getData().size() > 0) {
                adapter.setListAll(bean.getData());
            } else {
                adapter.setState(2);
            }
        } else {
            adapter.setState(2);
        }
    }

    /**
     * Callbacks this screen does not use are left empty.
     */
    @Override
    public void showBanner(BannerBean bean) {

    }

    @Override
    public void showHomeFaces(HomeFaceBean bean) {

    }

    @Override
    public void showFaceHall(FaceYogaHallBean bean) {

    }

    @Override
    public void showUserInfo(UserInfoBean bean) {

    }
}
