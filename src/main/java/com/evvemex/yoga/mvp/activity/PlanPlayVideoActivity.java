/*
 * Plays a plan's lesson videos one after another in a full-screen player, with a slide-in list for
 * jumping to any lesson. start() packs the lesson list, starting index, collection id, VIP state
 * and flag into the intent. initView reads them, plays the starting lesson and asks the presenter
 * for membership and viewing-allowance data, which come back through showUserTrainNum and
 * showSettingSwitch. The next and previous buttons, list taps and a progress of 100 all change the
 * lesson by resetting the player and rewriting the shared current-lesson fields from details. When
 * isVip is 0, a training record for the video being left is posted on the switch paths and again
 * on finish.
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

public class PlanPlayVideoActivity extends BaseMvpActivity<MinePresenter> implements ProfileView,
    CancelAdapt {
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
     * videoUrl, imageUrl, name, action, position and videoId describe the lesson now playing and
     * are rewritten together from details on every change; action is also the text the action
     * popup shows.
     */
    private String videoUrl = "";
    private String action = "";
    private String name = "";
    /**
     * Lesson number taken from the detail bean and shown in the title, not the index into details.
     */
    private int position = -1;
    private int collectionId = -1;
    private int videoId = -1;
    private String imageUrl = "";
    /**
     * Lesson list from the intent; index points into it and every switch reads the new lesson from
     * here.
     */
    private List<PlanBean.DataBean.DetailBean> details = new ArrayList<>();
    private CustomPopWindow popup;
    /**
     * List index of the playing lesson, -1 until the intent is read; next and previous change this
     * field before changeVideo checks or wraps the new value.
     */
    private int index = -1;
    private int videoType = 0;
    /**
     * How many lessons from the start of the list a non-member may watch; it stays -1 until
     * showSettingSwitch sets it, and while it is -1 every index of -1 or more counts as locked.
     */
    private int canSeeCount = -1;
    private HelperRecyclerViewAdapter adapter;
    /**
     * Values above 1 unlock every lesson; it stays -1 until showUserTrainNum sets it, so the
     * limited path applies until then.
     */
    private int isMember = -1;
    /**
     * From the intent; records are posted only when it is 0, and it picks mode 2 or 3 when the
     * member center opens.
     */
    private int isVip = -1;
    /**
     * Last percent the player reported, sent with each training record; starts at 1 before any
     * report.
     */
    private int progress = 1;
    /**
     * Set by the next button and cleared when a video reaches 100 while isVip is 0; the member
     * branch of changeVideo posts a record only while it is true.
     */
    private boolean userSwitched = false;
    /**
     * Passed unchanged from the intent into every training record.
     */
    private int flag = -1;

    @Override
    public void showAlbum(AlBean bean) {}

    @Override
    public void showPlan(PlanBean bean) {}

    @Override
    public void showWeChat(WeChatBean bean) {}

    @Override
    public void showUserInfo(UserInfoBean bean) {}

    /**
     * A response without data leaves isMember at its earlier value.
     */
    @Override
    public void showUserTrainNum(UserTrainNumBean bean) {
        if (bean.getData() != null) {
            isMember = bean.getData().getIs_member();
        }
    }

    @Override
    public void showDefaultPay(DefaultPayBean bean) {}

    @Override
    public void showFaceYogaHallDetails(FaceYogaHallDetailsBean bean) {}

    @Override
    public void showTrainRecordPosted(BaseResponse response) {

    }

    @Override
    public void showTrainRecordDeleted(BaseResponse response) {

    }

    @Override
    public void showSettingSwitch(SettingSwitchBean bean) {
        // A response without data leaves canSeeCount at its earlier value, -1 if nothing has
        // arrived yet.
        if (bean.getData() != null) {
            canSeeCount = bean.getData().getAndCanSeeNum();
        }
    }

    @Override
    public void showTrainSettingSaved(BaseResponse response) {}

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_video;
    }

    /**
     * Builds the lesson list; each row shows image, title and duration, and a tap plays that row
     * directly rather than through changeVideo, so no wrapping happens and userSwitched is not
     * consulted.
     */
    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        videoRecycler.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new HelperRecyclerViewAdapter<PlanBean.DataBean.DetailBean>(this, R.layout.layout_player_item) {
            @Override
            protected void HelperBindData(HelperRecyclerViewHolder holder, int position, PlanBean.DataBean.DetailBean detail) {
                holder.setImageUrl(R.id.video_image, "http://media.example/" + detail.getImage());
                holder.setText(R.id.name_number, "第" + detail.getPosition() + "节\t" + detail.getName());
                holder.setText(R.id.video_time, detail.getDuration());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onClick(View v) {
                        // Members above 1 may play any row; others only rows whose adapter
                        // position is below canSeeCount, e.g. with canSeeCount 3, rows 0 to 2 play
                        // and row 3 opens the member center.
                        if (isMember > 1) {
                            if (isVip == 0) {
                                // The record uses the videoId of the video still playing,
                                // together with its progress.
                                presenter.updateTrainRecord(collectionId, videoId, progress, flag);
                            }

                            playVideo.reset();
                            // The row's adapter position becomes the list index, so later next and
                            // previous taps continue from the tapped row.
                            index = position;
                            videoId = detail.getId();
                            action = detail.getAction();
                            playVideo.titleTextView.setText("第" + detail.getPosition() + "节\t" + detail.getName());
                            playVideo.actionTextView.setText(detail.getAction());
                            playVideo.setUp("http://media.example/" + detail.getVideo_url(), "第" + detail.getPosition() + "节\t" + detail.getName(), 1);
                            Glide.with(PlanPlayVideoActivity.this).load("http://media.example/" + detail.getImage()).into(playVideo.posterImageView);
                            playVideo.startVideo();
                            // Closes the list half a second after the chosen lesson starts.
                            videoRecycler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    hideVideoList();
                                }
                            }, 500);
                        } else {
                            if (canSeeCount < position + 1) {
                                // Opens the member center in mode 2 when isVip is 0, otherwise
                                // mode 3.
                                NewMemberCenterActivity.start(PlanPlayVideoActivity.this, isVip==0?2:3);
                            } else {
                                if (isVip == 0) {
                                    presenter.updateTrainRecord(collectionId, videoId, progress, flag);
                                }

                                playVideo.reset();
                                index = position;
                                videoId = detail.getId();
                                action = detail.getAction();
                                playVideo.titleTextView.setText("第" + detail.getPosition() + "节\t" + detail.getName());
                                playVideo.actionTextView.setText(detail.getAction());
                                playVideo.setUp("http://media.example/" + detail.getVideo_url(), "第" + detail.getPosition() + "节\t" + detail.getName(), 1);
                                Glide.with(PlanPlayVideoActivity.this).load("http://media.example/" + detail.getImage()).into(playVideo.posterImageView);
                                playVideo.startVideo();
                                videoRecycler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideVideoList();
                                    }
                                }, 500);
                            }
                        }

                    }
                });
            }
        };
        videoRecycler.setAdapter(adapter);
    }

    /**
     * The list is cast to Serializable, so the caller must pass a serializable list of
     * serializable beans; position is the list index to start at, and initView indexes details
     * with it directly.
     */
    public static void start(Context context, int collectionId, int position, List<PlanBean.DataBean.DetailBean> details, int videoType, int isVip, int flag) {
        Intent starter = new Intent(context, PlanPlayVideoActivity.class);
        starter.putExtra("bean", (Serializable) details);
        starter.putExtra("position", position);
        starter.putExtra("collectionId", collectionId);
        starter.putExtra("videoType", videoType);
        starter.putExtra("isVip", isVip);
        starter.putExtra("flag", flag);
        context.startActivity(starter);
    }


    @Override
    public void initView() {
        // Registers for EventBus here; onDestroy unregisters.
        EventBusUtils.register(this);
        presenter = new MinePresenter();
        presenter.attachView(this, this);
        // Runs before the intent is read; until its results arrive, isMember and canSeeCount stay
        // -1 and the limited rules apply.
        loadData();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Jzvd.setVideoImageDisplayType(0);
        if (getIntent() != null) {
            videoType = getIntent().getIntExtra("videoType", videoType);
            isVip = getIntent().getIntExtra("isVip", isVip);
            flag = getIntent().getIntExtra("flag", flag);
            LogUtils.logInfo("getIntent()", "videoType" + videoType);
            index = getIntent().getIntExtra("position", index);
            collectionId = getIntent().getIntExtra("collectionId", collectionId);
            // Stores the collection id through SpUtils under the key collectionId.
            SpUtils.create().put("collectionId", collectionId);
            details = (List<PlanBean.DataBean.DetailBean>) getIntent().getSerializableExtra("bean");
            // Without a lesson list nothing plays and the list is not built, though the listeners
            // are still set.
            if (details != null) {
                videoUrl = "http://media.example/" + details.get(index).getVideo_url();
                imageUrl = "http://media.example/" + details.get(index).getImage();
                name = details.get(index).getName();
                action = details.get(index).getAction();
                position = details.get(index).getPosition();
                videoId = details.get(index).getId();
                String videoName = details.get(index).getName();
                // Only the next button is shown; previous is invisible and fullscreen is gone.
                playVideo.fullscreenButton.setVisibility(View.GONE);
                playVideo.nextButton.setVisibility(View.VISIBLE);
                playVideo.previousButton.setVisibility(View.INVISIBLE);
                playVideo.titleTextView.setText("第" + position + "节\t" + name);
                playVideo.actionTextView.setText(details.get(index).getAction());
                playVideo.setUp(videoUrl, "第" + position + "节\t" + name, 1);
                playVideo.startVideo();
                Glide.with(this).load(imageUrl).into(playVideo.posterImageView);
                initRecycler();
                adapter.setListAll(details);
            }
        }
        setListeners();
    }

    /**
     * Both requests feed the fields that gate lessons; onMessageEvent reruns them.
     */
    private void loadData() {
        presenter.loadTrainCount();
        presenter.loadSettingSwitch();
    }

    private void setListeners() {
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the overlay that appears with the list closes the list after 500 ms.
                videoRecycler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideVideoList();
                    }
                }, 500);
            }
        });
        playVideo.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the switch as user-driven so the member branch posts a record; previous
                // leaves this flag unchanged.
                userSwitched = true;
                // Pre-increments the field, so a tap on the last lesson passes details.size() and
                // checkPosition wraps it to 0.
                changeVideo(++index);
            }
        });
        playVideo.previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeVideo(--index);
            }
        });
        playVideo.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Releases the player before finish, which then posts the record for the current
                // video.
                Jzvd.releaseAllVideos();
                finish();
            }
        });
        playVideo.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the current action text in a popup anchored under the action button,
                // shifted 450 px left and 30 px down, and closes it after 2 seconds through the
                // popup field.
                View view = LayoutInflater.from(PlanPlayVideoActivity.this).inflate(R.layout.layout_popup_text, null);
                TextView name = view.findViewById(R.id.name_text);
                name.setText(action);
                PlanPlayVideoActivity activity = PlanPlayVideoActivity.this;
                CustomPopWindow.PopupWindowBuilder bui = new CustomPopWindow.PopupWindowBuilder(activity);
                bui.setView(view);
                bui.setFocusable(true);
                bui.setOutsideTouchable(true);
                CustomPopWindow popup = bui.create();
                popup.showAsDropDown(playVideo.actionButton, -450, 30);
                activity.popup = popup;
                new Handler().postDelayed(() -> {
                    PlanPlayVideoActivity.this.popup.dissmiss();
                }, 2000);
            }
        });
        playVideo.listButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVideoList();
            }
        });
        playVideo.setOnProgressPercentChange(new LessonVideoPlayer.OnProgressPercentChange() {
            @Override
            public void onProgressPercentChange(SeekBar seekBar, int progress, boolean fromUser) {
                // Every report is stored so that any later record carries the latest percent.
                PlanPlayVideoActivity.this.progress = progress;
                // At 100 % the record is posted first with progress 100 and then the next lesson
                // starts; because progress is then 100, the limited branch of changeVideo skips a
                // second record.
                if (progress == 100) {
                    if (isVip == 0) {
                        userSwitched = false;
                        presenter.updateTrainRecord(collectionId, videoId, progress, flag);
                        LogUtils.logInfo("progress=========10000000", "progress=========10000000");
                        LogUtils.logInfo("progress=========collectionId=======videoId", collectionId + "--------------" + videoId);
                    }
                    // E.g. finishing the last of five lessons raises index to 5, which
                    // checkPosition turns into 0.
                    int i = ++index;
                    changeVideo(i);
                }
                LogUtils.logVerbose("progress=========", progress);
            }
        });
    }

    private void hideVideoList() {
        // Plays the exit animation while hiding both the list and its overlay; showVideoList
        // mirrors this with the load animation.
        AnimationSet set = (AnimationSet) AnimationUtils.loadAnimation(PlanPlayVideoActivity.this, R.anim.exit_anim);
        videoRecycler.startAnimation(set);
        videoRecycler.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
    }

    private void showVideoList() {
        AnimationSet set = (AnimationSet) AnimationUtils.loadAnimation(PlanPlayVideoActivity.this, R.anim.load_anim);
        videoRecycler.startAnimation(set);
        videoRecycler.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.VISIBLE);
    }

    private void changeVideo(int index) {
        // Non-members, including the -1 state before data arrives, are checked against canSeeCount
        // using the index before it is wrapped; e.g. with canSeeCount 3 and index 3, the member
        // center opens and the player is left unchanged.
        if (isMember <= 1) {
            if (canSeeCount < index + 1) {
                NewMemberCenterActivity.start(PlanPlayVideoActivity.this, isVip==0?2:3);
            } else {
                index = checkPosition(index);
                if (isVip == 0 && progress < 100) {
                    // Like the click handler, this record uses the id of the video being
                    // left. A switch at 100 % has already sent its record.
                    presenter.updateTrainRecord(collectionId, videoId, progress, flag);
                    LogUtils.logInfo("非会员changeVideo=========collectionId=======videoId", collectionId + "--------------" + videoId);
                }
                // Resets the player before the fields are rewritten and setUp is called, the same
                // order initView uses for the first lesson.
                playVideo.reset();
                videoUrl = "http://media.example/" + details.get(index).getVideo_url();
                imageUrl = "http://media.example/" + details.get(index).getImage();
                name = details.get(index).getName();
                action = details.get(index).getAction();
                position = details.get(index).getPosition();
                videoId = details.get(index).getId();
                playVideo.titleTextView.setText("第" + position + "节\t" + name);
                playVideo.actionTextView.setText(details.get(index).getAction());
                playVideo.setUp(videoUrl, "第" + position + "节\t" + name, 1);
                Glide.with(this).load(imageUrl).into(playVideo.posterImageView);
                playVideo.startVideo();
            }
        } else {
            // Members skip the allowance check and only wrap the index.
            index = checkPosition(index);
            if (userSwitched && isVip == 0) {
                presenter.updateTrainRecord(collectionId, videoId, progress, flag);
                LogUtils.logInfo("会员changeVideo=========collectionId=======videoId", collectionId + "--------------" + videoId);
            }
            playVideo.reset();
            videoUrl = "http://media.example/" + details.get(index).getVideo_url();
            imageUrl = "http://media.example/" + details.get(index).getImage();
            name = details.get(index).getName();
            action = details.get(index).getAction();
            position = details.get(index).getPosition();
            videoId = details.get(index).getId();
            playVideo.titleTextView.setText("第" + position + "节\t" + name);
            playVideo.actionTextView.setText(details.get(index).getAction());
            playVideo.setUp(videoUrl, "第" + position + "节\t" + name, 1);
            Glide.with(this).load(imageUrl).into(playVideo.posterImageView);
            playVideo.startVideo();
        }
    }

    // Wraps the index around the ends of the list and stores the wrapped value
    private int checkPosition(int index) {
        // E.g. with five lessons, -1 becomes 4 and 5 becomes 0; an index already in range is
        // returned as is and the field is not touched.
        if (index < 0) {
            index = details.size() - 1;
            this.index = index;
        } else if (index > details.size() - 1) {
            index = 0;
            this.index = index;
        }
        return index;
    }

    @Override
    public void finish() {
        // Runs after the back button or any other finish call; when isVip is 0 it posts the record
        // for the current video and progress and broadcasts a code 1 MessageEvent.
        super.finish();
        if (isVip == 0) {
            presenter.updateTrainRecord(collectionId, videoId, progress, flag);
            LogUtils.logInfo("finish=========collectionId=======videoId===mProgress====flag", collectionId + "--" + videoId + "--" + progress + "--" + flag);
            EventBusUtils.post(new MessageEvent(1));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the index and releases every player; an exception from the release is only
        // printed.
        index = -1;
        try {
            Jzvd.releaseAllVideos();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Balances the register call in initView.
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only code 77 triggers a reload of membership and allowance data.
        if (messageEvent.getCode() == 77) {
            loadData();
            LogUtils.logInfo("PlayVideoActivity", "onMessageEvent++++++++++++++++++++++");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses and ends the stats page, then releases every player so playback stops when the
        // screen leaves the foreground; onResume only restarts the stats page.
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

}
