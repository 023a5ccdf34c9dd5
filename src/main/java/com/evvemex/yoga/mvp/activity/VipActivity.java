/*
 * Shows the VIP course catalog: a banner carousel, two linked category spinners and a list of
 * courses. initData asks the presenter for banner data and regions, styles the spinners, attaches
 * their listeners and builds the list adapter. showRegions fills the first spinner with top-level
 * regions and the second with the first region's children, then asks for the course list for that
 * pair; later spinner choices ask again. showBannerData builds the carousel and stores the isGet
 * and isExpire flags, which decide whether a course tap opens a claim dialog, a join dialog or the
 * course details. Banner autoplay follows onPause and onResume.
 */
package com.evvemex.yoga.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseMvpActivity;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.c.b.VipView;
import com.evvemex.yoga.c.d.VipPresenter;
import com.evvemex.yoga.util.StatsUtils;
import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.mvp.bean.FaceYogaHallBean;
import com.evvemex.yoga.mvp.bean.VipBannerBean;
import com.evvemex.yoga.mvp.bean.VipRegionBean;
import com.evvemex.yoga.widget.BannerImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class VipActivity extends BaseMvpActivity<VipPresenter> implements VipView {

    @BindView(R.id.common_middle_title)
    TextView commonMiddleTitle;
    @BindView(R.id.vip_banner)
    Banner vipBanner;
    @BindView(R.id.vip_spinner_one)
    NiceSpinner vipSpinnerOne;
    @BindView(R.id.vip_spinner_two)
    NiceSpinner vipSpinnerTwo;
    @BindView(R.id.vip_recycler)
    RecyclerView vipRecycler;
    private List<String> regionNames = new ArrayList<>();
    /**
     * Reused list: cleared and refilled whenever the first spinner changes, then reattached to the
     * second spinner.
     */
    private List<String> childNames = new ArrayList<>();
    private List<VipRegionBean.DataBean> regions = new ArrayList<>();
    /**
     * Children of the selected region; their order matches childNames, so a spinner position
     * indexes both.
     */
    private List<VipRegionBean.DataBean.SonBean> childRegions = new ArrayList<>();
    private HelperStateRecyclerViewAdapter<FaceYogaHallBean.DataBean.ListBean> adapter;
    /**
     * regionId and childId hold the pair last sent to getHallList.
     */
    private int regionId = -1;
    private int childId = -1;
    /**
     * Taken from the last non-empty course list and passed on to the details screen.
     */
    private int hallType = -1;
    /**
     * isExpire and isGet stay -1 until banner data arrives, so before then neither gate in the
     * item click fires.
     */
    private int isExpire = -1;
    private int isGet = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    public void initData() {
        commonMiddleTitle.setText("Vip训练中心");

        presenter = new VipPresenter();
        presenter.attachView(this, this);
        // Both requests answer through showBannerData and showRegions.
        presenter.getBannerData();//查询广告

        presenter.getRegions();//查询分类

        // 样式设置
        styleSpinner(vipSpinnerOne);
        styleSpinner(vipSpinnerTwo);

        // 下拉框监听
        setupSpinnerListeners();

        initRecycler();
    }
    /**
     * 初始化RecyclerView
     */
    private void initRecycler() {
        LinearLayoutManager fms = new LinearLayoutManager(this);
        vipRecycler.setLayoutManager(fms);
        fms.setOrientation(LinearLayoutManager.VERTICAL);
        // An empty list shows the header layout; no error or loading view is supplied.
        adapter = new HelperStateRecyclerViewAdapter<FaceYogaHallBean.DataBean.ListBean>(this, R.layout.item_face_yoga_hall) {
            @Override
            public View getEmptyView(ViewGroup parent) {
                return mLInflater.inflate(R.layout.item_face_yoga_header, parent, false);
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
            protected void HelperBindData(HelperRecyclerViewHolder holder, int position, FaceYogaHallBean.DataBean.ListBean data) {
                // The image path is appended to the fixed host prefix.
                holder.setImageUrl(R.id.item_img, "http://www.app.example" + data.getImage());
                holder.setText(R.id.item_tv_title, data.getName());
                holder.setText(R.id.item_tv_time, data.getDuration());
                // Shows the collection count followed by the unit character.
                holder.setText(R.id.item_tv_episode, data.getCollection() + "节");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The reward check comes first: with isGet 0 and isExpire 1, only the
                        // claim dialog opens.
                        if (isGet == 0){
                            showRewardDialog();
                            return;
                        }
                        if (isExpire == 1){
                            showJoinDialog();//加入会员
                            return;
                        }

                        FaceYogaHallDetailsActivity.start(VipActivity.this, data, hallType, "应用内课程支付");

                    }
                });
            }
        };
        vipRecycler.setAdapter(adapter);
    }

    /**
     * 设置样式
     * @param spinner
     */
    private void styleSpinner(NiceSpinner spinner) {
        spinner.setBackgroundResource(R.drawable.shape_spner_bg_vip);
        spinner.setTextColor(Color.BLACK);
        spinner.setTextSize(11);
    }


    @OnClick({R.id.back, R.id.common_middle_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Tapping the title does nothing.
            case R.id.common_middle_title:

                break;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, VipActivity.class);
        context.startActivity(intent);
    }

    private void setupSpinnerListeners() {
        vipSpinnerOne.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Clearing first keeps the second spinner limited to the children of the newly
                // chosen region.
                childNames.clear();
                regionId = regions.get(position).getId();
                LogUtils.logInfo("iddianji", "idOne==========" + regionId);
                childRegions = regions.get(position).getSon();
                // Selects the new region's first child by default and reloads the list at once;
                // the son list is read at index 0, so each region is expected to have at least one
                // child.
                childId = childRegions.get(0).getId();
                presenter.getHallList(regionId, childId);
                LogUtils.logInfo("iddianji", "idTwo==========" + childId);

                for (int i = 0; i < childRegions.size(); i++) {
                    childNames.add(childRegions.get(i).getName());
                }
                vipSpinnerTwo.attachDataSource(childNames);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        vipSpinnerTwo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position from the second spinner maps to childRegions because childNames was
                // built from it in the same order.
                childId = childRegions.get(position).getId();
                presenter.getHallList(regionId, childId);
                LogUtils.logInfo("id", "idTwo==========" + childId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public void showHallList(FaceYogaHallBean list) {
        // A null or empty list changes the adapter state instead of replacing its items, and
        // hallType keeps its previous value.
        if (list.getData().getList() == null || list.getData().getList().size() == 0) {
            adapter.setState(2);
        } else {
            hallType = list.getData().getType();
            adapter.setListAll(list.getData().getList());
        }
    }

    public void showHallDetail(FaceYogaHallBean info) {

    }

    @Override
    public void onRequestFailed(BaseResponse error) {
        // Any failed request reloads the banner data, whatever call failed.
        presenter.getBannerData();//查询广告
    }

    @Override
    public void showBannerData(VipBannerBean list) {
        // The carousel is built only when the banner list has items.
        if (list.getData() != null && list.getData().getList().size() > 0) {
            setupBanner(list.getData().getList());
        }

        if (list.getData() != null){
            isGet = list.getData().getIs_get();
            // Both dialogs can open from one reply when isGet is 0 and isExpire is 1.
            if (isGet == 0) {
                showRewardDialog();
            }

            isExpire = list.getData().getIs_expire();
            if (isExpire == 1) {
                showJoinDialog();
            }
        }


    }

    @Override
    public void showRegions(VipRegionBean list) {
        // Region names are added to regionNames, and the first region and its first child become
        // the default selection before the course list is requested.
        if (list.getData() != null && list.getData().size() > 0) {
            regions = list.getData();
            for (int i = 0; i < regions.size(); i++) {
                regionNames.add(regions.get(i).getName());
            }

            regionId = regions.get(0).getId();
            LogUtils.logInfo("id", "idOne==========" + regionId);
            vipSpinnerOne.attachDataSource(regionNames);

            childRegions = regions.get(0).getSon();
            for (int i = 0; i < childRegions.size(); i++) {
                childNames.add(childRegions.get(i).getName());
            }
            childId = childRegions.get(0).getId();
            LogUtils.logInfo("id", "idTwo==========" + childId);
            vipSpinnerTwo.attachDataSource(childNames);
            presenter.getHallList(regionId, childId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        StatsUtils.endPage(this);
        StatsUtils.pausePage(this);
        // Autoplay stops while paused and starts again in onResume.
        vipBanner.stopAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatsUtils.startPage(this);
        StatsUtils.resumePage(this);
        vipBanner.startAutoPlay();

    }

    /**
     * 加入会员
     * 9.9 立即开通
     */
    private void showJoinDialog() {

        // The dialog can be closed only by its buttons, since outside touches and the back key are
        // disabled.
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(this);
        builder.isDestroyOnDismiss(true);
        builder.dismissOnTouchOutside(false);
        builder.dismissOnBackPressed(false);
        builder.asConfirm("加入会员", "9.9", "取消", "立即开通", new com.lxj.xpopup.interfaces.OnConfirmListener() {
            @Override
            public void onConfirm() {
                MemberActivity.startWithPayType(VipActivity.this, -1);
            }
        }, null, false, R.layout.dialog_custom_center_vip).show();

    }

    /**
     * 立即领取
     */
    private void showRewardDialog() {

        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(this);
        builder.isDestroyOnDismiss(true);
        builder.dismissOnTouchOutside(false);
        builder.dismissOnBackPressed(false);
        builder.asConfirm("恭喜您！", "感谢您对《魔镜面部瑜伽》的厚爱", "取消", "立即领取", new com.lxj.xpopup.interfaces.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Confirming asks the presenter to claim the reward.
                presenter.receiveReward();
            }
        }, null, false, R.layout.dialog_custom_center_get).show();

    }

    /**
     * 设置banner
     *
     * @param list
     */
    private void setupBanner(List<VipBannerBean.DataBean.ListBean> list) {
        // Image URLs are built in the order of list, so a banner position also indexes list in the
        // click listener.
        List<String> indexBannerImgUrls = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            indexBannerImgUrls.add("http://www.app.example" + list.get(i).getImage());
        }

        vipBanner.setBannerStyle(0);
        vipBanner.setIndicatorGravity(6);
        vipBanner.setImageLoader(new BannerImageLoader());
        vipBanner.setImages(indexBannerImgUrls);
        // Each slide stays for 3000 ms.
        vipBanner.setDelayTime(3000);


        vipBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Rounds the corners with a radius of 30 px; setClipToOutline below is needed for
                // the rounding to clip the images.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30);
            }
        });
        vipBanner.setClipToOutline(true);

        vipBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                // A non-empty jump URL is passed as the plan id to StartPlanActivity; an empty one
                // ignores the tap.
                if (!TextUtils.isEmpty(list.get(position).getJump_url())) {
                    StartPlanActivity.start(VipActivity.this, list.get(position).getJump_url());
                    LogUtils.logInfo("getJump_url", "getJump_url==========" + list.get(position).getJump_url());

                }
            }
        });
        // Called after all settings so the carousel starts with them applied.
        vipBanner.start();
    }
}
