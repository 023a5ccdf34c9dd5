/*
 * Shows the magic mirror space: a horizontal strip of saved face images, plus a large first and
 * last image and a day count. On start it shows a one-time tip, attaches a MainPresenter and loads
 * the list. showMagic renders that list, and a bus event with code 2 reloads it. Tapping a
 * thumbnail makes it the selected entry that the settings screen receives. Tapping the space area
 * takes a photo, and on completion hands off to the photo-finish screen and closes this one.
 * Permission results are passed on to ActionHelper.
 */
package com.evvemex.yoga.mvp.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.AppConstants;
import com.evvemex.yoga.base.BaseMvpActivity;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.presenter.MainPresenter;
import com.evvemex.yoga.mvp.view.MiscView;
import com.evvemex.yoga.mvp.bean.LoginBean;
import com.evvemex.yoga.mvp.bean.MagicBean;
import com.evvemex.yoga.mvp.bean.SettingBean;
import com.evvemex.yoga.mvp.bean.UpdateBean;
import com.evvemex.yoga.mvp.bean.WishBean;
import com.evvemex.yoga.util.ActionHelper;
import com.evvemex.yoga.util.EventBusUtils;
import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.util.SpUtils;
import com.evvemex.yoga.util.StatsUtils;
import com.evvemex.yoga.widget.MessageEvent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 魔镜空间.
 */
public class MagicSpaceActivity extends BaseMvpActivity<MainPresenter> implements MiscView {

    @BindView(R.id.common_middle_title)
    TextView commonMiddleTitle;
    @BindView(R.id.common_right_title)
    TextView commonRightTitle;
    @BindView(R.id.magic_first_img)
    SimpleDraweeView magicFirstImg;
    @BindView(R.id.magic_last_img)
    SimpleDraweeView magicLastImg;
    @BindView(R.id.magic_recycler)
    RecyclerView magicRecycler;
    @BindView(R.id.magic_tv)
    TextView magicTv;
    @BindView(R.id.magic_space)
    RelativeLayout magicSpace;
    @BindView(R.id.last_time)
    TextView lastTime;

    /**
     * Created in initRecycler; showMagic later either fills it or switches it to state 2.
     */
    private HelperStateRecyclerViewAdapter magicAdapter;
    /**
     * Holds the last non-empty list from showMagic. An empty response does not replace it.
     */
    private List<MagicBean.DataBean.ListBean> magicItems = new ArrayList<>();
    //默认选中最后一个实际保存下标
    private int selectedIndex = -1;

    @Override
    public int getLayoutId() {
        return 2131427389;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so code 2 reload events reach this screen
        // while it exists.
        EventBusUtils.register(this);

        //魔镜空间说明
        if (!SpUtils.create().get("isSpaceShow", false)) {
            // The tip shows only while the "isSpaceShow" preference is false or unset.
            // showSpaceTip sets it to true, so the tip appears on the first visit only.
            showSpaceTip();
        }

        commonMiddleTitle.setText("魔镜空间");
        commonRightTitle.setText("去练习");
        // The presenter is created before loadMagicList and before any bus event can use it, since
        // onMessageEvent calls it without a null check.
        presenter = new MainPresenter();
        presenter.attachView(this, this);
        presenter.loadMagicList();

        initRecycler();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only code 2 reloads the list; other codes are ignored.
        if (event.getCode() == 2) {

            presenter.loadMagicList();

            LogUtils.logInfo("MagicSpaceActivity", "onMessageEvent++++++++++++++++++++++");
        }
    }

    private void showSpaceTip() {
        XPopup.Builder builder = new XPopup.Builder(this);
        // The popup is destroyed on dismiss. Its confirm action does nothing, so it only displays
        // the text.
        builder.isDestroyOnDismiss(true);
        builder.asConfirm("欢迎来到魔镜空间", "魔镜空间记录着您的过往", "", "",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {

                            }
                        }, null, false, 2131427555)
                .show();
        // The flag is stored right after show is called, not on confirm, so dismissing the tip in
        // any way still counts as seen.
        SpUtils.create().put("isSpaceShow", true);
    }

    /**
     * 初始化RecyclerView及适配器.
     */
    private void initRecycler() {
        LinearLayoutManager magicLayoutManager = new LinearLayoutManager(this);
        magicRecycler.setLayoutManager(magicLayoutManager);
        // Thumbnails scroll horizontally.
        magicLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        magicAdapter = new HelperStateRecyclerViewAdapter<MagicBean.DataBean.ListBean>(this, 2131427483) {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            protected void HelperBindData(HelperRecyclerViewHolder holder, final int position, final MagicBean.DataBean.ListBean item) {
                // Each item's face image path is appended to the fixed server base, the same way
                // as for the two large images in showMagic.
                holder.setImageUrl(R.id.magic_item_img, "http://www.app-server.example" + item.getFace_image());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A tap puts the tapped image in the large last-image slot and shows its
                        // creation time. It also records the row's position, so a later tap on the
                        // large image opens settings for this entry.
                        magicLastImg.setImageURI("http://www.app-server.example" + item.getFace_image());
                        lastTime.setText(item.getCreatetime());
                        lastTime.setBackgroundResource(2131165566);

                        //实际保存下标
                        selectedIndex = position;

                    }
                });

            }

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
        magicRecycler.setAdapter(magicAdapter);

    }

    /**
     * common_middle_title is bound here but has no case, so its clicks fall through to default and
     * do nothing.
     */
    @OnClick({R.id.back, R.id.common_middle_title, R.id.magic_last_img, R.id.magic_space, R.id.common_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.magic_last_img:
                // selectedIndex is the last tapped row, or else the last row after a load. It
                // stays -1 if no non-empty list has arrived yet. For example, after loading 4
                // items with no tap, 3 is passed.
                MagicSpaceSettingActivity.start(MagicSpaceActivity.this, selectedIndex);
                break;
            case R.id.magic_space:    //拍照
                // The photo is taken into AppConstants.PHOTO_PATH, and finishListener handles the
                // outcome.
                ActionHelper.getInstance().takePhoto(this, AppConstants.PHOTO_PATH, finishListener);
                break;
            case R.id.common_right_title:    //去练习
                FaceYogaHallActivity.start(this);
                break;
            default:
                break;
        }
    }


    /**
     * A field initialiser, so the callback refers to this activity instance; a failure does
     * nothing.
     */
    ActionHelper.PhotoActionCallback finishListener = new ActionHelper.PhotoActionCallback() {
        @Override
        public void onFailure() {

        }

        @Override
        public void onComplete() {
            //跳转拍照完成界面
            PhotoFinishActivity.start(MagicSpaceActivity.this, 1, AppConstants.PHOTO_PATH);
            // This screen closes after it starts PhotoFinishActivity with 1 and the photo path.
            finish();
        }
    };


    public void onSuccess(BaseResponse result) {

    }

    public void onError(BaseResponse result) {

    }

    @Override
    public void showMagic(MagicBean bean) {
        // bean.getData() must be non-null here. An empty or missing list switches the adapter to
        // state 2 and clears both large images. selectedIndex and magicItems keep their earlier
        // values.
        if (bean.getData().getList() == null || bean.getData().getList().size() == 0) {
            magicAdapter.setState(2);
            magicFirstImg.setImageURI("");
            magicLastImg.setImageURI("");
        } else {
            magicItems = bean.getData().getList();
            // Selection defaults to the last entry. With 4 items it becomes 3, the first large
            // image comes from item 0, and the last comes from item 3.
            selectedIndex = magicItems.size() - 1;
            //头部
            magicFirstImg.setImageURI("http://www.app-server.example" + magicItems.get(0).getFace_image());
            //尾部
            magicLastImg.setImageURI("http://www.app-server.example" + magicItems.get(magicItems.size() - 1).getFace_image());

            // The adapter is filled only after both large images are set from the same list.
            magicAdapter.setListAll(magicItems);
        }

        //魔镜已照
        if (!TextUtils.isEmpty(String.valueOf(bean.getData().getDays()))) {
            // Appending an empty string turns the day value into text for the counter.
            magicTv.setText(bean.getData().getDays() + "");
        } else {
            magicTv.setText("1");
        }

    }

    @Override
    public void showSetting(SettingBean bean) {

    }

    @Override
    public void showShare(BaseResponse response) {

    }

    @Override
    public void showWishPosted(BaseResponse response) {

    }

    @Override
    public void showFeedback(BaseResponse response) {

    }

    @Override
    public void showWish(WishBean info) {

    }

    @Override
    public void showLoginState(LoginBean info) {

    }

    @Override
    public void showUpdate(UpdateBean bean) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so ActionHelper receives the outcome of permission requests made for the photo
        // action.
        ActionHelper.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        // startPage and resumePage pair with endPage and pausePage in onPause, so each visible
        // period is reported once.
        super.onResume();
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
