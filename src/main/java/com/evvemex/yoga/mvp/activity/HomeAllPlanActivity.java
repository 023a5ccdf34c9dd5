/*
 * Lists the user's training plans vertically, loading them through HomePresenter with the
 * arguments 0 and "all". Tapping a row copies the plan into a hall ListBean and opens the plan
 * detail screen, while a long press asks for confirmation and then deletes the plan by its id.
 * showHomeMyTrainByDate fills the adapter, and showFaceNumPosted reloads the list and posts event
 * 7. Every other HomeView callback is empty.
 */
package com.evvemex.yoga.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseMvpActivity;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.presenter.HomePresenter;
import com.evvemex.yoga.util.EventBusUtils;
import com.evvemex.yoga.util.StatsUtils;
import com.evvemex.yoga.mvp.view.HomeView;
import com.evvemex.yoga.widget.MessageEvent;
import com.evvemex.yoga.mvp.bean.BannerBean;
import com.evvemex.yoga.mvp.bean.CommonBean;
import com.evvemex.yoga.mvp.bean.CountAllBean;
import com.evvemex.yoga.mvp.bean.CountDateBean;
import com.evvemex.yoga.mvp.bean.CountDayDataBean;
import com.evvemex.yoga.mvp.bean.FaceHistoryBean;
import com.evvemex.yoga.mvp.bean.FaceNumBean;
import com.evvemex.yoga.mvp.bean.FaceYogaHallBean;
import com.evvemex.yoga.mvp.bean.FaceYogaHallBean.DataBean.ListBean;
import com.evvemex.yoga.mvp.bean.HomeMyTrainBean;
import com.evvemex.yoga.mvp.bean.HomeRecommendAllBean;
import com.evvemex.yoga.mvp.bean.HomeRecommendBean;
import com.evvemex.yoga.mvp.bean.SettingSwitchBean;
import com.evvemex.yoga.mvp.bean.UserInfoBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;


public class HomeAllPlanActivity extends BaseMvpActivity<HomePresenter> implements HomeView {
    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_middle_title)
    TextView commonMiddleTitle;
    @BindView(R.id.recommend_recycler)
    RecyclerView recommendRecycler;
    private HelperStateRecyclerViewAdapter<HomeMyTrainBean.DataBean> planAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_plan;
    }


    @Override
    public void initData() {
        presenter = new HomePresenter();
        presenter.attachView(this, this);
        commonMiddleTitle.setText("我的训练计划");
        commonBack.setOnClickListener(view -> finish());
        // planAdapter is created only by initRecycler on the next line, so the result handler
        // showHomeMyTrainByDate depends on the response arriving after initData returns.
        presenter.loadTrainList(0,"all");
        initRecycler();
    }


    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recommendRecycler.setLayoutManager(layoutManager);
        layoutManager.setOrientation(RecyclerView.VERTICAL);


        // Rows use the vertical plan layout. The empty state inflates empty_lesson, and the error
        // and loading views return null.
        planAdapter = new HelperStateRecyclerViewAdapter<HomeMyTrainBean.DataBean>(this, R.layout.layout_horizon_empt_vertical) {
            @Override
            protected void HelperBindData(HelperRecyclerViewHolder holder, int position, HomeMyTrainBean.DataBean item) {
                holder.setImageUrl(R.id.alone_picture, "http://www.app-host.example/" + (item.getIs_vip() == 0 ? item.getPlan_image() : item.getCollection_image()));
                holder.setText(R.id.plan_name, item.getName());
                holder.setText(R.id.plan_num, item.getStudy_num() + "人在练");
                holder.setText(R.id.count, item.getCollection() + "节课");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen takes a hall ListBean, so the plan's fields are copied
                        // into a new one, with the numeric duration converted to a string.
                        ListBean bean = new ListBean();
                        bean.setName(item.getName());
                        bean.setDuration(String.valueOf(item.getDuration()));
                        bean.setCollection(item.getCollection());
                        bean.setStudy_num(item.getStudy_num());
                        bean.setSuggest(item.getSuggest());
                        bean.setShare_image(item.getShare_image());
                        bean.setEffect(item.getEffect());
                        bean.setId(item.getId());
                        bean.setVideo_url(item.getVideo_url());
                        bean.setTrain_collection_id(item.getTrain_collection_id());
                        bean.setIs_vip(item.getIs_vip());
                        bean.setImage(item.getIs_vip() == 0 ? item.getPlan_image() : item.getCollection_image());
                        // Passes the plan's type and a fixed source label along with the bean.
                        FaceYogaHallPlanDetailsActivity.start(HomeAllPlanActivity.this, bean, item.getType(), "应用内训练支付");


                    }


                });

                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // Deletion happens only after the user confirms in the popup, and the
                        // plan's id is what is sent to the presenter.
                        ConfirmPopupView confirmPopup = new XPopup.Builder(HomeAllPlanActivity.this)
                                .asConfirm("确定要删除此计划吗？", "", "取消", "确认删除", new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        presenter.deleteRecord(item.getId());
                                    }
                                }, null, false, R.layout.layout_dele);
                        confirmPopup.show();
                        // Returning true consumes the long press, so the row's click handler does
                        // not also fire.
                        return true;
                    }
                });

            }

            @Override
            public View getEmptyView(ViewGroup parent) {
                return mLInflater.inflate(R.layout.empty_lesson, parent, false);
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

        //设置适配器
        recommendRecycler.setAdapter(planAdapter);

    }

    @Override
    public void showHomeMyTrainByDate(HomeMyTrainBean homeMyTrainBean) {
        // The list is replaced only when the data is non-null with at least one item; otherwise
        // the adapter is put into state 2 instead.
        if (homeMyTrainBean.getData() != null && homeMyTrainBean.getData().size() > 0) {
            planAdapter.setListAll(homeMyTrainBean.getData());//训练记录
        }else {
            planAdapter.setState(2);
        }

    }


    @Override
    public void showHomeMyTrainByType(HomeMyTrainBean homeMyTrainBean) {

    }


    @Override
    public void showHomeRecommend(HomeRecommendBean homeRecommendBean) {


    }

    @Override
    public void showHomeRecommendAll(HomeRecommendAllBean homeRecommendAllBean) {

    }

    @Override
    public void showFaceNumPosted(BaseResponse baseResponse) {
        // Reloads with the same arguments as initData and posts event 7 so other screens can
        // refresh their plan data.
        presenter.loadTrainList(0,"all");
        EventBusUtils.post(new MessageEvent(7));//同步计划界面

    }

    @Override
    public void showFaceNum(FaceNumBean faceNumBean) {

    }

    @Override
    public void showFaceHistory(FaceHistoryBean faceHistoryBean) {


    }

    @Override
    public void showFaceHistoryDeleted(BaseResponse baseResponse) {

    }

    @Override
    public void showFaceYogaHall(FaceYogaHallBean faceYogaHallBean) {

    }

    @Override
    public void showBanner(BannerBean bannerBean) {

    }

    @Override
    public void showCountDate(CountDateBean countDateBean) {

    }

    @Override
    public void showCountDayData(CountDayDataBean countDayDataBean) {

    }

    @Override
    public void showSettingSwitch(SettingSwitchBean settingSwitchData) {

    }

    @Override
    public void showCommon(CommonBean settingSwitchData) {

    }

    @Override
    public void showHomeMyTrain(HomeMyTrainBean homeMyTrainBean) {

    }


    @Override
    public void showCountAll(CountAllBean countAllBean) {

    }

    /**
     * Starts this screen from the given activity with no extras.
     */
    public static void start(Activity activity) {
        //启动所学计划记录界面
        Intent intent = new Intent(activity, HomeAllPlanActivity.class);
        activity.startActivity(intent);
    }


    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {

    }

    @Override
    public void onResume() {
        super.onResume();
        StatsUtils.resumePage(this);
        // Pairs with pausePage and endPage in onPause, so each visible period is recorded as one
        // page session.
        StatsUtils.startPage(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        StatsUtils.pausePage(this);
        StatsUtils.endPage(this);

    }
}
