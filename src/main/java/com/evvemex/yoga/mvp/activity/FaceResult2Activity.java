/*
 * Shows two horizontal lists, the user's own training plans and the course regions, plus two
 * bottom buttons that leave the screen. initView calls initPageData, which attaches a new
 * FacePresenter, asks it for regions and for home training with the arguments 0 and "my", and then
 * builds both adapters. The presenter answers through showRegion and showHomeMyTrain, which fill
 * the adapters; every other FaceView callback is left empty. Tapping a training item opens its
 * plan details, tapping a course opens SpecialTrainingActivity, and both bottom buttons route the
 * user by membership value.
 */
package com.evvemex.yoga.mvp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.base.BaseMvpActivity;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.view.FaceView;
import com.evvemex.yoga.presenter.FacePresenter;
import com.evvemex.yoga.util.ActivityUtils;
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
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

/**
 * 结果页（训练列表和课程列表）
 */

public class FaceResult2Activity extends BaseMvpActivity<FacePresenter> implements FaceView {
    /**
     * Upper strip, holding the user's HomeMyTrainBean items through trainAdapter; the lower strip
     * holds RegionBean items through regionAdapter.
     */
    @BindView(R.id.face_list_one)
    RecyclerView faceListOne;
    @BindView(R.id.face_list_two)
    RecyclerView faceListTwo;
    /**
     * Both adapters are created in setupRegionList and setupTrainList and are filled only by the
     * presenter callbacks showRegion and showHomeMyTrain.
     */
    private HelperStateRecyclerViewAdapter<RegionBean.DataBean> regionAdapter;
    private HelperStateRecyclerViewAdapter<HomeMyTrainBean.DataBean> trainAdapter;
    /**
     * Reassigned from the bundled Didot digits font on every course item bind and applied to the
     * course count.
     */
    private Typeface typeface;

    //训练列表
    private void setupTrainList() {
        // Horizontal strip of the user's plans; each row shows an image, a name and a status
        // label.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        faceListOne.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        trainAdapter = new HelperStateRecyclerViewAdapter<HomeMyTrainBean.DataBean>(this, R.layout.item_home_fragment_two) {
            @Override
            protected void HelperBindData(final HelperRecyclerViewHolder holder, final int position, final HomeMyTrainBean.DataBean data) {
                // The image path depends on is_vip: 0 picks plan_image and any other value picks
                // collection_image, appended to the media host prefix. The same choice is copied
                // into the bean built on click.
                holder.setImageUrl(R.id.item_img, "http://www.media-host.example/" + (data.getIs_vip() == 0 ? data.getPlan_image() : data.getCollection_image()));
                holder.setText(R.id.title_tv, data.getName());
                // is_train 0 shows the in-progress label and style; any other value shows the
                // finished label and style.
                holder.setText(R.id.item_start, data.getIs_train() == 0 ? "进行中" : "已完成");
                holder.setBackgroundColorRes(R.id.item_start, data.getIs_train() == 0 ? R.mipmap.shape_start_train : R.mipmap.shape_finish_train);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the item id to presenter.addFavorite on every tap, before the
                        // details screen opens.
                        presenter.addFavorite(data.getId());
                        //重组成bean对象
                        FaceYogaHallBean.DataBean.ListBean bean = new FaceYogaHallBean.DataBean.ListBean();
                        // Copies the train item into the list-item shape that
                        // FaceYogaHallPlanDetailsActivity.start takes. Duration is an int here and
                        // a String there, hence String.valueOf.
                        bean.setName(data.getName());
                        bean.setDuration(String.valueOf(data.getDuration()));
                        bean.setCollection(data.getCollection());
                        bean.setStudy_num(data.getStudy_num());
                        bean.setSuggest(data.getSuggest());
                        bean.setShare_image(data.getShare_image());
                        bean.setEffect(data.getEffect());
                        bean.setId(data.getId());
                        bean.setTrain_collection_id(data.getTrain_collection_id());
                        bean.setVideo_url(data.getVideo_url());
                        bean.setImage(data.getIs_vip() == 0 ? data.getPlan_image() : data.getCollection_image());
                        bean.setIs_vip(data.getIs_vip());
                        // Passes the item's type and a fixed pay-title string on to the details
                        // screen.
                        FaceYogaHallPlanDetailsActivity.start(FaceResult2Activity.this, bean, data.getType(), "问答训练支付");
                        // Logs analytics event "1002" with the training-click label.
                        MobclickAgent.onEvent(FaceResult2Activity.this, "1002", "点击训练");
                    }
                });
            }

            @Override
            public View getEmptyView(ViewGroup parent) {
                // The empty state inflates the shared no-data layout, while the error and loading
                // states return null and so show nothing.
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
        faceListOne.setAdapter(trainAdapter);
    }

    //课程列表
    private void setupRegionList() {
        // Horizontal strip of course regions; each card shows a background image, a name and a
        // lesson count.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        faceListTwo.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        regionAdapter = new HelperStateRecyclerViewAdapter<RegionBean.DataBean>(this, R.layout.item_special_training) {
            @Override
            protected void HelperBindData(HelperRecyclerViewHolder holder, int position, final RegionBean.DataBean data) {
                holder.setImageUrl(2131231913, "http://www.media-host.example/" + data.getBg_image());
                holder.setText(2131231916, data.getName());
                // nums becomes text by concatenation with an empty string, so 12 shows as "12".
                holder.setText(R.id.course_num, data.getNums() + "");
                // Loads the font asset again on each bind and stores it in the shared typeface
                // field before applying it.
                typeface = Typeface.createFromAsset(getAssets(), "fonts/Didot 0-9.ttf");
                holder.setTypeface(R.id.course_num, typeface);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the course by id and name. Unlike a train item, no favourite call
                        // is made here.
                        SpecialTrainingActivity.start(FaceResult2Activity.this, data.getId(), data.getName());
                        MobclickAgent.onEvent(FaceResult2Activity.this, "1002", "点击课程");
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
        faceListTwo.setAdapter(regionAdapter);
    }

    /**
     * No extras are passed. Everything this screen shows is loaded through the presenter in
     * initPageData.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, FaceResult2Activity.class);
        activity.startActivity(intent);
    }

    private void initPageData() {
        // Creates and attaches the presenter first, because the two load calls below go through
        // it.
        presenter = new FacePresenter();
        presenter.attachView(this, this);
        presenter.loadRegions();
        // Requests the user's own training list; the arguments 0 and "my" are passed unchanged to
        // the presenter.
        presenter.loadHomeTrain(0, "my");
        // The adapters are built right after the requests are sent. showRegion and showHomeMyTrain
        // dereference them, so they must exist by the time a reply is delivered.
        setupTrainList();
        setupRegionList();
    }

    @Override
    public void showRegion(RegionBean bean) {
        // A null list and an empty list both take the setState(2) branch, so setListAll is only ever given at
        // least one item.
        if (bean.getData() != null && bean.getData().size() > 0) {
            regionAdapter.setListAll(bean.getData());
        } else {
            regionAdapter.setState(2);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_result2;
    }

    @Override
    public void initView() {
        initPageData();
    }

    @Override
    public void showHomeMyTrain(HomeMyTrainBean bean) {
        // Same rule as showRegion: null or empty data switches trainAdapter to state 2 and leaves
        // its items unchanged.
        if (bean.getData() != null && bean.getData().size() > 0) {
            trainAdapter.setListAll(bean.getData());
        } else {
            trainAdapter.setState(2);
        }
    }

    @Override
    public void showCommon(CommonBean bean) {

    }

    @Override
    public void showFaceYogaHall(FaceYogaHallBean bean) {

    }

    @Override
    public void showMagic(MagicBean bean) {

    }

    @Override
    public void showFaceAnalysisPosted(BaseResponse bean) {

    }

    @Override
    public void showFaceAnalysis(FaceAnalysisBean bean) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume: pause and end here, resume and start there, so page tracking
        // brackets each period the screen is in front.
        StatsUtils.pausePage(this);
        StatsUtils.endPage(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatsUtils.resumePage(this);
        StatsUtils.startPage(this);
    }

    @Override
    public void showUserFace(UserFaceBean userFaceBean) {

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showFaceData(FaceDataBean faceDataBean) {

    }

    @Override
    public void showFaceDataDeleted(BaseResponse bean) {

    }

    @Override
    public void showFaceHistory(FaceHistoryBean bean) {

    }

    @Override
    public void showFaceHistoryDeleted(BaseResponse bean) {

    }

    @OnClick({R.id.check_report, R.id.home})
    public void onViewClicked(View view) {
        // Both buttons share one branch. A member value of "1" opens HomeActivity, closes
        // activities through ActivityUtils.finishAll and logs a training-click event. Any other
        // value, including null, opens the member center with 1, 0 and the pay-title string and
        // finishes only this screen.
        switch (view.getId()) {
            case R.id.check_report://查看训练
            case R.id.home://回到首页
                if (TextUtils.equals("1", BaseActivity.getMember())) {
                    HomeActivity.start(this);
                    ActivityUtils.finishAll();
                    MobclickAgent.onEvent(this, "1002", "点击训练");
                } else {
                    NewMemberCenterActivity.start(this, 1, 0, "问答训练支付");
                    finish();
                }
                break;
        }
    }
}
