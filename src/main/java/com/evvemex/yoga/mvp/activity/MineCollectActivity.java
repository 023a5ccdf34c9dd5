/*
 * Lists the user's in-practice courses vertically and opens a course's detail screen when one is
 * tapped. initView attaches a HomePresenter, asks it for the user's trainings and builds the
 * adapter. showHomeMyTrain later fills the adapter or switches it to its empty state. Each tap
 * copies the row's data into a FaceYogaHallBean list entry for FaceYogaHallDetailsActivity. Of the
 * HomeView callbacks, only showHomeMyTrain does anything here.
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
import com.evvemex.yoga.mvp.view.HomeView;
import com.evvemex.yoga.presenter.HomePresenter;
import com.evvemex.yoga.util.StatsUtils;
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
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

public class MineCollectActivity extends BaseMvpActivity<HomePresenter> implements HomeView {

    /**
     * Created in initRecycler. showHomeMyTrain dereferences it, so it relies on initRecycler
     * having run.
     */
    private HelperStateRecyclerViewAdapter<HomeMyTrainBean.DataBean> recyclerAdapter;
    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_middle_title)
    TextView commonMiddleTitle;
    @BindView(R.id.recommend_recycler)
    RecyclerView recommendRecycler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_collect;
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recommendRecycler.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Rows use item_mine_collect, and an empty list shows item_magic_square. No error or
        // loading view is supplied.
        recyclerAdapter = new HelperStateRecyclerViewAdapter<HomeMyTrainBean.DataBean>(this, R.layout.item_mine_collect) {
            @Override
            public View getEmptyView(ViewGroup parent) {
                return mLInflater.inflate(R.layout.item_magic_square, parent, false);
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
            protected void HelperBindData(HelperRecyclerViewHolder holder, int position, final HomeMyTrainBean.DataBean item) {
                // is_vip 0 selects plan_image and any other value selects collection_image. The
                // click handler makes the same choice, so the detail screen gets the row's
                // picture.
                holder.setImageUrl(R.id.recommend_bg, "http://www.image-host.example/" + (item.getIs_vip() == 0 ? item.getPlan_image() : item.getCollection_image()));
                holder.setText(R.id.recommend_title, item.getName());
                // Counts are joined to fixed Chinese suffixes. For example, a study_num of 12
                // shows as 12人在练, and a collection of 8 shows as 8节课.
                holder.setText(R.id.recommend_desc_one, item.getStudy_num() + "人在练");
                holder.setText(R.id.recommend_desc_two, item.getCollection() + "节课");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The detail screen takes a FaceYogaHallBean list entry, so the row's
                        // fields are copied across one by one. The duration becomes a String, and
                        // the image follows the same is_vip rule as the row.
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
                        bean.setTrain_collection_id(item.getTrain_collection_id());
                        bean.setImage(item.getIs_vip() == 0 ? item.getPlan_image() : item.getCollection_image());
                        bean.setIs_vip(item.getIs_vip());
                        // The row's type and a fixed source label are passed to the detail screen
                        // together with the bean.
                        FaceYogaHallDetailsActivity.start(MineCollectActivity.this, bean, item.getType(), "应用内课程支付");
                    }
                });
            }
        };
        recommendRecycler.setAdapter(recyclerAdapter);
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MineCollectActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        presenter = new HomePresenter();
        presenter.attachView(this, this);
        commonBack.setOnClickListener(view -> finish());
        commonMiddleTitle.setText("我的在练课程");
        // The request is sent before initRecycler runs, and showHomeMyTrain dereferences
        // recyclerAdapter when the response is handled.
        presenter.loadMyTrain();
        initRecycler();
    }

    @Override
    public void showCommon(CommonBean bean) {

    }

    @Override
    public void showUserInfo(UserInfoBean bean) {

    }

    @Override
    public void showFaceNumPosted(BaseResponse bean) {

    }

    @Override
    public void showFaceYogaHall(FaceYogaHallBean bean) {

    }

    @Override
    public void showBanner(BannerBean bean) {

    }

    @Override
    public void showHomeMyTrain(HomeMyTrainBean bean) {
        // Non-empty data replaces the whole list. Null or empty data sets adapter state 2 instead.
        if (bean.getData() != null && bean.getData().size() > 0)
            recyclerAdapter.setListAll(bean.getData());
        else recyclerAdapter.setState(2);
    }

    @Override
    public void showFaceNum(FaceNumBean bean) {

    }

    @Override
    public void showCountDayData(CountDayDataBean bean) {

    }

    @Override
    public void showHomeMyTrainByType(HomeMyTrainBean bean) {

    }

    @Override
    public void showHomeMyTrainByDate(HomeMyTrainBean bean) {

    }

    @Override
    public void showFaceHistory(FaceHistoryBean bean) {

    }

    @Override
    public void showFaceHistoryDeleted(BaseResponse bean) {

    }

    @Override
    public void showHomeRecommend(HomeRecommendBean bean) {

    }

    @Override
    public void showHomeRecommendAll(HomeRecommendAllBean bean) {

    }

    @Override
    public void showCountAll(CountAllBean bean) {

    }

    @Override
    public void showCountDate(CountDateBean bean) {

    }

    @Override
    public void showSettingSwitch(SettingSwitchBean bean) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Stats tracking is paired: resume and start here, pause and end in onPause.
        StatsUtils.resumePage(this);
        StatsUtils.startPage(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatsUtils.pausePage(this);
        StatsUtils.endPage(this);
    }
}
