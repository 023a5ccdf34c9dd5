/*
 * Builds the face yoga home screen: a rounded image banner, a pager of weekly course pages, a
 * vertical list of course halls, and a menu drawer. initView registers for EventBus, attaches a
 * FaceYogaPresenter and asks it for user info, a switch, home faces and halls; the presenter
 * answers through the show* callbacks, which fill the views. Callbacks also leave shared state
 * that later clicks read: isWish from the banner feeds the drawer, hallType feeds hall item
 * clicks, and the member flag kept on BaseActivity decides banner navigation. fragmentList is
 * replaced on each reload and filled by showHomeFaces, and event code 10 rebuilds only the course
 * pages.
 */
package com.evvemex.yoga.mvp.frgment;

import android.graphics.Outline;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.indicatorlib.views.PageIndicatorView;
import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.base.BaseMvpFragment;
import com.evvemex.yoga.core.adapter.HomePagerAdapter;
import com.evvemex.yoga.core.presenter.FaceYogaPresenter;
import com.evvemex.yoga.core.view.FaceYogaView;
import com.evvemex.yoga.util.StatsUtils;
import com.evvemex.yoga.util.EventBusUtils;
import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.util.ResourceUtils;
import com.evvemex.yoga.mvp.activity.AddSubjectActivity;
import com.evvemex.yoga.mvp.activity.AddTrainingActivity;
import com.evvemex.yoga.mvp.activity.FaceYogaHallDetailsActivity;
import com.evvemex.yoga.mvp.activity.MemberCenterActivity;
import com.evvemex.yoga.mvp.bean.AddTrainBean;
import com.evvemex.yoga.mvp.bean.BannerBean;
import com.evvemex.yoga.mvp.bean.Customization;
import com.evvemex.yoga.mvp.bean.DefaultPayBean;
import com.evvemex.yoga.mvp.bean.FaceDetailsBean;
import com.evvemex.yoga.mvp.bean.FaceRecommendBean;
import com.evvemex.yoga.mvp.bean.FaceYogaHallBean;
import com.evvemex.yoga.mvp.bean.HomeFaceBean;
import com.evvemex.yoga.mvp.bean.MyPlanBean;
import com.evvemex.yoga.mvp.bean.UserInfoBean;
import com.evvemex.yoga.mvp.bean.UserTrainNumBean;
import com.evvemex.yoga.widget.BannerImageLoader;
import com.evvemex.yoga.widget.DepthPageTransformer;
import com.evvemex.yoga.widget.MainDrawerPopup;
import com.evvemex.yoga.widget.MessageEvent;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FaceYogaFragment extends BaseMvpFragment<FaceYogaPresenter> implements FaceYogaView {
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.main_banner)
    Banner mainBanner;
    @BindView(R.id.face_recycler)
    RecyclerView faceRecycler;
    @BindView(R.id.home_page)
    ViewPager homePage;
    @BindView(R.id.home_pageIndicatorView)
    PageIndicatorView homePageIndicatorView;
    @BindView(R.id.user_img)
    ImageView userImg;
    private HelperStateRecyclerViewAdapter<FaceYogaHallBean.DataBean.ListBean> hallAdapter;
    /**
     * Hall type from the latest hall response, read when a hall item is tapped; -1 until
     * showFaceHall runs.
     */
    private int hallType = -1;
    /**
     * Wish value from the banner response, handed to the drawer popup; -1 until showBanner runs.
     */
    private int isWish = -1;
    private int memberLevel = -1;
    /**
     * Weekly course entries from the last non-empty home faces response, one per pager page.
     */
    List<HomeFaceBean.DataBean> homeFaceList = new ArrayList<>();
    /**
     * Pages for homePage; resetHomeData makes a new list and showHomeFaces appends one
     * HomeFragment per course entry.
     */
    private List<Fragment> fragmentList;
    HomePagerAdapter homePagerAdapter;

    @Override
    public void showBanner(BannerBean bannerBean) {
        // is_wish is stored even when the banner list is empty, so the drawer gets it either way.
        isWish = bannerBean.getData().getIs_wish();
        // With a null or empty image list the banner is never set up or started.
        if (bannerBean.getData().getList() != null && bannerBean.getData().getList().size() > 0) {
            initBanner(bannerBean.getData().getList());
        }

    }

    @Override
    public void showTrainNum(UserTrainNumBean userTrainNumBean) {

    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        // A response without data changes neither the member flag nor the avatar.
        if (null == userInfoBean.getData()) {
            return;
        } else {
            LogUtils.logInfo("onUpdateUserInfoSuccess", BaseActivity.getMember());
            memberLevel = userInfoBean.getData().getIsmember();
            // Only levels above 1 count as member: ismember 2 stores "1" and shows the VIP icon,
            // while 0 or 1 stores "0" and the plain user icon.
            if (memberLevel > 1) {
                BaseActivity.setMember("1");
                userImg.setBackground(ResourceUtils.getDrawable(R.mipmap.vip_icon));
            } else {
                BaseActivity.setMember("0");
                userImg.setBackground(ResourceUtils.getDrawable(R.mipmap.user_icon));
            }
        }
    }

    @Override
    public void showFaceHall(FaceYogaHallBean faceYogaHallBean) {
        // The type is kept before the list check, so it is set even when the hall list is empty.
        hallType = faceYogaHallBean.getData().getType();
        if (faceYogaHallBean.getData().getList() != null && faceYogaHallBean.getData().getList().size() > 0) {
            hallAdapter.setListAll(faceYogaHallBean.getData().getList());
        } else {
            // An empty or missing list switches the adapter to state 2 instead of showing rows.
            hallAdapter.setState(2);
        }
    }

    @Override
    public void showPayInfo(DefaultPayBean defaultPayBean) {

    }

    @Override
    public void showMyPlan(MyPlanBean myPlanBean) {

    }

    @Override
    public void showHomeFaces(HomeFaceBean homeFaceBean) {
        // An empty or missing response leaves the pager and indicator as they were.
        if (null != homeFaceBean.getData() && homeFaceBean.getData().size() > 0) {
            homeFaceList = homeFaceBean.getData();
            initIndicator();
            // One page per entry: three course entries give three HomeFragments, each with its
            // week courses, image path and the whole entry for its click.
            for (int i = 0; i < homeFaceList.size(); i++) {
                fragmentList.add(new HomeFragment(homeFaceList.get(i).getWeekCourse(), homeFaceList.get(i).getImage(), homeFaceList.get(i)));
            }

            // A new adapter is built on each response over fragmentList, using the child fragment
            // manager because the pages are nested in this fragment.
            homePagerAdapter = new HomePagerAdapter(getContext(), getChildFragmentManager(), fragmentList);
            homePage.setAdapter(homePagerAdapter);
            homePage.setPageTransformer(true, new DepthPageTransformer());
        }
    }

    @Override
    public void showFaceRecommend(FaceRecommendBean faceRecommendBean) {
    }

    @Override
    public void showFaceDetails(FaceDetailsBean faceDetailsBean) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_face_yoga;
    }

    /**
     * Applies the indicator settings held by a fresh Customization object.
     */
    private void initIndicator() {
        Customization customization = new Customization();
        homePageIndicatorView.setAnimationType(customization.getAnimationType());
        homePageIndicatorView.setOrientation(customization.getOrientation());
        homePageIndicatorView.setRtlMode(customization.getRtlMode());
        homePageIndicatorView.setInteractiveAnimation(customization.isInteractiveAnimation());
        homePageIndicatorView.setAutoVisibility(customization.isAutoVisibility());
        homePageIndicatorView.setFadeOnIdle(customization.isFadeOnIdle());
    }

    /**
     * Sets up the hall list: vertical layout, a drawable divider between rows, and an adapter that
     * starts empty and is filled by showFaceHall.
     */
    private void initFaceRecycler() {
        LinearLayoutManager faceManager = new LinearLayoutManager(getActivity());
        faceRecycler.setLayoutManager(faceManager);
        faceManager.setOrientation(RecyclerView.VERTICAL);
        // Orientation 1 is DividerItemDecoration.VERTICAL, matching the vertical list so dividers
        // fall between rows.
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), 1);
        decoration.setDrawable(ResourceUtils.getDrawable(R.drawable.shape_bg_line));
        faceRecycler.addItemDecoration(decoration);
        hallAdapter = new HelperStateRecyclerViewAdapter<FaceYogaHallBean.DataBean.ListBean>(getActivity(), R.layout.item_face_yoga_hall) {
            @Override
            public View getEmptyView(ViewGroup parent) {
                return mLInflater.inflate(R.layout.empty_goods_view, parent, false);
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
            protected void HelperBindData(HelperRecyclerViewHolder holder, int position, FaceYogaHallBean.DataBean.ListBean bean) {
                // The item's image path is relative and gets the media host prefixed.
                holder.setImageUrl(R.id.item_img, "http://www.media-host.example" + bean.getImage());
                holder.setText(R.id.face_name, bean.getName());
                holder.setText(R.id.hall_time, bean.getDuration());
                holder.setText(R.id.class_num, bean.getCollection() + "节");
                holder.setText(R.id.user_num, bean.getStudy_num() + "在练");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // hallType is read when the item is tapped, so the latest hall response's
                        // type is passed, not the one at bind time.
                        FaceYogaHallDetailsActivity.start(getActivity(), bean, hallType, "应用内课程支付");
                    }
                });

            }


        };
        faceRecycler.setAdapter(hallAdapter);
    }

    /**
     * Sends the four home requests and starts a fresh page list; showHomeFaces fills the new list
     * when its answer arrives.
     */
    private void resetHomeData() {
        presenter.requestUserInfo();
        presenter.requestSwitch("homeswitch");
        presenter.requestHomeFaces();
        presenter.requestFaceHall(9999, 0);
        fragmentList = new ArrayList<>();
    }

    /**
     * Prefixes the media host to each banner image path, configures style, loader, 2000 ms delay
     * and rounded clipping, then starts the carousel.
     */
    private void initBanner(List<BannerBean.DataBean.ListBean> bannerList) {
        List<String> imgPath = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            imgPath.add("http://www.media-host.example" + bannerList.get(i).getImage());
        }
        //设置图片加载器
        mainBanner.setBannerStyle(0);
        // Style 0 and gravity 6 are values passed straight to the banner library.
        mainBanner.setIndicatorGravity(6);
        mainBanner.setImageLoader(new BannerImageLoader());
        //设置图片源
        mainBanner.setImages(imgPath);
        //设置轮播时间
        mainBanner.setDelayTime(2000);
        //设置圆角
        mainBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is computed from the view's size whenever it is asked for, so the 30
                // px corner radius follows resizes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30.0F);
            }
        });
        //把需要切圆角的布局添加到这个View
        mainBanner.setClipToOutline(true);
        //设置监听
        mainBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Jump value "4" goes to AddSubjectActivity mode 1 for members (flag "1") and to
                // the member center otherwise; any other value opens AddSubjectActivity mode 2.
                if (TextUtils.equals("4", bannerList.get(position).getJump_url())) {
                    if (TextUtils.equals(BaseActivity.getMember(), "1")) {
                        AddSubjectActivity.start(getActivity(), 1);
                    } else {
                        MemberCenterActivity.start(getActivity(), 3, "首页轮播支付");
                    }
                } else {
                    AddSubjectActivity.start(getActivity(), 2);
                }
            }
        });
        //开始轮播
        mainBanner.start();
    }

    @Override
    protected void initView(View rootView) {
        EventBusUtils.register(this);
        presenter = new FaceYogaPresenter();
        presenter.attachView(this, getActivity());
        resetHomeData();
        initFaceRecycler();
    }


    @Override
    public void showTrainAdded(AddTrainBean addTrainBean) {

    }

    @Override
    public void showTrainUpdated(AddTrainBean addTrainBean) {

    }

    @Override
    public void showTrainRemoved(AddTrainBean addTrainBean) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.logInfo("onDestroy", "onDestroy");
        EventBusUtils.unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible again, the whole home screen is reloaded.
        if (!hidden) {
            // The existing adapter still holds this list, so clearing it and notifying empties the
            // pager before resetHomeData replaces the list and refetches.
            fragmentList.clear();
            if (null != homePagerAdapter) {
                homePagerAdapter.notifyDataSetChanged();
            }
            resetHomeData();
            LogUtils.logInfo("onHiddenChanged", "FaceYogaFragment-----------可见");
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getCode()) {
            // Code 10 reloads only the weekly courses and not the banner or halls. fragmentList is
            // cleared first and the adapter told, so pages do not accumulate.
            case 10:
                fragmentList.clear();
                if (null != homePagerAdapter) {
                    homePagerAdapter.notifyDataSetChanged();
                }
                presenter.requestHomeFaces();

                LogUtils.logInfo("FaceYogaFragment", "onMessageEvent++++++++++++++++++++++");
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Autoplay is stopped while paused and restarted in onResume; page timing is paired the
        // same way.
        mainBanner.stopAutoPlay();
        StatsUtils.endPageByName(FaceYogaFragment.class.getName());

    }

    @Override
    public void onResume() {
        super.onResume();
        mainBanner.startAutoPlay();
        StatsUtils.startPageByName(FaceYogaFragment.class.getName());
    }

    @OnClick({R.id.tv_menu, R.id.add_training, R.id.add_subject})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_menu:
                if (null != getActivity()) {
                    // The builder's shadow and destroy-on-dismiss settings reach the popup through
                    // asCustom before show; isWish is -1 if no banner response has arrived.
                    XPopup.Builder builder = new XPopup.Builder(getActivity());
                    builder.isDestroyOnDismiss(true);
                    builder.hasShadowBg(false);
                    BasePopupView popupView = new MainDrawerPopup(getActivity(), isWish);
                    builder.asCustom(popupView);
                    popupView.show();
                }

                break;
            case R.id.add_training:
                AddTrainingActivity.start(getActivity());
                break;
            case R.id.add_subject:
                AddSubjectActivity.start(getActivity(), 0);
                break;
        }
    }
}
