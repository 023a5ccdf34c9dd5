/*
 * Shows the user's wish page. On start it registers for bus events, creates and attaches a
 * UserPresenter, and requests the user's wishes. showWishData renders such a response: it fills
 * the wish list, the optional "more" text, and the name, age and time fields. A bus event with
 * code 3 repeats the request, so other screens can make this one refresh. Two buttons open the
 * report and wish pool screens, and analytics page calls bracket onResume and onPause.
 */
package com.evvemex.yoga.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.base.BaseMvpActivity;
import com.evvemex.yoga.contract.presenter.UserPresenter;
import com.evvemex.yoga.contract.view.UserView;
import com.evvemex.yoga.mvp.bean.UserReportBean;
import com.evvemex.yoga.mvp.bean.UserWishBean;
import com.evvemex.yoga.mvp.bean.WishBean;
import com.evvemex.yoga.util.StatsUtils;
import com.evvemex.yoga.util.EventBusUtils;
import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.util.FormatUtils;
import com.evvemex.yoga.widget.MessageEvent;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 许愿界面.
 */
public class HopeActivity extends BaseMvpActivity<UserPresenter> implements UserView {

    @BindView(R.id.common_middle_title)
    TextView commonMiddleTitle;
    @BindView(R.id.hope_name)
    TextView hopeName;
    @BindView(R.id.hope_age)
    TextView hopeAge;
    @BindView(R.id.hope_time)
    TextView hopeTime;
    @BindView(R.id.hope_recycler)
    RecyclerView hopeRecycler;
    @BindView(R.id.hope_button_one)
    TextView hopeButtonOne;
    @BindView(R.id.hope_button_two)
    TextView hopeButtonTwo;
    @BindView(R.id.hope_more)
    TextView hopeMore;

    /**
     * Holds the wish rows. It is created in initRecycler, and showWishData either replaces its
     * list or switches its state.
     */
    private HelperStateRecyclerViewAdapter<UserWishBean.DataBean.SingleBean> hopeAdapter;
    /**
     * Both arrays are indexed by row position. Row 0 takes the first colour and first background,
     * and row 2 takes the third of each.
     */
    private int[] hopeTextColors = new int[]{2131034572, 2131034574, 2131034573};
    private int[] hopeBackgrounds = new int[]{2131165454, 2131165456, 2131165455};

    @Override
    public int getLayoutId() {
        return 2131427386;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {
        // Registered here and unregistered in onDestroy, so code 3 events are received only while
        // the activity exists.
        EventBusUtils.register(this);
        commonMiddleTitle.setText("美丽许愿池");
        // presenter must exist before onMessageEvent runs, because that handler calls it without a
        // null check.
        presenter = new UserPresenter();
        presenter.attachView(this, this);
        presenter.getUserWish();

        initRecycler();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView; without it the bus would keep a reference to this
        // destroyed activity.
        EventBusUtils.unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the reload can start straight from
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only code 3 triggers a reload; every other code is ignored.
        if (event.getCode() == 3) {

            presenter.getUserWish();

            LogUtils.logInfo("HopeActivity", "onMessageEvent++++++++++++++++++++++");
        }
    }

    /**
     * 初始化RecyclerView及适配器.
     */
    private void initRecycler() {
        LinearLayoutManager wishLayoutManager = new LinearLayoutManager(this);
        hopeRecycler.setLayoutManager(wishLayoutManager);
        wishLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        hopeAdapter = new HelperStateRecyclerViewAdapter<UserWishBean.DataBean.SingleBean>(this, 2131427482) {
            @Override
            protected void HelperBindData(HelperRecyclerViewHolder holder, int position, final UserWishBean.DataBean.SingleBean item) {
                // Text, colour and background for a row all come from the same position. For
                // example, the second row gets hopeTextColors[1] and hopeBackgrounds[1].
                holder.setText(R.id.hope_item_content, item.getContent());
                holder.setTextColorRes(R.id.hope_item_content, hopeTextColors[position]);
                holder.setBackgroundColorRes(R.id.hope_item_content, hopeBackgrounds[position]);

            }

            // Supplies the view for the adapter's empty state. The error and loading states get no
            // view.
            @Override
            public View getEmptyView(ViewGroup parent) {
                return mLInflater.inflate(2131427421, parent, false);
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
        hopeRecycler.setAdapter(hopeAdapter);
    }

    @OnClick({R.id.hope_button_one, R.id.hope_button_two, R.id.back})
    public void onViewClicked(View view) {
        // The three bound clicks are told apart by view id; back simply closes this screen.
        switch (view.getId()) {
            case R.id.hope_button_one:
                // Opens the report screen with an empty string as its second argument.
                UserReportActivity.start(HopeActivity.this, "");
                break;
            case R.id.hope_button_two:
                WishPoolActivity.start(HopeActivity.this);
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Static entry point, so callers need only a Context to open this screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HopeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onSuccess(BaseResponse result) {

    }

    @Override
    public void onError(BaseResponse result) {

    }

    public void showUserReport(UserReportBean bean) {

    }

    public void showReportResult(UserReportBean bean) {

    }

    @Override
    public void showWishData(UserWishBean bean) {
        // bean.getData() must be non-null here and in the lines below. A null or empty single list
        // skips setListAll, and the adapter is switched to state 2 instead.
        if (bean.getData().getSingle() != null && bean.getData().getSingle().size() > 0) {
            hopeAdapter.setListAll(bean.getData().getSingle());
        } else {
            hopeAdapter.setState(2);
        }
        // The "more" line is hidden when its text is null or empty, and shown with that text
        // otherwise.
        if (TextUtils.isEmpty(bean.getData().getMore())) {
            hopeMore.setVisibility(View.GONE);
        } else {
            hopeMore.setVisibility(View.VISIBLE);
            hopeMore.setText(bean.getData().getMore());
        }

        //名字
        hopeName.setText(bean.getData().getUser_info().getUsername());
        //年龄
        hopeAge.setText(bean.getData().getUser_info().getAge() + "");
        //时间
        hopeTime.setText(FormatUtils.formatTimestamp(String.valueOf(bean.getData().getUser_info().getWishtime())));
    }

    public void showWishResult(WishBean bean) {

    }



    @Override
    public void onResume() {
        super.onResume();
        // startPage and resumePage here pair with endPage and pausePage in onPause, so each
        // visible period is reported as one start and one end.
        StatsUtils.startPage(this);
        StatsUtils.resumePage(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatsUtils.endPage(this);
        StatsUtils.pausePage(this);
    }
}
