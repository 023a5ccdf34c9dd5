/*
 * Shows the course list for one category, loaded through HomePresenter. start puts a category
 * value and a display name into the Intent. initView attaches the presenter, sets the title,
 * requests the list with that value and then builds the adapter. The presenter answers through
 * showFaceYogaHall, which stores the response's type and either fills the adapter or sets a state
 * on it instead. Tapping a row opens the detail screen with that row's bean and the stored type.
 * Among the HomeView callbacks, only showFaceYogaHall does any work.
 */
package com.evvemex.yoga.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.evvemex.yoga.util.ResourceUtils;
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
import androidx.recyclerview.widget.DividerItemDecoration;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

/**
 * 专项改善课程
 */
public class SpecialTrainingActivity extends BaseMvpActivity<HomePresenter> implements HomeView {
    @BindView(R.id.common_back)
    LinearLayout commonBack;

    @BindView(R.id.common_middle_title)
    TextView commonMiddleTitle;
    @BindView(R.id.train_recycler)
    RecyclerView trainRecycler;

    /**
     * Holds the course rows; it is created in initTrainList and filled only by showFaceYogaHall.
     */
    private HelperStateRecyclerViewAdapter<FaceYogaHallBean.DataBean.ListBean> adapter;
    /**
     * Set from the list response before the adapter is filled, so every row's click passes the
     * type that came with the same response.
     */
    private int type = -1;

    /**
     * 初始化训练课程列表
     */
    private void initTrainList() {
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        trainRecycler.setLayoutManager(mManager);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Orientation 1 matches the vertical layout manager above, so the custom drawable is drawn
        // as a divider between stacked rows.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(SpecialTrainingActivity.this, 1);
        itemDecoration.setDrawable(ResourceUtils.getDrawable(R.drawable.list_divider_come_shape));
        trainRecycler.addItemDecoration(itemDecoration);
        adapter = new HelperStateRecyclerViewAdapter<FaceYogaHallBean.DataBean.ListBean>(this, R.layout.item_special_train_layout) {

            @Override
            public View getEmptyView(ViewGroup parent) {
                // An empty list shows a transparent layout; the error and loading states supply no
                // view.
                return mLInflater.inflate(R.layout.empty_transparency_layout, parent, false);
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
            protected void HelperBindData(HelperRecyclerViewHolder holder, int position, FaceYogaHallBean.DataBean.ListBean item) {
                // The item's image value is appended to a fixed host prefix to form the full
                // address that is loaded.
                holder.setImageUrl(R.id.item_video_image, "http://www.media-host.example/" + item.getImage());
                holder.setText(R.id.item_name_tv, item.getName());
                holder.setText(R.id.item_time_tv, item.getDuration());
                // Collection count followed by a unit character; a count of 12 shows as "12节".
                holder.setText(R.id.item_train_num, item.getCollection() + "节");
                // The listener is reset on every bind because rows are recycled, and each one
                // captures the item bound at that moment.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the tapped course bean, the type from the last response and a
                        // fixed label to the detail screen.
                        FaceYogaHallDetailsActivity.start(SpecialTrainingActivity.this, item, type, "问答课程支付");
                    }
                });
            }

        };
        trainRecycler.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_special_training_layout;
    }

    /**
     * The category value travels under the key "id" and the display name under "title"; initView
     * reads both.
     */
    public static void start(Context context, int type, String name) {
        Intent intent = new Intent(context, SpecialTrainingActivity.class);
        intent.putExtra("id", type);
        intent.putExtra("title", name);
        context.startActivity(intent);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {
        presenter = new HomePresenter();
        presenter.attachView(this, this);
        commonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (getIntent() != null) {
            String title = getIntent().getStringExtra("title");
            // The incoming name gets a fixed suffix; a name "X" shows as "X改善课程".
            commonMiddleTitle.setText(title + "改善课程");
            // If the "id" extra is missing, getIntExtra falls back to 0 and that value is sent to
            // the presenter.
            presenter.loadHallList(getIntent().getIntExtra("id", 0), 0);
        }
        initTrainList();
    }


    @Override
    public void showFaceYogaHall(FaceYogaHallBean bean) {
        type = bean.getData().getType();
        // A non-empty list replaces the adapter's contents; a null or empty list sets adapter
        // state 2 instead of data.
        if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
            adapter.setListAll(bean.getData().getList());
        } else {
            adapter.setState(2);
        }
    }


    /**
     * Ends the page session that onResume began, so stats cover only the time this screen is in
     * front.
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

    /**
     * The remaining HomeView callbacks are not used on this screen and are left empty.
     */
    @Override
    public void showSettingSwitch(SettingSwitchBean bean) {

    }

    @Override
    public void showCountAll(CountAllBean bean) {

    }

    @Override
    public void showCountDayData(CountDayDataBean bean) {

    }

    @Override
    public void showHomeMyTrain(HomeMyTrainBean bean) {

    }

    @Override
    public void showHomeMyTrainByDate(HomeMyTrainBean bean) {

    }

    @Override
    public void showHomeMyTrainByType(HomeMyTrainBean bean) {

    }

    @Override
    public void showCountDate(CountDateBean bean) {

    }

    @Override
    public void showUserInfo(UserInfoBean bean) {

    }

    @Override
    public void showFaceHistory(FaceHistoryBean bean) {

    }

    @Override
    public void showFaceHistoryDeleted(BaseResponse bean) {

    }

    @Override
    public void showFaceNum(FaceNumBean bean) {

    }

    @Override
    public void showFaceNumPosted(BaseResponse bean) {

    }

    @Override
    public void showCommon(CommonBean bean) {

    }

    @Override
    public void showHomeRecommend(HomeRecommendBean bean) {

    }

    @Override
    public void showHomeRecommendAll(HomeRecommendAllBean bean) {

    }

    @Override
    public void showBanner(BannerBean bean) {

    }
}
