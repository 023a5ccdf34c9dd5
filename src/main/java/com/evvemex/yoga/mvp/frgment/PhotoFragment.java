/*
 * Shows the progress photo screen: the first and latest photos side by side, a day count, and a
 * horizontal strip of all photos. The presenter's showMagic fills everything; loads start in
 * initView, on EventBus code 2, and whenever setUserVisibleHint reports the page visible. Tapping
 * a strip item swaps it into the latest slot and records selectedIndex, which a tap on that image
 * passes to the settings screen. The add area asks ActionHelper for a photo, and photoCallback
 * opens the finish screen on success.
 */
package com.evvemex.yoga.mvp.frgment;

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
import com.evvemex.yoga.base.BaseMvpFragment;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.presenter.MainPresenter;
import com.evvemex.yoga.mvp.view.MiscView;
import com.evvemex.yoga.util.ActionHelper;
import com.evvemex.yoga.util.EventBusUtils;
import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.util.StatsUtils;
import com.evvemex.yoga.util.ActionHelper.PhotoActionCallback;
import com.evvemex.yoga.mvp.activity.MagicSpaceSettingActivity;
import com.evvemex.yoga.mvp.activity.PhotoFinishActivity;
import com.evvemex.yoga.mvp.bean.LoginBean;
import com.evvemex.yoga.mvp.bean.MagicBean;
import com.evvemex.yoga.mvp.bean.SettingBean;
import com.evvemex.yoga.mvp.bean.UpdateBean;
import com.evvemex.yoga.mvp.bean.WishBean;
import com.evvemex.yoga.widget.MessageEvent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhotoFragment extends BaseMvpFragment<MainPresenter> implements MiscView {
    @BindView(R.id.magic_first_img)
    SimpleDraweeView magicFirstImg;
    @BindView(R.id.last_time)
    TextView lastTime;
    @BindView(R.id.magic_last_img)
    SimpleDraweeView magicLastImg;
    @BindView(R.id.magic_recycler)
    RecyclerView magicRecycler;
    @BindView(R.id.magic_space)
    RelativeLayout magicSpace;
    @BindView(R.id.magic_tv)
    TextView magicTv;
    /**
     * Photos from the last non-empty response, in server order.
     */
    private List<MagicBean.DataBean.ListBean> magicList = new ArrayList<>();
    private HelperStateRecyclerViewAdapter magicAdapter;
    /**
     * Index of the photo in the latest slot: the last photo after a load, the tapped one after a
     * tap, and -1 before any list arrives.
     */
    private int selectedIndex = -1;

    @Override
    public void showSetting(SettingBean settingBean) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_photo;
    }

    @Override
    protected void initView(View rootView) {
        EventBusUtils.register(this);
        presenter = new MainPresenter();
        presenter.attachView(this, getActivity());
        presenter.loadMagicList();
        // The load is sent before the adapter exists; showMagic needs magicAdapter to be set when
        // the answer arrives.
        initMagicRecycler();
    }

    private void initMagicRecycler() {
        LinearLayoutManager itemManager = new LinearLayoutManager(getActivity());
        magicRecycler.setLayoutManager(itemManager);
        itemManager.setOrientation(RecyclerView.HORIZONTAL);
        magicAdapter = new HelperStateRecyclerViewAdapter<MagicBean.DataBean.ListBean>(getActivity(), R.layout.item_magic) {
            @Override
            public View getEmptyView(ViewGroup parent) {
                return mLInflater.inflate(R.layout.empty_small_view, parent, false);
            }

            @Override
            public View getErrorView(ViewGroup parent) {
                return null;
            }

            @Override
            public View getLoadingView(ViewGroup parent) {
                return null;
            }

            @SuppressLint("ClickableViewAccessibility")
            @Override
            protected void HelperBindData(HelperRecyclerViewHolder holder, final int position, MagicBean.DataBean.ListBean bean) {
                holder.setImageUrl(R.id.magic_img, "http://www.media-host.example" + bean.getFace_image());
                // Each tap replaces the latest slot's image, time and background and remembers
                // that position for the settings screen.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        magicLastImg.setImageURI("http://www.media-host.example" + bean.getFace_image());
                        lastTime.setText(bean.getCreatetime());
                        lastTime.setBackgroundResource(R.drawable.item_bg2);
                        selectedIndex = position;
                    }
                });
            }
        };
        magicRecycler.setAdapter(magicAdapter);
    }

    @Override
    public void showMagic(MagicBean beanData) {
        if (beanData.getData().getList() != null && beanData.getData().getList().size() > 0) {
            magicList = beanData.getData().getList();
            // With four photos, selectedIndex is 3, the first slot shows index 0 and the latest
            // slot shows index 3.
            selectedIndex = magicList.size() - 1;
            magicFirstImg.setImageURI("http://www.media-host.example" + magicList.get(0).getFace_image());
            // The date label shows the last photo's time, and a tap later shows the tapped
            // photo's time.
            lastTime.setText(magicList.get(magicList.size() - 1).getCreatetime());
            lastTime.setBackgroundResource(R.drawable.item_bg2);
            magicLastImg.setImageURI("http://www.media-host.example" + magicList.get(magicList.size() - 1).getFace_image());
            magicAdapter.setListAll(magicList);
        } else {
            // With no photos the strip goes to state 2, the label gets a fixed text and another
            // background, and both images are reset.
            magicAdapter.setState(2);
            lastTime.setText("最近");
            lastTime.setBackgroundResource(R.drawable.item_bg3);
            magicFirstImg.setImageURI("");
            magicLastImg.setImageURI("");
        }
        if (!TextUtils.isEmpty(String.valueOf(beanData.getData().getDays()))) {
            // The day count is shown as text; the else branch writes 1.
            magicTv.setText(beanData.getData().getDays() + "");
        } else {
            magicTv.setText("1");
        }
    }

    @Override
    public void showUpdate(UpdateBean updateBean) {

    }

    public void showResult(BaseResponse result) {
    }

    public void showError(BaseResponse msg) {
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
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getCode()) {
            case 2:
                presenter.loadMagicList();
                LogUtils.logInfo("PhotoFragment", "onMessageEvent++++++++++++++++++++++");
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        StatsUtils.endPageByName(PhotoFragment.class.getName());

    }

    @Override
    public void onResume() {
        super.onResume();
        StatsUtils.startPageByName(PhotoFragment.class.getName());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The presenter is null until initView runs, so visibility reports that come before the
        // view exists do nothing.
        if (isVisibleToUser && presenter != null) {
            presenter.loadMagicList();
            LogUtils.logInfo("isVisibleToUser", "PhotoFragment-----------isVisibleToUser");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            LogUtils.logInfo("onHiddenChanged", "PhotoFragment-----------onHiddenChanged");
        }

    }

    @OnClick({R.id.magic_last_img, R.id.magic_space})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.magic_last_img:
                // Passes the index now in the latest slot, or -1 if no list has loaded.
                MagicSpaceSettingActivity.start(getActivity(), selectedIndex);
                break;
            case R.id.magic_space:
                // ActionHelper handles the photo request and reports through photoCallback.
                ActionHelper.getInstance().request(getActivity(), AppConstants.PHOTO_REQUEST, photoCallback);
                break;
        }
    }

    PhotoActionCallback photoCallback = new PhotoActionCallback() {
        @Override
        public void onComplete() {
            // Only success moves on; the finish screen gets mode 1 and the fixed photo path from
            // AppConstants.
            PhotoFinishActivity.start(getActivity(), 1, AppConstants.PHOTO_PATH);
        }

        @Override
        public void onFailure() {
        }
    };
}
