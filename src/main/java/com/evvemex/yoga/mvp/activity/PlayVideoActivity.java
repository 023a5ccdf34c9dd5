/*
 * Plays a lesson video chosen from a list passed in the launching Intent, with next, previous,
 * list and action-tip controls on a LessonVideoPlayer. initView reads the list and starting index,
 * plays that item and fills a slide-in RecyclerView. Each later switch goes through playVideoAt or
 * a list row click, and both rewrite currentIndex and reload the player. Access is gated by
 * isMember and canSeeNum, which start at -1 and change only when MinePresenter answers through
 * showUserTrainNum and showSettingSwitch. Those loads run at startup and again when an EventBus
 * message with code 77 arrives, so the registration in initView is matched by the unregister in
 * onDestroy.
 */
package com.evvemex.yoga.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.example.zhouwei.library.CustomPopWindow;
import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseMvpActivity;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.view.ProfileView;
import com.evvemex.yoga.presenter.MinePresenter;
import com.evvemex.yoga.util.EventBusUtils;
import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.util.SpUtils;
import com.evvemex.yoga.util.StatsUtils;
import com.evvemex.yoga.mvp.bean.AlBean;
import com.evvemex.yoga.mvp.bean.DefaultPayBean;
import com.evvemex.yoga.mvp.bean.FaceYogaHallDetailsBean;
import com.evvemex.yoga.mvp.bean.PlanBean;
import com.evvemex.yoga.mvp.bean.SettingSwitchBean;
import com.evvemex.yoga.mvp.bean.UserInfoBean;
import com.evvemex.yoga.mvp.bean.UserTrainNumBean;
import com.evvemex.yoga.mvp.bean.WeChatBean;
import com.evvemex.yoga.widget.LessonVideoPlayer;
import com.evvemex.yoga.widget.MessageEvent;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayVideoActivity extends BaseMvpActivity<MinePresenter> implements CancelAdapt, ProfileView {

    @BindView(R.id.play_video)
    LessonVideoPlayer playVideo;
    @BindView(R.id.video_message)
    View videoMessage;

    @BindView(R.id.video_list)
    View videoList;

    @BindView(R.id.video_recycler)
    RecyclerView videoRecycler;
    @BindView(R.id.video_view)
    View videoView;

    /**
     * initView and playVideoAt rewrite the fields from here to position together for the item now
     * playing; a list row click updates only currentIndex and action.
     */
    private String videoUrl = "";
    /**
     * Text shown in the bubble popup opened by actionButton.
     */
    private String action = "";
    private String videoName = "";
    /**
     * Lesson number taken from the item and used in the title label; it is not an index into
     * videoItems.
     */
    private int position = -1;

    /**
     * Read from the Intent and also written to SpUtils under the same key.
     */
    private int collectionId = -1;
    private String imageUrl = "";
    private List<FaceYogaHallDetailsBean.DataBean.ListBean> videoItems = new ArrayList<>();
    /**
     * Index into videoItems of the item being played; -1 until the Intent supplies one, and set
     * back to -1 in onDestroy.
     */
    private int currentIndex = -1;
    private HelperRecyclerViewAdapter adapter;

    /**
     * Read from the Intent and only logged in this class.
     */
    private int videoType = 0;
    /**
     * Last popup opened by actionButton. The delayed dismiss reads this field, so it closes
     * whichever popup is stored here when the 2000 ms delay ends.
     */
    private CustomPopWindow popupWindow;

    /**
     * Number of leading items a non-member may play, set by showSettingSwitch. While it is still
     * -1, every non-member request for index 0 or above opens the member center, because -1 is
     * below index + 1.
     */
    private int canSeeNum = -1;
    /**
     * Set by showUserTrainNum; only values above 1 take the unrestricted branch, so -1, 0 and 1
     * all fall under the canSeeNum limit.
     */
    private int isMember = -1;//当前用户是否为会员

    /**
     * Read from the Intent; picks the argument for NewMemberCenterActivity.start, which is 2 when
     * this is 0 and 3 otherwise.
     */
    private int isVip = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_video;
    }

    @Override
    public void initView() {
        // Registered before the loads start so that code-77 events can refresh the access data;
        // onDestroy unregisters.
        EventBusUtils.register(this);
        presenter = new MinePresenter();
        // The view is attached before initPresenterData runs, because the loads it starts answer
        // through this ProfileView.
        presenter.attachView(this, this);
        initPresenterData();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Jzvd.setVideoImageDisplayType(0);
        if (getIntent() != null) {
            videoType = getIntent().getIntExtra("videoType", videoType);
            isVip = getIntent().getIntExtra("isVip", isVip);
            LogUtils.logInfo("getIntent()", "videoType" + videoType);
            currentIndex = getIntent().getIntExtra("position", currentIndex);
            collectionId = getIntent().getIntExtra("collectionId", collectionId);
            SpUtils.create().put("collectionId", collectionId);
            // Unchecked cast of the Serializable list put in by start. If it is null the player
            // stays empty, but bindListeners still runs below.
            videoItems = (List<FaceYogaHallDetailsBean.DataBean.ListBean>) getIntent().getSerializableExtra("bean");
            if (videoItems != null) {
                // Requires the position extra to be a valid index into the list, because this path
                // does no wrap-around as playVideoAt does; paths get the fixed media host prefix.
                videoUrl = "http://media.example/" + videoItems.get(currentIndex).getVideo_url();
                imageUrl = "http://media.example/" + videoItems.get(currentIndex).getImage();
                videoName = videoItems.get(currentIndex).getName();

                action = videoItems.get(currentIndex).getAction();
                position = videoItems.get(currentIndex).getPosition();
                videoName = videoItems.get(currentIndex).getName();

                // The first item starts with next shown and previous INVISIBLE, which keeps its
                // layout space; this class does not change these visibilities again.
                playVideo.fullscreenButton.setVisibility(View.GONE);
                playVideo.nextButton.setVisibility(View.VISIBLE);
                playVideo.previousButton.setVisibility(View.INVISIBLE);


                // The title is the lesson-number label, a tab, then the name; for example,
                // position 3 gives 第3节 followed by a tab and the name.
                playVideo.titleTextView.setText("第" + position + "节\t" + videoName);
                playVideo.actionTextView.setText(videoItems.get(currentIndex).getAction());
                playVideo.setUp(videoUrl, "第" + position + "节\t" + videoName, 1);
                playVideo.startVideo();
                Glide.with(PlayVideoActivity.this).load(imageUrl).into(playVideo.posterImageView);
                // setupVideoList creates adapter, so it has to run before setListAll.
                setupVideoList();
                adapter.setListAll(videoItems);
            }
        }

        bindListeners();

    }

    private void bindListeners() {
        // Tapping the backdrop view shown with the list closes the list after 500 ms.
        videoView.setOnClickListener(v -> videoRecycler.postDelayed(this::hideVideoList, 500));
        // 下一个
        playVideo.nextButton.setOnClickListener(v -> playVideoAt(++currentIndex));
        // 上一个
        playVideo.previousButton.setOnClickListener(v -> playVideoAt(--currentIndex));
        // Releases every Jzvd player before closing, so playback stops together with the screen.
        playVideo.backButton.setOnClickListener(v -> {
            Jzvd.releaseAllVideos();
            finish();
        });
        // 详细信息
        playVideo.actionButton.setOnClickListener(v -> {
            // Each tap builds a fresh focusable, outside-touchable bubble filled with the current
            // action text.
            View popupLayout = LayoutInflater.from(PlayVideoActivity.this).inflate(R.layout.bubble_popup_layout, null);
            TextView tv = popupLayout.findViewById(R.id.bubble_text);
            tv.setText(action);
            CustomPopWindow.PopupWindowBuilder builder = new CustomPopWindow.PopupWindowBuilder(PlayVideoActivity.this);
            builder.setView(popupLayout);
            builder.setFocusable(true);
            builder.setOutsideTouchable(true);
            CustomPopWindow popup = builder.create();
            // Offsets in pixels from the action button's bottom-left corner: 450 to the left and
            // 30 down.
            int dX=-450;
            int dY=30;
            popup.showAsDropDown(playVideo.actionButton, dX, dY);
            popupWindow = popup;
            // Closes the bubble after 2000 ms through a Handler on the thread that ran the click.
            new Handler().postDelayed(() -> popupWindow.dissmiss(), 2000);
        });
        playVideo.listButton.setOnClickListener(v -> {
            showVideoList();
        });
        playVideo.setOnProgressPercentChange(new LessonVideoPlayer.OnProgressPercentChange() {
            @Override
            public void onProgressPercentChange(SeekBar seekBar, int progress, boolean fromUser) {
                // Reaching 100 percent advances to the next item. The pre-increment writes the new
                // index into the field before playVideoAt reads it.
                if (progress == 100)
                    playVideoAt(++currentIndex);
                LogUtils.logVerbose("progress=========", progress);
            }
        });
    }

    /**
     * Slides the list in from the right and shows the backdrop that closes it when tapped.
     */
    private void showVideoList() {
        AnimationSet show = (AnimationSet) AnimationUtils.loadAnimation(PlayVideoActivity.this, R.anim.slide_in_right);
        videoRecycler.startAnimation(show);
        videoRecycler.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.VISIBLE);
    }


    /**
     * Loads and starts the item at the given index, which callers have already written to the
     * field with ++ or --. For members (isMember above 1) the index wraps: -1 becomes the last
     * index and size becomes 0. For example, with 5 items, next on index 4 gives 5 and plays index
     * 0. Non-members first have to pass the canSeeNum limit.
     */
    private void playVideoAt(int currentIndex) {
        if (isMember > 1) {
            if (currentIndex < 0) {
                // Both the parameter and the field are rewritten, so later next and previous taps
                // count from the wrapped index.
                this.currentIndex = currentIndex = videoItems.size() - 1;
            } else if (currentIndex > videoItems.size() - 1) {
                this.currentIndex = currentIndex = 0;
            }
            // reset clears the previous video's state, and startVideo runs after setUp so that it
            // plays the new URL.
            playVideo.reset();
            videoUrl = "http://media.example/" + videoItems.get(currentIndex).getVideo_url();
            imageUrl = "http://media.example/" + videoItems.get(currentIndex).getImage();
            videoName = videoItems.get(currentIndex).getName();
            action = videoItems.get(currentIndex).getAction();
            position = videoItems.get(currentIndex).getPosition();
            videoName = videoItems.get(currentIndex).getName();
            playVideo.titleTextView.setText("第" + position + "节\t" + videoName);
            playVideo.actionTextView.setText(videoItems.get(currentIndex).getAction());
            playVideo.setUp(videoUrl, "第" + position + "节\t" + videoName, 1);
            Glide.with(this).load(imageUrl).into(playVideo.posterImageView);
            playVideo.startVideo();
        } else {
            // 非会员超出可观看数量时跳转会员中心
            if (canSeeNum < (currentIndex+1)) {
                // Index i needs canSeeNum of at least i + 1. With canSeeNum 3, indexes 0 to 2 play
                // and index 3 opens the member center, leaving the current video untouched.
                NewMemberCenterActivity.start(PlayVideoActivity.this, isVip == 0 ? 2 : 3);
            } else {
                // Same wrap rule as the member branch.
                if (currentIndex < 0) {
                    this.currentIndex = currentIndex = videoItems.size() - 1;
                } else if (currentIndex > videoItems.size() - 1) {
                    this.currentIndex = currentIndex = 0;
                }
                playVideo.reset();
                videoUrl = "http://media.example/" + videoItems.get(currentIndex).getVideo_url();
                imageUrl = "http://media.example/" + videoItems.get(currentIndex).getImage();
                videoName = videoItems.get(currentIndex).getName();
                action = videoItems.get(currentIndex).getAction();
                position = videoItems.get(currentIndex).getPosition();
                videoName = videoItems.get(currentIndex).getName();
                playVideo.titleTextView.setText("第" + position + "节\t" + videoName);
                playVideo.actionTextView.setText(videoItems.get(currentIndex).getAction());
                playVideo.setUp(videoUrl, "第" + position + "节\t" + videoName, 1);
                Glide.with(this).load(imageUrl).into(playVideo.posterImageView);
                playVideo.startVideo();
            }
        }

    }

    /**
     * Builds a vertical list whose rows show the item image, lesson label and duration. Each row's
     * click applies the same access rule as playVideoAt, using the row's adapter position.
     */
    private void setupVideoList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        videoRecycler.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new HelperRecyclerViewAdapter<FaceYogaHallDetailsBean.DataBean.ListBean>(this, R.layout.item_video) {
            @Override
            protected void HelperBindData(HelperRecyclerViewHolder holder, int position, FaceYogaHallDetailsBean.DataBean.ListBean item) {
                holder.setImageUrl(R.id.image, "http://media.example/" + item.getImage());
                holder.setText(R.id.name, "第" + item.getPosition() + "节" + "\t" + item.getName());
                holder.setText(R.id.time, item.getDuration());
                // A new listener is set on every bind, so the captured position and item always
                // match the row's current content.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onClick(View v) {

                        // Plays straight from the item instead of going through playVideoAt, so
                        // the videoUrl, imageUrl, videoName and position fields keep their earlier
                        // values.
                        if (isMember > 1) {
                            playVideo.reset();
                            currentIndex = position;
                            action = item.getAction();
                            playVideo.titleTextView.setText("第" + item.getPosition() + "节" + "\t" + item.getName());
                            playVideo.actionTextView.setText(item.getAction());
                            playVideo.setUp("http://media.example/" + item.getVideo_url(), "第" + item.getPosition() + "节" + "\t" + item.getName(), 1);
                            Glide.with(PlayVideoActivity.this).load("http://media.example/" + item.getImage()).into(playVideo.posterImageView);
                            playVideo.startVideo();
                            // The list closes 500 ms after the new video starts.
                            videoRecycler.postDelayed(() -> hideVideoList(), 500);
                        } else {
                            // Here position is the adapter row index, so the limit matches
                            // playVideoAt: row 3 needs canSeeNum of at least 4.
                            if (canSeeNum < (position + 1)) {
                                NewMemberCenterActivity.start(PlayVideoActivity.this, isVip == 0 ? 2 : 3);
                            } else {
                                playVideo.reset();
                                currentIndex = position;
                                action = item.getAction();
                                playVideo.titleTextView.setText("第" + item.getPosition() + "节" + "\t" + item.getName());
                                playVideo.actionTextView.setText(item.getAction());
                                playVideo.setUp("http://media.example/" + item.getVideo_url(), "第" + item.getPosition() + "节" + "\t" + item.getName(), 1);
                                Glide.with(PlayVideoActivity.this).load("http://media.example/" + item.getImage()).into(playVideo.posterImageView);
                                playVideo.startVideo();
                                videoRecycler.postDelayed(() -> hideVideoList(), 500);
                            }
                        }

                    }
                });
            }
        };
        videoRecycler.setAdapter(adapter);
    }

    /**
     * Starts the slide-out animation, then sets the list and its backdrop to GONE right away.
     */
    private void hideVideoList() {
        AnimationSet hide2 = (AnimationSet) AnimationUtils.loadAnimation(PlayVideoActivity.this, R.anim.slide_out_right);
        videoRecycler.startAnimation(hide2);
        videoRecycler.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
    }

    /**
     * Launch point. Items must be Serializable at runtime for the cast, and position must index
     * into items, because initView reads it without a bounds check.
     */
    public static void start(Context context, int collectionId, int position, List<FaceYogaHallDetailsBean.DataBean.ListBean> items, int videoType, int isVip) {
        Intent starter = new Intent(context, PlayVideoActivity.class);
        starter.putExtra("bean", (Serializable) items);
        starter.putExtra("position", position);
        starter.putExtra("collectionId", collectionId);
        starter.putExtra("videoType", videoType);
        starter.putExtra("isVip", isVip);
        context.startActivity(starter);

    }


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onDestroy() {
        // Clears currentIndex, releases the players (any exception is only printed) and
        // unregisters from EventBus to match initView.
        super.onDestroy();
        currentIndex = -1;
        try {
            Jzvd.releaseAllVideos();
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBusUtils.unregister(this);

    }

    //接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only code 77 is handled; it reloads the member flag and the viewable count.
        if (event.getCode() == 77) {
            initPresenterData();
            LogUtils.logInfo("PlayVideoActivity", "onMessageEvent++++++++++++++++++++++");

        }
    }


    @Override
    public void onPause() {
        // Records the stats page end and releases all players. onResume does not restart playback,
        // so coming back shows a released player.
        super.onPause();
        StatsUtils.pausePage(this);
        StatsUtils.endPage(this);
        try {
            Jzvd.releaseAllVideos();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatsUtils.resumePage(this);
        StatsUtils.startPage(this);
    }

    @Override
    public void showTrainRecordDeleted(BaseResponse bean) {

    }

    @Override
    public void showUserInfo(UserInfoBean bean) {

    }

    @Override
    public void showTrainSettingSaved(BaseResponse bean) {

    }

    @Override
    public void showDefaultPay(DefaultPayBean bean) {

    }

    @Override
    public void showWeChat(WeChatBean bean) {

    }

    @Override
    public void showAlbum(AlBean bean) {

    }

    @Override
    public void showFaceYogaHallDetails(FaceYogaHallDetailsBean bean) {

    }

    @Override
    public void showTrainRecordPosted(BaseResponse bean) {

    }

    @Override
    public void showPlan(PlanBean bean) {

    }

    @Override
    public void showUserTrainNum(UserTrainNumBean bean) {
        // A response without data leaves isMember unchanged.
        if (bean.getData() != null)
            isMember = bean.getData().getIs_member();
    }

    @Override
    public void showSettingSwitch(SettingSwitchBean bean) {
        if (bean.getData() != null) {
            // Stored as the non-member limit that playVideoAt and row clicks compare with index +
            // 1.
            canSeeNum = bean.getData().getAndCanSeeNum();
        }

    }

    /**
     * The two loads answer through showUserTrainNum and showSettingSwitch; until they do, the -1
     * defaults apply.
     */
    private void initPresenterData() {
        presenter.loadTrainCount();
        presenter.loadSettingSwitch();
    }
}
