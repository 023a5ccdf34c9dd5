/*
 * Shows a vertical list of recommended courses for one category and opens a detail screen when a
 * row is tapped. start packs the category id and title into the Intent. initView reads them, asks
 * HomePresenter for that category's list when an id arrived, and builds the adapter. The presenter
 * answers through the HomeView callbacks; only showHomeRecommendAll acts here, either filling the
 * adapter or switching it to its empty state. Page statistics are opened on resume and closed on
 * pause.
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

public class HomeRecommendActivity extends BaseMvpActivity<HomePresenter> implements HomeView {


    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_middle_title)
    TextView commonMiddleTitle;

    @BindView(R.id.recommend_recycler)
    RecyclerView recommendRecycler;
    /**
     * -1 means no category was given. It stays -1 when the Intent carries no "id" extra, and then
     * initView sends no request.
     */
    private int categoryId = -1;

    /**
     * Opens this screen for one category. The keys "id" and "title" must match the ones initView
     * reads back.
     */
    public static void start(Activity activity, int categoryId, String title) {
        Intent intent = new Intent(activity, HomeRecommendActivity.class);
        intent.putExtra("id", categoryId);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        // The presenter is created and attached before anything else, because the load request
        // below goes through it.
        presenter = new HomePresenter();
        presenter.attachView(this, this);
        commonBack.setOnClickListener(v -> finish());
        if (getIntent() != null) {
            // The current value (-1) is the fallback, so a missing extra leaves the sentinel in
            // place.
            categoryId = getIntent().getIntExtra("id", categoryId);
            commonMiddleTitle.setText(getIntent().getStringExtra("title"));
        }
        // Without a valid id no request is sent, and the list stays as the adapter starts.
        if (categoryId != -1) {
            presenter.loadRecommendAll(categoryId);
        }
        initRecommendList();
    }

    /**
     * Holds the rows of the category list. It is created in initRecommendList and filled by
     * showHomeRecommendAll.
     */
    private HelperStateRecyclerViewAdapter<HomeRecommendAllBean.DataBean.ListBean> adapter;

    /**
     * Sets up a vertical LinearLayoutManager and an adapter whose rows use item_black, each bound
     * to one ListBean.
     */
    private void initRecommendList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recommendRecycler.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Rows are drawn by the overridden HelperBindData below; getEmptyView supplies a layout
        // through the adapter's own inflater mLInflater, and getErrorView and getLoadingView
        // return null.
        adapter = new HelperStateRecyclerViewAdapter<HomeRecommendAllBean.DataBean.ListBean>(this, R.layout.item_black) {

            @Override
            public View getEmptyView(final ViewGroup parent) {
                return mLInflater.inflate(R.layout.item_round_corner, parent, false);
            }

            @Override
            public View getErrorView(final ViewGroup parent) {
                return null;
            }

            @Override
            public View getLoadingView(final ViewGroup parent) {
                return null;
            }

            @Override
            protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, HomeRecommendAllBean.DataBean.ListBean item) {
                viewHolder.setImageUrl(R.id.recommend_all_item_bg, "http://www.app-server.example/" + item.getImage());
                // The background image depends on is_vip: 0 picks plan_image and any other value
                // picks collection_image, appended to the server base address.
                viewHolder.setImageUrl(R.id.recommend_all_item_bg, "http://www.app-server.example/" + (item.getIs_vip() == 0 ? item.getPlan_image() : item.getCollection_image()));
                viewHolder.setText(R.id.recommend_all_item_name, item.getName());
                // The counts are joined to fixed suffixes; for example, study_num 120 gives
                // "120人在练" and collection 8 gives "8节课".
                viewHolder.setText(R.id.recommend_all_item_users, item.getStudy_num() + "人在练");
                viewHolder.setText(R.id.recommend_all_item_lessons, item.getCollection() + "节课");
                // A new listener is set on every bind, so a recycled row always opens the item it
                // was bound to last.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped item is copied into a FaceYogaHallBean.DataBean.ListBean, the
                        // type both detail screens take. Duration becomes a String, and the image
                        // follows the same is_vip rule as the list row.
                        FaceYogaHallBean.DataBean.ListBean listBean = new FaceYogaHallBean.DataBean.ListBean();
                        listBean.setName(item.getName());
                        listBean.setDuration(String.valueOf(item.getDuration()));
                        listBean.setCollection(item.getCollection());
                        listBean.setStudy_num(item.getStudy_num());
                        listBean.setSuggest(item.getSuggest());
                        listBean.setShare_image(item.getShare_image());
                        listBean.setEffect(item.getEffect());
                        listBean.setId(item.getId());
                        listBean.setVideo_url(item.getVideo_url());
                        listBean.setTrain_collection_id(item.getTrain_collection_id());
                        listBean.setImage(item.getIs_vip() == 0 ? item.getPlan_image() : item.getCollection_image());
                        listBean.setIs_vip(item.getIs_vip());
                        // is_vip 1 opens the course details screen and every other value opens the
                        // plan details screen. Both get the item type and a fixed string that
                        // differs between the two. A value such as 2 therefore shows
                        // collection_image in the list but opens the plan screen.
                        if (item.getIs_vip() == 1) {
                            FaceYogaHallDetailsActivity.start(HomeRecommendActivity.this, listBean, item.getType(), "应用内课程支付");
                        } else {
                            FaceYogaHallPlanDetailsActivity.start(HomeRecommendActivity.this, listBean, item.getType(), "应用内训练支付");
                        }
                    }
                });
            }
        };
        recommendRecycler.setAdapter(adapter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_home_recommend;
    }

    /**
     * Of the HomeView callbacks, only showHomeRecommendAll has a body; the others are empty
     * because this screen only calls loadRecommendAll.
     */
    @Override
    public void showCommon(CommonBean commonBean) {

    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {

    }

    @Override
    public void showFaceNumPosted(BaseResponse baseResponse) {

    }

    @Override
    public void showFaceYogaHall(FaceYogaHallBean faceYogaHallBean) {

    }

    @Override
    public void showBanner(BannerBean bannerBean) {

    }

    @Override
    public void showFaceNum(FaceNumBean faceNumBean) {

    }

    @Override
    public void showHomeRecommendAll(HomeRecommendAllBean homeRecommendAllBean) {
        // A non-empty list replaces all of the adapter's rows in one setListAll call.
        if (homeRecommendAllBean.getData().getList() != null && homeRecommendAllBean.getData().getList().size() > 0) {
            adapter.setListAll(homeRecommendAllBean.getData().getList());
        } else {
            // A null or empty list calls setState(2) instead of loading data.
            adapter.setState(2);
        }
    }

    @Override
    public void showHomeRecommend(HomeRecommendBean homeRecommendBean) {

    }

    @Override
    public void showHomeMyTrain(HomeMyTrainBean homeMyTrainBean) {

    }

    @Override
    public void showHomeMyTrainByDate(HomeMyTrainBean homeMyTrainBean) {

    }

    @Override
    public void showHomeMyTrainByType(HomeMyTrainBean homeMyTrainBean) {

    }

    @Override
    public void showCountAll(CountAllBean countAllBean) {

    }

    @Override
    public void showCountDayData(CountDayDataBean countDayDataBean) {

    }

    @Override
    public void showFaceHistory(FaceHistoryBean faceHistoryBean) {

    }

    @Override
    public void showFaceHistoryDeleted(BaseResponse baseResponse) {

    }

    @Override
    public void showCountDate(CountDateBean countDateBean) {

    }

    @Override
    public void showSettingSwitch(SettingSwitchBean settingSwitchBean) {

    }

    /**
     * Paired with onResume: pausePage and endPage close the page that resumePage and startPage
     * opened, so each visible period is counted once.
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
