/*
 * Shown when a video training session ends. It asks VideoPresenter for a list of choices, and
 * tapping one posts a training record with the video type and info taken from the Intent. The
 * @OnClick handler covers back and a capture button that opens the camera. A captured photo's
 * compressed path goes to PhotoFinishActivity, and this screen closes. showVideoFinish fills the
 * list or sets a state instead, and showVideoProgress hides the list and shows videoLl.
 */
package com.evvemex.yoga.mvp.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.base.BaseMvpActivity;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.view.VideoView;
import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.util.StatsUtils;
import com.evvemex.yoga.mvp.bean.VideoFinishBean;
import com.evvemex.yoga.presenter.VideoPresenter;
import com.evvemex.yoga.widget.ImageEngineFactory;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

import java.util.List;

/***视频训练完成*/
public class VideoFinishActivity extends BaseMvpActivity<VideoPresenter> implements VideoView {
    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_middle_title)
    TextView commonMiddleTitle;

    @BindView(R.id.video_ll)
    LinearLayout videoLl;
    @BindView(R.id.video_recycler)
    RecyclerView videoRecycler;
    private HelperStateRecyclerViewAdapter<VideoFinishBean.DataBean> adapter;
    /**
     * Replaced by the "videoType" extra when present, and sent with every record submitted from a
     * row tap.
     */
    private int videoType = 0;
    /**
     * getStringExtra returns null when "videoInfo" is absent, so this empty default is replaced by
     * null in that case.
     */
    private String videoInfo = "";

    //初始化列表
    private void initVideoAdapter() {
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        videoRecycler.setLayoutManager(mManager);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new HelperStateRecyclerViewAdapter<VideoFinishBean.DataBean>(this, R.layout.item_finish_layout) {

            @Override
            public View getEmptyView(ViewGroup parent) {
                return mLInflater.inflate(R.layout.empty_transparency_layout, parent, false);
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
            protected void HelperBindData(HelperRecyclerViewHolder holder, int position, VideoFinishBean.DataBean item) {
                holder.setText(R.id.item_name, item.getName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tapped row changes its image and turns its name white before the
                        // record is sent.
                        holder.setImageResource(2131231856, 2131558606);
                        holder.setTextColorRes(R.id.item_name, R.color.white);
                        // Each tap posts again with this row's id and the values read from the
                        // Intent in initView.
                        presenter.submitFaceTrainRecord(item.getId(), videoType, videoInfo);
                    }
                });
            }

        };
        videoRecycler.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_finish_layout;
    }

    @Override
    public void initView() {
        presenter = new VideoPresenter();
        presenter.attachView(this, this);
        presenter.loadVideoFinish();
        commonMiddleTitle.setText("训练完成");
        if (getIntent() != null) {
            // Read before initVideoAdapter runs, and the row listeners read these fields at tap
            // time.
            videoType = getIntent().getIntExtra("videoType", videoType);
            videoInfo = getIntent().getStringExtra("videoInfo");
        }
        initVideoAdapter();
    }

    /**
     * Both ids route here; any other id falls through the switch and nothing happens.
     */
    @OnClick({R.id.common_back, R.id.video_take})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.video_take:
                openCameraPicker();
                break;

        }
    }

    @Override
    public void showVideoFinish(VideoFinishBean bean) {
        // A non-empty list replaces the rows; a null or empty list sets adapter state 2 instead.
        if (bean.getData() != null && bean.getData().size() > 0) {
            adapter.setListAll(bean.getData());
        } else {
            adapter.setState(2);
        }
    }

    @Override
    public void showVideoRecord(BaseResponse bean) {

    }

    @Override
    public void showVideoProgress(BaseResponse bean) {
        // Swaps the list for the videoLl block; the response content is not read.
        videoRecycler.setVisibility(View.GONE);
        videoLl.setVisibility(View.VISIBLE);
    }

    /**
     * Ends the page session that onResume began.
     */
    @Override
    public void onPause() {
        super.onPause();
        StatsUtils.pausePage(this);
        StatsUtils.endPage(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatsUtils.resumePage(this);
        StatsUtils.startPage(this);
    }

    /**
     * 打开相机
     */
    private void openCameraPicker() {// 进入相机
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(ImageEngineFactory.create())
                .isCameraAroundState(true)
                .isCompress(true)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .compressQuality(80)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Logs each returned item's compression, crop, original and size details.
                        for (LocalMedia media : result) {
                            LogUtils.logInfo(BaseActivity.TAG, "是否压缩:" + media.isCompressed());
                            LogUtils.logInfo(BaseActivity.TAG, "压缩:" + media.getCompressPath());
                            LogUtils.logInfo(BaseActivity.TAG, "原图:" + media.getPath());
                            LogUtils.logInfo(BaseActivity.TAG, "是否裁剪:" + media.isCut());
                            LogUtils.logInfo(BaseActivity.TAG, "裁剪:" + media.getCutPath());
                            LogUtils.logInfo(BaseActivity.TAG, "是否开启原图:" + media.isOriginal());
                            LogUtils.logInfo(BaseActivity.TAG, "原图路径:" + media.getOriginalPath());
                            LogUtils.logInfo(BaseActivity.TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                            LogUtils.logInfo(BaseActivity.TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                            LogUtils.logInfo(BaseActivity.TAG, "Size: " + media.getSize());
                        }
                        // Only the first result is used.
                        String compressPath = result.get(0).getCompressPath();
                        // realPath is only logged below and is not used for navigation.
                        String realPath = result.get(0).getRealPath();
                        // Only a non-empty compressed path opens the photo screen; if compression
                        // produced no path, the user stays on this screen.
                        if (!TextUtils.isEmpty(compressPath)) {
                            PhotoFinishActivity.start(VideoFinishActivity.this, 0, compressPath);
                            // Finishing here means going back from the photo screen skips this
                            // one.
                            finish();
                        }
                        // These logs run whether or not navigation happened.
                        LogUtils.logInfo("CompressPath==================", compressPath);
                        LogUtils.logInfo("Path==================", realPath);

                    }

                    // Cancelling the camera does nothing, and the list stays as it was.
                    @Override
                    public void onCancel() {

                    }
                });
    }


}
