/*
 * Drives a home screen that fetches user, face, setting, banner, training and recommendation data
 * through a HomePresenter and shows each reply in labels and three RecyclerViews. initView
 * registers for EventBus, creates and attaches the presenter, fires the requests, then builds the
 * tabs and lists. Replies come back through the HomeView show* callbacks, which fill the adapters
 * and store faceHistoryId, userPhotoNum, memberLevel and the shared member flag that the click
 * handlers later read. Tapping the header either opens an upload picker whose compressed image
 * goes to submitFeedback, or opens results or the member center. Lifecycle hooks start and stop
 * the banner, page stats and the animated icon, and unhiding the fragment or event 77 reloads
 * everything.
 */
package com.evvemex.yoga.mvp.frgment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.base.BaseMvpFragment;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.presenter.HomePresenter;
import com.evvemex.yoga.mvp.view.HomeView;
import com.evvemex.yoga.mvp.activity.FaceAnalyzingActivity;
import com.evvemex.yoga.mvp.activity.FaceDetailsResultActivity;
import com.evvemex.yoga.mvp.activity.FaceYogaHallDetailsActivity;
import com.evvemex.yoga.mvp.activity.FaceYogaHallPlanDetailsActivity;
import com.evvemex.yoga.mvp.activity.HomeAllPlanActivity;
import com.evvemex.yoga.mvp.activity.HomeRecommendActivity;
import com.evvemex.yoga.mvp.activity.MemberCenterActivity;
import com.evvemex.yoga.mvp.activity.NewMemberCenterActivity;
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
import com.evvemex.yoga.util.EventBusUtils;
import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.util.SpUtils;
import com.evvemex.yoga.util.StatsUtils;
import com.evvemex.yoga.widget.ImageEngineFactory;
import com.evvemex.yoga.widget.MessageEvent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.youth.banner.Banner;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePageFragment extends BaseMvpFragment<HomePresenter> implements HomeView {

    /**
     * Log tag used by the picker callbacks to dump each picked item's paths and sizes.
     */
    public static final String TAG = HomePageFragment.class.getSimpleName();
    /**
     * Tab labels in display order; each tab's position here is stored as its tag and switched on
     * in requestDataByTab, so reordering this array changes which type string each tab requests.
     */
    private final String[] tabTitles = {"最热", "最新", "前额", "眼周", "嘴部", "脸颊", "下颌", "颈部"};

    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.home_tab_layout)
    XTabLayout homeTabLayout;
    @BindView(R.id.home_recycler_one)
    RecyclerView homeRecyclerOne;
    @BindView(R.id.home_recycler_two)
    RecyclerView homeRecyclerTwo;
    @BindView(R.id.home_recycler_three)
    RecyclerView homeRecyclerThree;
    @BindView(R.id.banner_score)
    TextView bannerScore;
    @BindView(R.id.banner_title)
    TextView bannerTitle;
    @BindView(R.id.banner_btn)
    TextView bannerBtn;
    @BindView(R.id.home_lottie_img)
    LottieAnimationView homeLottieImg;
    @BindView(R.id.home_img)
    ImageView homeImg;
    @BindView(R.id.home_title)
    TextView homeTitle;
    @BindView(R.id.home_ll)
    LinearLayout homeLl;
    @BindView(R.id.home_rl)
    RelativeLayout homeRl;

    /**
     * Id of the newest face history record, 0 until showFaceHistory sees a non-empty list; it is
     * handed to FaceDetailsResultActivity when a member taps the header.
     */
    private int faceHistoryId;
    /**
     * Adapter of the horizontal homeRecyclerOne, filled only by showHomeMyTrainByDate.
     */
    private HelperStateRecyclerViewAdapter<HomeMyTrainBean.DataBean> horizontalTrainAdapter;
    /**
     * Adapter of the vertical homeRecyclerThree, filled only by showHomeMyTrainByType, so its
     * contents follow the selected tab.
     */
    private HelperStateRecyclerViewAdapter<HomeMyTrainBean.DataBean> verticalTrainAdapter;
    /**
     * Inner adapter of a recommendation row; it is replaced on every row bind, so it only ever
     * refers to the most recently bound row.
     */
    private HelperRecyclerViewAdapter<HomeRecommendBean.DataBean.CollectionVipListBean> collectionVipAdapter;

    /**
     * Photo count from showFaceNum; it stays -1 until that reply arrives, and any value below 1,
     * including -1, makes a header tap open the upload choice.
     */
    private int userPhotoNum = -1;
    /**
     * Last compressed gallery path sent to submitFeedback; it stays empty until a pick yields a
     * non-empty compress path.
     */
    private String galleryCompressPath = "";
    /**
     * Last compressed camera path sent to submitFeedback, set the same way as galleryCompressPath.
     */
    private String cameraCompressPath = "";
    /**
     * Kept as a field because the popup's onCreated callback reads it, not the popupView argument,
     * to wire the content text tap.
     */
    private ConfirmPopupView confirmPopup;
    private HelperStateRecyclerViewAdapter<HomeRecommendBean.DataBean> recommendAdapter;
    /**
     * Raw membership level from showUserInfo; only values above 1 count as member.
     */
    private int memberLevel = -1;
    /**
     * Value from showSettingSwitch, also written to SpUtils under "isActiveEnd"; -1 until that
     * reply arrives.
     */
    private int isActiveEnd = -1;

    @Override
    public void showFaceHistory(FaceHistoryBean faceHistoryBean) {
        // Only the first record's id is kept; a null or empty list leaves the previous id
        // unchanged.
        if (faceHistoryBean.getData() != null && faceHistoryBean.getData().size() > 0) {
            faceHistoryId = faceHistoryBean.getData().get(0).getId();
        }
    }

    /**
     * One handler serves the header area, the "more" link and the animated icon, dispatching on
     * view id.
     */
    @OnClick({R.id.home_lottie_img, R.id.home_more, R.id.home_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_ll:
                // Before showFaceNum has answered, userPhotoNum is still -1, so an early tap also
                // shows the upload choice.
                if (userPhotoNum < 1) {
                    showUploadChoice();
                } else {
                    // The member flag is the string "1" only after showUserInfo has seen a level
                    // above 1; non-members are sent to the new member center instead of their
                    // results.
                    if (TextUtils.equals("1", BaseActivity.getMember())) {
                        FaceDetailsResultActivity.start(getActivity(), faceHistoryId, 1);
                    } else {
                        NewMemberCenterActivity.start(getActivity(), 5);
                    }
                }
                break;
            case R.id.home_more:
                HomeAllPlanActivity.start(getActivity());
                break;
            case R.id.home_lottie_img:
                // Passes a source label string with code 5 so the member center knows where the
                // payment entry came from.
                MemberCenterActivity.start(getActivity(), 5, "首页右上角支付");
                break;
            default:
                break;
        }
    }

    /**
     * Turns a tab index into the type string for loadHomeTrain, always with first argument 1.
     * Index 0 sends "9999", the same call requestHomeData makes, so the default tab matches the
     * first load. An index outside 0..7 sends nothing.
     */
    private void requestDataByTab(int type) {
        switch (type) {
            case 0:
                presenter.loadHomeTrain(1, "9999");
                break;
            case 1:
                presenter.loadHomeTrain(1, "11111");
                break;
            case 2:
                presenter.loadHomeTrain(1, "12");
                break;
            case 3:
                presenter.loadHomeTrain(1, "2");
                break;
            case 4:
                presenter.loadHomeTrain(1, "31");
                break;
            case 5:
                presenter.loadHomeTrain(1, "1");
                break;
            case 6:
                presenter.loadHomeTrain(1, "9");
                break;
            case 7:
                presenter.loadHomeTrain(1, "10");
                break;
            default:
                break;
        }
    }


    /**
     * Opens a single-select gallery without a camera tile and without preview. Images of at least
     * 100 KB are compressed at quality 40, and only a non-empty compress path is submitted.
     */
    private void openGalleryPicker() {
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(ImageEngineFactory.create())
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(false)
                .isPreviewImage(false)
                .imageSpanCount(4)
                .isCompress(true)//是否压缩
                .minimumCompressSize(100)//小于100kb的图片不压缩
                .compressQuality(40)//压缩质量
                .isCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // 结果回调
                        for (LocalMedia media : result) {
                            LogUtils.logInfo(TAG, "是否压缩:" + media.isCompressed());
                            LogUtils.logInfo(TAG, "压缩:" + media.getCompressPath());
                            LogUtils.logInfo(TAG, "原图:" + media.getPath());
                            LogUtils.logInfo(TAG, "是否裁剪:" + media.isCut());
                            LogUtils.logInfo(TAG, "裁剪:" + media.getCutPath());
                            LogUtils.logInfo(TAG, "是否开启原图:" + media.isOriginal());
                            LogUtils.logInfo(TAG, "原图路径:" + media.getOriginalPath());
                            LogUtils.logInfo(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                            LogUtils.logInfo(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                            LogUtils.logInfo(TAG, "Size: " + media.getSize());
                        }

                        // If the first item has no compress path, nothing is stored or submitted,
                        // so the pick has no visible effect.
                        if (!TextUtils.isEmpty(result.get(0).getCompressPath())) {
                            galleryCompressPath = result.get(0).getCompressPath();
                            // The compressed local path, not the original, is what the presenter
                            // uploads.
                            presenter.submitFeedback(galleryCompressPath);
                            LogUtils.logInfo("打开图库压缩后路径==================", result.get(0).getCompressPath());

                        }

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_page_life_fragment;
    }


    /**
     * Order matters: the presenter must exist before requestHomeData and before any list item
     * click, since all of them call into it.
     */
    @Override
    protected void initView(View view) {
        // 初始化
        EventBusUtils.register(this);
        presenter = new HomePresenter();
        presenter.attachView(this, getActivity());
        requestHomeData();
        initTabs();
        initHorizontalTrainList();
        initRecommendList();
        initVerticalTrainList();
    }

    /**
     * Horizontal list of the user's own trainings shown in homeRecyclerOne.
     */
    private void initHorizontalTrainList() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        homeRecyclerOne.setLayoutManager(manager);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        // Error and loading views return null, so only the empty layout is ever shown; it appears
        // on the setState(2) path taken when a reply has no data.
        horizontalTrainAdapter = new HelperStateRecyclerViewAdapter<HomeMyTrainBean.DataBean>(getActivity(), R.layout.item_home_my_train_horizontal_layout) {
            @Override
            public View getErrorView(ViewGroup parent) {
                return null;
            }

            @Override
            public View getEmptyView(ViewGroup parent) {
                return mLInflater.inflate(R.layout.common_empty_layout, parent, false);
            }

            @Override
            public View getLoadingView(ViewGroup parent) {
                return null;
            }

            @Override
            protected void HelperBindData(HelperRecyclerViewHolder holder, int position, HomeMyTrainBean.DataBean item) {
                // Image URL is the fixed host prefix plus plan_image when is_vip is 0, otherwise
                // plus collection_image; for example, is_vip 0 with plan_image "a.jpg" gives
                // prefix + "a.jpg".
                holder.setImageUrl(R.id.train_img, item.getIs_vip() == 0 ? "http://www.yoga-app.example/" + item.getPlan_image() : "http://www.yoga-app.example/" + item.getCollection_image());
                holder.setText(R.id.my_train_name, item.getName());
                // is_plan_finish 0 shows the in-progress text and background; any other value
                // shows the finished ones.
                holder.setText(R.id.home_train_status, item.getIs_plan_finish() == 0 ? "进行中" : "已完成");
                holder.setBackgroundColorRes(R.id.home_train_status, item.getIs_plan_finish() == 0 ? R.mipmap.home_plan_doing : R.mipmap.home_plan_done);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click first calls addFavorite with the item id, then copies the fields
                        // into the ListBean type the detail screens take. Duration is turned into
                        // a String, and the image is the bare path without the host prefix.
                        presenter.addFavorite(item.getId());
                        FaceYogaHallBean.DataBean.ListBean bean = new FaceYogaHallBean.DataBean.ListBean();
                        bean.setName(item.getName());
                        bean.setDuration(String.valueOf(item.getDuration()));
                        bean.setCollection(item.getCollection());
                        bean.setStudy_num(item.getStudy_num());
                        bean.setSuggest(item.getSuggest());
                        bean.setShare_image(item.getShare_image());
                        bean.setEffect(item.getEffect());
                        bean.setId(item.getId());
                        bean.setTrain_collection_id(item.getTrain_collection_id());
                        bean.setVideo_url(item.getVideo_url());
                        bean.setIs_vip(item.getIs_vip());
                        bean.setImage(item.getIs_vip() == 0 ? item.getPlan_image() : item.getCollection_image());
                        // Items in this list always open the plan details screen, whatever their
                        // is_vip value.
                        FaceYogaHallPlanDetailsActivity.start(getActivity(), bean, item.getType(), "应用内训练支付");

                    }
                });
            }
        };
        homeRecyclerOne.setAdapter(horizontalTrainAdapter);
    }

    /**
     * Vertical list in homeRecyclerThree whose contents are replaced each time a tab reply
     * arrives.
     */
    private void initVerticalTrainList() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        homeRecyclerThree.setLayoutManager(manager);
        manager.setOrientation(RecyclerView.VERTICAL);
        verticalTrainAdapter = new HelperStateRecyclerViewAdapter<HomeMyTrainBean.DataBean>(getActivity(), R.layout.item_home_plan_layout) {
            @Override
            public View getErrorView(ViewGroup parent) {
                return null;
            }

            @Override
            public View getEmptyView(ViewGroup parent) {
                return mLInflater.inflate(R.layout.common_empty_layout, parent, false);
            }

            @Override
            public View getLoadingView(ViewGroup parent) {
                return null;
            }

            @Override
            protected void HelperBindData(HelperRecyclerViewHolder holder, int position, HomeMyTrainBean.DataBean item) {
                // Same is_vip image rule as the horizontal list: 0 uses plan_image, anything else
                // uses collection_image.
                holder.setImageUrl(R.id.face_plan_img, item.getIs_vip() == 0 ? "http://www.yoga-app.example/" + item.getPlan_image() : "http://www.yoga-app.example/" + item.getCollection_image());
                holder.setText(R.id.face_plan_title, item.getName());
                // Counts are shown as the number followed by a fixed suffix label, for example 12
                // becomes "12" plus the suffix.
                holder.setText(R.id.face_plan_study_num, item.getStudy_num() + "人在练");
                holder.setText(R.id.face_plan_lesson_num, item.getCollection() + "节课");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same copy into ListBean as the horizontal list, but these items always
                        // open the course details screen.
                        presenter.addFavorite(item.getId());
                        FaceYogaHallBean.DataBean.ListBean bean = new FaceYogaHallBean.DataBean.ListBean();
                        bean.setName(item.getName());
                        bean.setDuration(String.valueOf(item.getDuration()));
                        bean.setCollection(item.getCollection());
                        bean.setStudy_num(item.getStudy_num());
                        bean.setSuggest(item.getSuggest());
                        bean.setShare_image(item.getShare_image());
                        bean.setEffect(item.getEffect());
                        bean.setId(item.getId());
                        bean.setTrain_collection_id(item.getTrain_collection_id());
                        bean.setVideo_url(item.getVideo_url());
                        bean.setIs_vip(item.getIs_vip());
                        bean.setImage(item.getIs_vip() == 0 ? item.getPlan_image() : item.getCollection_image());
                        FaceYogaHallDetailsActivity.start(getActivity(), bean, item.getType(), "应用内课程支付");
                    }
                });
            }
        };
        homeRecyclerThree.setAdapter(verticalTrainAdapter);
    }

    /**
     * Each recommendation row holds its own nested vertical RecyclerView. Every bind gives it a
     * new layout manager and adapter, so a recycled row never keeps the previous row's items.
     */
    private void initRecommendList() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        homeRecyclerTwo.setLayoutManager(manager);
        manager.setOrientation(RecyclerView.VERTICAL);
        recommendAdapter = new HelperStateRecyclerViewAdapter<HomeRecommendBean.DataBean>(getActivity(), R.layout.item_home_recommend_layout) {
            @Override
            public View getErrorView(ViewGroup parent) {
                return null;
            }

            @Override
            public View getEmptyView(ViewGroup parent) {
                return mLInflater.inflate(R.layout.common_empty_layout, parent, false);
            }

            @Override
            public View getLoadingView(ViewGroup parent) {
                return null;
            }

            @Override
            protected void HelperBindData(HelperRecyclerViewHolder holder, int position, HomeRecommendBean.DataBean item) {
                holder.setImageUrl(R.id.home_title_img, "http://www.yoga-app.example/" + item.getTitle_image());
                holder.setText(R.id.home_title, item.getName());
                // The row's own "more" link opens the full recommendation list for that row's id
                // and name.
                holder.setOnClickListener(R.id.home_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HomeRecommendActivity.start(getActivity(), item.getId(),item.getName());
                    }
                });
                RecyclerView recyclerView = holder.getView(R.id.home_item_recycler);
                LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                recyclerView.setLayoutManager(manager);
                manager.setOrientation(RecyclerView.VERTICAL);
                collectionVipAdapter = new HelperRecyclerViewAdapter<HomeRecommendBean.DataBean.CollectionVipListBean>(getActivity(), R.layout.item_home_plan_layout) {
                    @Override
                    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, HomeRecommendBean.DataBean.CollectionVipListBean bean) {
                        holder.setImageUrl(R.id.face_plan_img, bean.getIs_vip() == 0 ? "http://www.yoga-app.example/" + bean.getPlan_image() : "http://www.yoga-app.example/" + bean.getCollection_image());
                        // The badge is shown only for items with is_vip 0.
                        holder.setVisible(R.id.img_hall_top_ic_two, bean.getIs_vip() == 0 );
                        holder.setText(R.id.face_plan_title, bean.getName());
                        holder.setText(R.id.face_plan_study_num, bean.getStudy_num() + "人在练");
                        holder.setText(R.id.face_plan_lesson_num, bean.getCollection() + "节课");
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // addFavorite runs before navigation; the target screen then
                                // depends on is_vip, as the comment below says.
                                presenter.addFavorite(bean.getId());
                                FaceYogaHallBean.DataBean.ListBean plantBean = new FaceYogaHallBean.DataBean.ListBean();
                                plantBean.setName(bean.getName());
                                plantBean.setDuration(String.valueOf(bean.getDuration()));
                                plantBean.setCollection(bean.getCollection());
                                plantBean.setStudy_num(bean.getStudy_num());
                                plantBean.setSuggest(bean.getSuggest());
                                plantBean.setShare_image(bean.getShare_image());
                                plantBean.setEffect(bean.getEffect());
                                plantBean.setId(bean.getId());
                                plantBean.setTrain_collection_id(bean.getTrain_collection_id());
                                plantBean.setVideo_url(bean.getVideo_url());
                                plantBean.setIs_vip(bean.getIs_vip());
                                plantBean.setImage(bean.getIs_vip() == 0 ? bean.getPlan_image() : bean.getCollection_image());

                                // VIP items open the course details, the others the plan details
                                if (bean.getIs_vip() == 1) {
                                    FaceYogaHallDetailsActivity.start(getActivity(), plantBean, bean.getType(), "应用内课程支付");

                                } else {
                                    FaceYogaHallPlanDetailsActivity.start(getActivity(), plantBean, bean.getType(), "应用内训练支付");

                                }
                            }
                        });
                    }
                };
                // Inner items come from the row's collection_vip_list and are set before the
                // adapter is attached.
                collectionVipAdapter.setListAll(item.getCollection_vip_list());
                recyclerView.setAdapter(collectionVipAdapter);
            }
        };
        homeRecyclerTwo.setAdapter(recommendAdapter);
    }

    /**
     * Issues all home requests at once without waiting for any reply, so the show* callbacks may
     * run in any order. It runs from initView, from event 77 and whenever the fragment is
     * unhidden; it always reloads type "9999" regardless of the selected tab.
     */
    private void requestHomeData() {
        presenter.loadUserInfo();
        presenter.loadFaceNum();
        presenter.loadSettingSwitch();
        presenter.loadFaceHistory();
        presenter.loadBanners();
        presenter.loadTrainList(0, "my");
        presenter.loadHomeTrain(1, "9999");
        presenter.loadRecommend();
    }

    /**
     * Each tab's tag holds its index for requestDataByTab.
     */
    private void initTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            XTabLayout.Tab tab = homeTabLayout.newTab();
            tab.setText(tabTitles[i]);
            tab.setTag(i);
            homeTabLayout.addTab(tab);
        }
        // Tab 0 is selected before the listener is added, so this selection triggers no request;
        // the first load comes from requestHomeData.
        Objects.requireNonNull(homeTabLayout.getTabAt(0)).select();
        homeTabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // A tab with no tag is ignored. Reselecting the current tab does nothing because
                // onTabReselected is empty.
                if (tab.getTag() != null) {
                    requestDataByTab((Integer) tab.getTag());
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void showFaceNum(FaceNumBean faceNumBean) {
        // A null data object leaves userPhotoNum at its previous value, -1 if never set.
        if (faceNumBean.getData() != null) {
            userPhotoNum = faceNumBean.getData().getUserPhotoNum();
        }
    }

    @Override
    public void showFaceNumPosted(BaseResponse baseResponse) {

    }


    @Override
    public void showBanner(BannerBean bannerBean) {
        // The three labels are set only when the banner list is non-empty; the list items
        // themselves are not bound to homeBanner here.
        if (bannerBean.getData() != null && bannerBean.getData().getList().size() > 0) {
            bannerScore.setText(bannerBean.getData().getMsgX());
            bannerTitle.setText(bannerBean.getData().getBannerTitle());
            bannerBtn.setText(bannerBean.getData().getBannerTitleBtn());
        }
    }

    @Override
    public void showCommon(CommonBean commonBean) {
        // A non-empty URL is saved as a relative path under "imgUrl" and opened in the face
        // analysis screen with the host prefix. getData() is expected to be non-null.
        if (!TextUtils.isEmpty(commonBean.getData().getUrl())) {
            String url = commonBean.getData().getUrl();
            SpUtils.create().put("imgUrl", url);
            FaceAnalyzingActivity.launch(getActivity(), "http://www.yoga-app.example/" + commonBean.getData().getUrl());
            SpUtils spUtils = SpUtils.create();
            spUtils.put("imgUrl", url);
            LogUtils.logVerbose("url", spUtils);
        }
    }

    @Override
    public void showFaceYogaHall(FaceYogaHallBean faceYogaHallBean) {

    }

    @Override
    public void showCountDate(CountDateBean countDateBean) {

    }

    @Override
    public void showCountDayData(CountDayDataBean countDayDataBean) {

    }

    @Override
    public void showCountAll(CountAllBean countAllBean) {

    }

    @Override
    public void showHomeMyTrain(HomeMyTrainBean homeMyTrainBean) {

    }

    @Override
    public void showFaceHistoryDeleted(BaseResponse baseResponse) {

    }

    @Override
    public void showHomeMyTrainByType(HomeMyTrainBean homeMyTrainBean) {
        // The list is cleared first so that an empty reply for the new tab shows the empty view
        // rather than the previous tab's items.
        verticalTrainAdapter.clear();
        if (homeMyTrainBean.getData() != null && homeMyTrainBean.getData().size() > 0) {
            verticalTrainAdapter.setListAll(homeMyTrainBean.getData());
        } else {
            verticalTrainAdapter.setState(2);
        }
    }

    @Override
    public void showHomeMyTrainByDate(HomeMyTrainBean homeMyTrainBean) {
        // Unlike the tab list, this list is not cleared first; empty data only switches the
        // adapter to the empty state.
        if (homeMyTrainBean.getData() != null && homeMyTrainBean.getData().size() > 0) {
            horizontalTrainAdapter.setListAll(homeMyTrainBean.getData());
        } else {
            horizontalTrainAdapter.setState(2);
        }
    }

    @Override
    public void showHomeRecommend(HomeRecommendBean homeRecommendBean) {
        if (homeRecommendBean.getData() != null && homeRecommendBean.getData().size() > 0) {
            // Empty or missing data switches the recommendation list to its empty state.
            recommendAdapter.setListAll(homeRecommendBean.getData());
        } else {
            recommendAdapter.setState(2);
        }
    }

    @Override
    public void showHomeRecommendAll(HomeRecommendAllBean homeRecommendAllBean) {

    }

    @Override
    public void showSettingSwitch(SettingSwitchBean settingSwitchBean) {
        // getData() is used without a null check. The member flag read below is whatever it holds
        // when this reply arrives; loadUserInfo is issued first, but nothing waits for its reply.
        homeTitle.setText(settingSwitchBean.getData().getIndexContent());
        isActiveEnd = settingSwitchBean.getData().getIsActiveEnd();
        SpUtils.create().put("isActiveEnd", isActiveEnd);
        // Members see a static image loaded with Glide from the host prefix plus getFirstVipImg
        // and the animation is cancelled; others see the animated icon playing. The lifecycle
        // hooks only touch the animation while it is visible.
        if (TextUtils.equals("1", BaseActivity.getMember())) {
            homeImg.setVisibility(View.VISIBLE);
            homeLottieImg.setVisibility(View.GONE);
            homeLottieImg.cancelAnimation();
            Glide.with(getActivity()).load("http://www.yoga-app.example/" + settingSwitchBean.getData().getFirstVipImg()).into(homeImg);
        } else {
            homeImg.setVisibility(View.GONE);
            homeLottieImg.setVisibility(View.VISIBLE);
            homeLottieImg.playAnimation();
        }

    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        // The level is mapped to the shared flag: for example ismember 2 gives "1", while 0 or 1
        // gives "0". A null data object leaves the flag unchanged.
        if (userInfoBean.getData() != null) {
            memberLevel = userInfoBean.getData().getIsmember();
            LogUtils.logInfo("onUpdateUserInfoSuccess", BaseActivity.getMember());
            if (memberLevel > 1) {
                BaseActivity.setMember("1");
            } else {
                BaseActivity.setMember("0");
            }
        }
    }

    /**
     * Builds a bottom-anchored confirm popup with a custom layout that can be dragged but not
     * dismissed by tapping outside. maxWidth 10000 leaves its width effectively uncapped.
     */
    private void showUploadChoice() {
        XPopup.Builder popup = new XPopup.Builder(getActivity());
        popup.enableDrag(true);
        popup.maxWidth(10000);
        popup.dismissOnTouchOutside(false);
        popup.popupPosition(PopupPosition.Bottom);
        popup.popupAnimation(PopupAnimation.TranslateFromBottom);
        popup.setPopupCallback(new SimpleCallback() {
            @Override
            public void onCreated(BasePopupView popupView) {
                // Tapping the content text, a single space, dismisses the popup without starting
                // either picker.
                confirmPopup.getContentTextView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmPopup.dismiss();
                    }
                });
            }
        });
        // In XPopup's asConfirm, the third string labels the cancel button, whose listener runs
        // openCameraPicker, and the fourth labels the confirm button, whose listener runs
        // openGalleryPicker. Passing false keeps the cancel button visible.
        confirmPopup = popup.asConfirm("请选择上传方式",
                " ",
                "打开相机",
                "从相册选择",

                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        openGalleryPicker();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        openCameraPicker();
                    }
                }, false, R.layout.confirm_popup_layout);
        confirmPopup.show();
    }

    /**
     * Opens the camera with the same compression settings as the gallery; only a non-empty
     * compress path of the first result is stored and submitted.
     */
    private void openCameraPicker() {
        PictureSelector.create(getActivity())
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(ImageEngineFactory.create())
                .isCameraAroundState(true)
                .isCompress(true)
                .minimumCompressSize(100)//小于100kb的图片不压缩
                .compressQuality(40)//压缩质量
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // 结果回调
                        for (LocalMedia media : result) {
                            LogUtils.logInfo(TAG, "是否压缩:" + media.isCompressed());
                            LogUtils.logInfo(TAG, "压缩:" + media.getCompressPath());
                            LogUtils.logInfo(TAG, "原图:" + media.getPath());
                            LogUtils.logInfo(TAG, "是否裁剪:" + media.isCut());
                            LogUtils.logInfo(TAG, "裁剪:" + media.getCutPath());
                            LogUtils.logInfo(TAG, "是否开启原图:" + media.isOriginal());
                            LogUtils.logInfo(TAG, "原图路径:" + media.getOriginalPath());
                            LogUtils.logInfo(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                            LogUtils.logInfo(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                            LogUtils.logInfo(TAG, "Size: " + media.getSize());
                        }

                        if (!TextUtils.isEmpty(result.get(0).getCompressPath())) {
                            cameraCompressPath = result.get(0).getCompressPath();
                            presenter.submitFeedback(cameraCompressPath);
                            LogUtils.logInfo("拍照压缩==================", result.get(0).getCompressPath());
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getCode() == 77) {
            requestHomeData();
            LogUtils.logInfo("HomePage1Fragment","requestData+++++++onMessageEvent");
        }
        if (event.getCode() == 7){
            presenter.loadTrainList(0, "my");
            LogUtils.logInfo("HomePage1Fragment","getHomeMyTrain+++++++onMessageEvent");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        homeBanner.startAutoPlay();
        StatsUtils.startPageByName(HomePageFragment.class.getName());
        if (homeLottieImg.getVisibility() == View.VISIBLE) {
            homeLottieImg.playAnimation();
            LogUtils.logInfo("onResume", "homeLottieImg-----------可见播放");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        homeBanner.stopAutoPlay();
        StatsUtils.endPageByName(HomePageFragment.class.getName());
        if (getActivity() != null) {
            if (homeLottieImg.getVisibility() == View.VISIBLE) {
                homeLottieImg.pauseAnimation();
                LogUtils.logInfo("onPause", "homeLottieImg-----------可见暂停播放");
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        if (getActivity() != null) {
            if (homeLottieImg != null && homeLottieImg.getVisibility() == View.VISIBLE) {
                homeLottieImg.cancelAnimation();
                LogUtils.logInfo("onDestroy", "homeLottieImg-----------可见取消播放");
            }
            LogUtils.logInfo("onDestroy", "onDestroy");

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            requestHomeData();
            if (homeLottieImg.getVisibility() == View.VISIBLE) {
                homeLottieImg.playAnimation();
                LogUtils.logInfo("onHiddenChanged", "homeLottieImg-----------可见显示播放");
            }
            LogUtils.logInfo("onHiddenChanged", "FaceYogaFragment-----------可见");
        } else {
            if (homeLottieImg.getVisibility() == View.VISIBLE) {
                homeLottieImg.cancelAnimation();
                LogUtils.logInfo("onHiddenChanged", "homeLottieImg-----------不可见但显示停止播放");
            }
        }
    }
}
