/*
 * Shows the face yoga hall screen. On start it asks YogaHallPresenter for the hall's course list
 * and for summary totals, and the presenter answers through the HallView callbacks.
 * showFaceYogaHallList fills the adapter and stores the list and its type. It also points the main
 * button at either the wish pool or the first course, depending on the wish flag. showHallDetails
 * fills the lesson count and duration header. Row clicks and the main button both open
 * FaceYogaHallDetailsActivity with the stored type, so they depend on the list callback having
 * run.
 */
package com.evvemex.yoga.mvp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseMvpActivity;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.view.HallView;
import com.evvemex.yoga.presenter.YogaHallPresenter;
import com.evvemex.yoga.util.StatsUtils;
import com.evvemex.yoga.mvp.bean.FaceYogaHallBean;
import com.evvemex.yoga.mvp.bean.FaceYogaHallDetailsBean;
import com.evvemex.yoga.mvp.bean.ShowVideoBean;
import com.evvemex.yoga.mvp.bean.UserTrainNumBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class FaceYogaHallActivity extends BaseMvpActivity<YogaHallPresenter> implements HallView {

    @BindView(R.id.common_middle_title)
    TextView commonMiddleTitle;
    @BindView(R.id.common_right_title)
    TextView commonRightTitle;
    @BindView(R.id.jump_tv)
    TextView jumpTv;
    @BindView(R.id.face_recycler)
    RecyclerView faceRecycler;
    @BindView(R.id.hall_time)
    TextView hallTime;
    @BindView(R.id.hall_num)
    TextView hallNum;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.hall_content)
    TextView hallContent;

    /**
     * Latest course list from showFaceYogaHallList. The main button opens its first entry, and
     * that button is only wired up when the list is non-empty.
     */
    private List<FaceYogaHallBean.DataBean.ListBean> hallList = new ArrayList<>();

    /**
     * Created in initRecycler. showFaceYogaHallList feeds it rows, or switches it to state 2 when
     * the reply has no rows.
     */
    private HelperStateRecyclerViewAdapter<FaceYogaHallBean.DataBean.ListBean> adapter;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, FaceYogaHallActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_yoga_hall;
    }

    /**
     * Course type from the last list reply, 0 until one arrives. Row and button listeners read it
     * when clicked, not when bound, so they always pass the newest value.
     */
    private int type = 0;

    @Override
    public void initData() {
        commonMiddleTitle.setText("面部瑜伽厅");
        commonRightTitle.setText("练习足迹");
        // Hidden, so its click case in onViewClicked cannot fire while the view stays GONE.
        commonRightTitle.setVisibility(View.GONE);

        // The view is attached before the loads so the callbacks have a target. The list callback
        // writes to adapter, which initRecycler creates at the end of this method.
        presenter = new YogaHallPresenter();
        presenter.attachView(this, this);

        presenter.loadYogaHall();
        presenter.loadHallDetails();
        initRecycler();
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        faceRecycler.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        adapter = new HelperStateRecyclerViewAdapter<FaceYogaHallBean.DataBean.ListBean>(this, R.layout.layout_item_hall_blank) {
            @Override
            public View getLoadingView(ViewGroup parent) {
                return null;
            }

            @Override
            public View getEmptyView(ViewGroup parent) {
                // The empty-state view inflates layout_item_hall, while data rows use
                // layout_item_hall_blank. The loading and error views are null.
                return mLInflater.inflate(R.layout.layout_item_hall, parent, false);
            }

            @Override
            public View getErrorView(ViewGroup parent) {
                return null;
            }

            @Override
            protected void HelperBindData(HelperRecyclerViewHolder holder, final int position, final FaceYogaHallBean.DataBean.ListBean bean) {
                // The server image path is appended to a fixed host prefix. The collection count
                // gets the unit 节 appended, so 12 shows as "12节".
                holder.setImageUrl(R.id.hall_img, "http://www.yoga-images.example" + bean.getImage());
                holder.setText(R.id.hall_title, bean.getName());
                holder.setText(R.id.hall_time, bean.getDuration());
                holder.setText(R.id.hall_num, bean.getCollection() + "节");

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FaceYogaHallDetailsActivity.start(FaceYogaHallActivity.this, bean, type, "应用内课程支付");
                    }
                });
            }
        };

        faceRecycler.setAdapter(adapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the start and resume calls in onResume, so page statistics bracket each time
        // the screen is visible.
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
     * The generated binding routes the back and right-title clicks here through a debouncing
     * listener.
     */
    @OnClick({R.id.back, R.id.common_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.common_right_title:
                MineCollectActivity.start(FaceYogaHallActivity.this);
                break;
        }
    }

    @Override
    public void showFaceYogaHallList(final FaceYogaHallBean bean) {
        // getData() is dereferenced directly. A null or empty list takes the else branch: the
        // adapter goes to state 2, and the button text, title row and listener are left as they
        // were.
        if ((bean.getData().getList() != null) && (bean.getData().getList().size() != 0)) {
            type = bean.getData().getType();
            hallList = bean.getData().getList();
            adapter.setListAll(hallList);
            // With is_wish 0 the button reads "go to wish pool", the title row is hidden, and the
            // prompt says a wish unlocks a free custom set. Any other value shows "start practice"
            // with the title row visible.
            jumpTv.setText(bean.getData().getIs_wish() == 0 ? "前往许愿池" : "开始练习");
            llTitle.setVisibility(bean.getData().getIs_wish() == 0 ? View.GONE : View.VISIBLE);
            hallContent.setText(bean.getData().getIs_wish() == 0 ? "您还没有在许愿池许愿，许愿后可免费获取专属面部瑜伽动作组" : "根据许愿清单专属定制，一定要坚持锻炼哦！");

            jumpTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // is_wish is read from the captured reply at click time. The other branch
                    // opens hallList.get(0), which cannot be empty because this listener is only
                    // installed inside the non-empty check.
                    if (bean.getData().getIs_wish() == 0) {
                        WishPoolActivity.start(FaceYogaHallActivity.this);
                    } else {
                        FaceYogaHallDetailsActivity.start(FaceYogaHallActivity.this, hallList.get(0), type, "应用内课程支付");
                    }
                }
            });
        } else {
            adapter.setState(2);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showHallDetails(FaceYogaHallDetailsBean bean) {
        // Appends the unit 节 to the total, so a total of 8 shows "8节". The duration is shown as
        // the server sends it.
        hallNum.setText(bean.getData().getTotal() + "节");
        hallTime.setText(bean.getData().getDuration());
    }
    /**
     * These callbacks are left empty, so those presenter results cause no change on this screen.
     */
    public void onRequestFailed(BaseResponse bean) {

    }
    public void onHallRefreshed(FaceYogaHallBean bean) {

    }
    public void showTrainNum(UserTrainNumBean bean) {

    }
    public void onDetailsSubmitted(FaceYogaHallDetailsBean bean) {

    }
    public void showVideo(ShowVideoBean bean) {

    }

    public void onSubmitFailed(BaseResponse bean) {

    }

    @Override
    public void showFavoritePosted(BaseResponse response) {
    }
}
