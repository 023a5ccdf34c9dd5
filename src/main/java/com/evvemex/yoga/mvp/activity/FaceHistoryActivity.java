/*
 * Shows the user's past face-analysis records in a vertical list. initView creates a
 * FacePresenter, attaches this activity to it as the view, requests the history and then builds
 * the adapter. The presenter answers through the FaceView callbacks: showFaceHistory fills the
 * list and showFaceAnalysisPosted reloads it. Tapping a row opens its detailed result only when
 * the member flag is "1". A long press asks for confirmation before handing the record id to the
 * presenter for removal. Most of the other FaceView callbacks have empty bodies here.
 */
package com.evvemex.yoga.mvp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.base.BaseMvpActivity;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.view.FaceView;
import com.evvemex.yoga.presenter.FacePresenter;
import com.evvemex.yoga.mvp.bean.CommonBean;
import com.evvemex.yoga.mvp.bean.FaceAnalysisBean;
import com.evvemex.yoga.mvp.bean.FaceDataBean;
import com.evvemex.yoga.mvp.bean.FaceHistoryBean;
import com.evvemex.yoga.mvp.bean.FaceYogaHallBean;
import com.evvemex.yoga.mvp.bean.HomeMyTrainBean;
import com.evvemex.yoga.mvp.bean.MagicBean;
import com.evvemex.yoga.mvp.bean.RegionBean;
import com.evvemex.yoga.mvp.bean.UserFaceBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

public class FaceHistoryActivity extends BaseMvpActivity<FacePresenter> implements FaceView {
    @BindView(R.id.common_middle_title)
    TextView commonMiddleTitle;
    @BindView(R.id.common_right_title)
    TextView commonRightTitle;
    @BindView(R.id.history_recycler)
    RecyclerView historyRecycler;
    @BindView(R.id.common_back)
    LinearLayout commonBack;

    /**
     * Row adapter created in setupRecycler; showFaceHistory either replaces its whole list or
     * switches it to a different state.
     */
    private HelperStateRecyclerViewAdapter<FaceHistoryBean.DataBean> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_history;
    }


    /**
     * Sets a vertical LinearLayoutManager and binds each FaceHistoryBean.DataBean to the
     * item_face_history layout. The empty view is the item_header_face_history layout, while the
     * error and loading views are null.
     */
    private void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        historyRecycler.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        adapter = new HelperStateRecyclerViewAdapter<FaceHistoryBean.DataBean>(FaceHistoryActivity.this, R.layout.item_face_history) {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            protected void HelperBindData(HelperRecyclerViewHolder holder, int position, FaceHistoryBean.DataBean item) {
                // The photo field is appended to a fixed base address, so it is expected to hold a
                // relative path. Score and age are concatenated with "" so that setText receives
                // strings.
                holder.setImageUrl(R.id.item_history_iv, "http://www.images.example/" + item.getPhoto());
                holder.setText(R.id.item_history_time, item.getTime());
                holder.setText(R.id.item_history_score, item.getScore() + "");
                holder.setText(R.id.item_history_age, item.getAge() + "");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Members open the detailed result, others are sent to the member center
                        if (TextUtils.equals("1", BaseActivity.getMember())) {
                            // Passes the row's record id together with a fixed mode value of 1.
                            FaceDetailsResultActivity.start(FaceHistoryActivity.this, item.getId(), 1);
                        } else {
                            NewMemberCenterActivity.start(FaceHistoryActivity.this, 1);
                        }
                    }
                });
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The XPopup confirm dialog uses the dialog_alert layout, and only the
                        // confirm button has an action: it passes this row's record id to
                        // removeFaceRecord. Returning true consumes the long press, so the tap
                        // listener does not also fire.
                        new com.lxj.xpopup.XPopup.Builder(FaceHistoryActivity.this).asConfirm(
                                "确定删除该历史记录?", "", "取消",
                                "确认删除", new com.lxj.xpopup.interfaces.OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        presenter.removeFaceRecord(item.getId());
                                    }
                                }, null, false, R.layout.dialog_alert).show();
                        return true;
                    }
                });
            }

            @Override
            public View getEmptyView(ViewGroup parent) {
                return mLInflater.inflate(R.layout.item_header_face_history, parent, false);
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
        historyRecycler.setAdapter(adapter);
    }

    /**
     * Starts this screen from the given activity without any extras.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, FaceHistoryActivity.class));
    }

    @Override
    public void initView() {
        commonMiddleTitle.setText("历史记录");

        commonBack.setOnClickListener(v -> finish());

        // A new presenter is created and attached each time initView runs, with this activity
        // passed for both arguments of attachView.
        presenter = new FacePresenter();
        presenter.attachView(this, this);

        presenter.loadFaceHistory();
        setupRecycler();
    }

    @Override
    public void showUserFace(UserFaceBean bean) {

    }

    @Override
    public void showRegion(RegionBean bean) {

    }

    @Override
    public void showFaceData(FaceDataBean bean) {

    }

    @Override
    public void showFaceAnalysis(FaceAnalysisBean bean) {

    }

    /**
     * After a face analysis is posted, the history is requested again so that the new record shows
     * up.
     */
    @Override
    public void showFaceAnalysisPosted(BaseResponse response) {
        presenter.loadFaceHistory();
    }

    @Override
    public void showFaceDataDeleted(BaseResponse response) {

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
    public void showHomeMyTrain(HomeMyTrainBean bean) {

    }

    @Override
    public void showFaceHistory(FaceHistoryBean bean) {
        // Only a non-null, non-empty data list replaces the rows through setListAll. A null list
        // or [] skips setListAll and sets the adapter to state 2 instead.
        if (bean.getData() != null && bean.getData().size() > 0) {
            adapter.setListAll(bean.getData());
        } else {
            adapter.setState(2);
        }
    }

    @Override
    public void showFaceHistoryDeleted(BaseResponse response) {

    }

}
