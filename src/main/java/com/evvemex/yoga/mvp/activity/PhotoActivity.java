/*
 * Shows the user's face photo records. A presenter loads the list, and showMagic puts the first
 * record in one large image, the latest in another, and all of them in a horizontal strip of
 * thumbnails. Tapping a thumbnail shows that record in the second large image and highlights it.
 * Tapping that image opens MagicSpaceSettingActivity with the selected index. The camera button
 * takes and compresses a new photo and hands its path to PhotoFinishActivity, and the list reloads
 * whenever an EventBus MessageEvent with code 2 arrives between initView and onDestroy.
 */
package com.evvemex.yoga.mvp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Outline;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseMvpActivity;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.view.MiscView;
import com.evvemex.yoga.presenter.MainPresenter;
import com.evvemex.yoga.util.EventBusUtils;
import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.util.StatsUtils;
import com.evvemex.yoga.mvp.bean.LoginBean;
import com.evvemex.yoga.mvp.bean.MagicBean;
import com.evvemex.yoga.mvp.bean.SettingBean;
import com.evvemex.yoga.mvp.bean.UpdateBean;
import com.evvemex.yoga.mvp.bean.WishBean;
import com.evvemex.yoga.widget.ImageEngineFactory;
import com.evvemex.yoga.widget.MessageEvent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 面部记录
 */
public class PhotoActivity extends BaseMvpActivity<MainPresenter> implements MiscView {

    @BindView(R.id.magic_first_img)
    SimpleDraweeView magicFirstImg;
    @BindView(R.id.magic_last_img)
    SimpleDraweeView magicLastImg;
    @BindView(R.id.magic_recycler)
    RecyclerView magicRecycler;
    @BindView(R.id.magic_tv)
    TextView magicTv;
    @BindView(R.id.last_time)
    TextView lastTime;
    @BindView(R.id.magic_space)
    ImageView magicSpace;
    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_middle_title)
    TextView commonMiddleTitle;
    /**
     * Replaced wholesale by the loaded list in showMagic, and the adapter receives the same list
     * through setListAll.
     */
    private List<MagicBean.DataBean.ListBean> magicList = new ArrayList<>();
    private HelperStateRecyclerViewAdapter adapter;
    /**
     * Index sent to MagicSpaceSettingActivity: -1 until records load, then the last index, then
     * whichever thumbnail was tapped.
     */
    private int selectedPosition = -1;
    /**
     * Index drawn highlighted in the strip, where -1 means none. showMagic does not set it, so
     * after a load no thumbnail is highlighted until one is tapped.
     */
    private int clickedPosition = -1;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PhotoActivity.class);
        activity.startActivity(intent);
    }

    private void initAdapter() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        magicRecycler.setLayoutManager(linearLayoutManager);
        // Records scroll sideways in list order, with index 0 at the start.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        adapter = new HelperStateRecyclerViewAdapter<MagicBean.DataBean.ListBean>(this, R.layout.item_magic) {


            @Override
            public View getEmptyView(ViewGroup parent) {
                // Layout used for the adapter's empty state.
                View inflate = mLInflater.inflate(R.layout.item_magic_footer, parent, false);

                return inflate;
            }

            // No error view or loading view is supplied for those states.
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
            protected void HelperBindData(HelperRecyclerViewHolder holder, int position, final MagicBean.DataBean.ListBean list) {

                // The thumbnail URL is the fixed media prefix followed by the record's face_image
                // value; the large images use the same form.
                holder.setImageUrl(R.id.magic_i, "http://media.example/" + list.getFace_image());

                SimpleDraweeView magicImg = holder.getView(R.id.magic_i);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        magicLastImg.setImageURI("http://media.example/" + list.getFace_image());
                        lastTime.setText(list.getCreatetime());
                        lastTime.setBackgroundResource(R.drawable.record_border);

                        // Two positions are kept: selectedPosition for the settings screen and
                        // clickedPosition for the highlight, which every rebind below compares
                        // against position.
                        selectedPosition = position;
                        clickedPosition = holder.getLayoutPosition();

                        // Rebinds every item rather than only the old and new ones, so one pass
                        // removes the previous highlight and draws the new one.
                        notifyDataSetChanged();
                    }
                });

                // Holders are recycled, so this branch must reset the scale to 1, or a view that
                // once showed the highlight would stay enlarged. Example: tap index 3, then index
                // 1, and index 3 rebinds here with scale 1 and the plain background.
                if (position != clickedPosition) {
                    holder.setBackgroundColorRes(R.id.item_bg, R.drawable.shape_magic_item);
                    magicImg.setScaleX(1f);
                    magicImg.setScaleY(1f);
                } else {

                    // The highlighted thumbnail is enlarged by 20% and clipped to a rounded
                    // rectangle with a corner radius of 50 pixels.
                    magicImg.setScaleX(1.2f);
                    magicImg.setScaleY(1.2f);

                    magicImg.setClipToOutline(true);
                    magicImg.setOutlineProvider(new ViewOutlineProvider() {
                        @Override
                        public void getOutline(View view, Outline outline) {
                            int curveRadius = 50;
                            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), curveRadius);
                        }
                    });

                    holder.setBackgroundColorRes(R.id.item_bg, R.drawable.shape_magic_item_bg);
                }
            }
        };
        magicRecycler.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    public void initView() {
        commonMiddleTitle.setText("面部记录");

        // Matched by the unregister call in onDestroy; while registered, onMessageEvent can
        // trigger reloads.
        EventBusUtils.register(this);

        mPresenter = new MainPresenter();
        mPresenter.attachView(this, this);

        // The loaded data comes back through showMagic.
        mPresenter.loadMagicList();

        initAdapter();

    }


    @Override
    public void showLoginState(LoginBean bean) {

    }

    @Override
    public void showWishPosted(BaseResponse bean) {

    }

    @Override
    public void showFeedback(BaseResponse bean) {

    }

    @Override
    public void showMagic(MagicBean bean) {

        // A null or empty list takes the else branch. Otherwise the first record fills the first
        // image, and the last record fills the date and the second image. Example: with 5 records,
        // index 0 goes on the left, index 4 on the right, and selectedPosition becomes 4.
        if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
            magicList = bean.getData().getList();

            selectedPosition = magicList.size() - 1;

            magicFirstImg.setImageURI("http://media.example/" + magicList.get(0).getFace_image());
            lastTime.setText(magicList.get(magicList.size() - 1).getCreatetime());
            lastTime.setBackgroundResource(R.drawable.record_border);
            magicLastImg.setImageURI("http://media.example/" + magicList.get(magicList.size() - 1).getFace_image());

            adapter.setListAll(magicList);

        } else {
            // Puts the adapter into its state 2 display and resets the header date to the
            // placeholder label and its style.
            adapter.setState(2);

            lastTime.setText("最近");
            lastTime.setBackgroundResource(R.drawable.record_date);
            magicFirstImg.setImageURI("");
            magicLastImg.setImageURI("");
        }

        // Shows the day count from the response, with "1" as the text when its string form is
        // empty.
        if (!TextUtils.isEmpty(String.valueOf(bean.getData().getDays()))) {
            magicTv.setText(bean.getData().getDays() + "");
        } else {
            magicTv.setText("1");
        }
    }

    @Override
    public void showUpdate(UpdateBean bean) {

    }

    @Override
    public void showWish(WishBean bean) {

    }

    @Override
    public void showShare(BaseResponse bean) {

    }


    @Override
    public void showSetting(SettingBean bean) {
        
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters so the bus stops delivering events to this destroyed activity.
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {


        // Only code 2 triggers a reload, and every other code posted on the bus is ignored here.
        // Delivery is on the main thread, so the presenter call and its UI updates start from
        // there.
        if (event.getCode() == 2) {
            mPresenter.loadMagicList();
            LogUtils.logInfo("PhotoFragment", "onMessageEvent++++++++++++++++++++++");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with resumePage and startPage in onResume for the page statistics.
        StatsUtils.pausePage(this);
        StatsUtils.endPage(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatsUtils.resumePage(this);
        StatsUtils.startPage(this);
    }


    @OnClick({R.id.magic_last_img, R.id.magic_space, R.id.common_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //面部空间设置记录
            case R.id.magic_last_img:
                // Passes selectedPosition as it stands, which is -1 if no records have loaded.
                MagicSpaceSettingActivity.start(PhotoActivity.this,selectedPosition);

                break;
            //打开相机
            case R.id.magic_space:
                openCameraPicker();
                break;
            case R.id.common_back:
                finish();
                break;
        }
    }

    // 打开相机
    private void openCameraPicker() {
        // Opens the camera directly for an image, with compression on, minimum compress size 100
        // and quality 80; the results arrive in the callback below.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(ImageEngineFactory.create())
                .isCameraAroundState(true)
                .isCompress(true)
                .minimumCompressSize(100)
                .compressQuality(80)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Logs the paths and flags of every returned item for debugging; only the
                        // first item is used after the loop.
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
                        // Only the first result is used, and an empty result list throws here.
                        String path = result.get(0).getCompressPath();
                        String realPath = result.get(0).getRealPath().toLowerCase();
                        // Moves on only when a compressed path exists. PhotoFinishActivity then
                        // gets the value 1 and the path, and this screen closes so that going back
                        // skips it. Without a compressed path the user stays here and nothing else
                        // happens.
                        if (!TextUtils.isEmpty(path)) {
                            PhotoFinishActivity.start(PhotoActivity.this, 1, path);
                            finish();

                        }


                        LogUtils.logInfo("CompressPath==================", path);
                        LogUtils.logInfo("Path==================", realPath);
                    }

                    // Cancelling the camera leaves the screen unchanged.
                    @Override
                    public void onCancel() {

                    }
                });
    }
}
