/*
 * Shows a three-second face-analysis screen for a photo whose URL arrives in the "url" extra.
 * initView starts a frame animation on the second image, loads the photo into the first and starts
 * the progress view. It also schedules a handler task that, after 3000 ms, hides the progress area
 * and shows a get-report button. Tapping that button opens FaceResult1Activity and closes this
 * screen. All the LoginView callbacks are empty here.
 */
package com.evvemex.yoga.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evvemex.yoga.R;
import com.evvemex.yoga.presenter.LoginPresenter;
import com.evvemex.yoga.mvp.view.LoginView;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.base.BaseMvpActivity;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.bean.LoginBean;
import com.evvemex.yoga.util.FrameAnimator;
import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.util.StatsUtils;
import com.evvemex.yoga.widget.LoadView;
import com.evvemex.yoga.widget.PageTracker;

public class FaceAnalyzingActivity extends BaseMvpActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.face_img)
    ImageView faceImg;
    @BindView(R.id.face_img_two)
    ImageView faceImgTwo;
    @BindView(R.id.tv_percent)
    LoadView loadView;
    @BindView(R.id.report_tv)
    TextView reportTv;
    @BindView(R.id.rl_get_report)
    RelativeLayout rlGetReport;
    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;
    /**
     * Main-thread handler that holds the delayed swap; onDestroy clears its queue.
     */
    private Handler handler = new Handler();

    /**
     * The image URL travels as a plain string extra under the key "url", which loadAnalysisImages
     * reads back.
     */
    public static void launch(Activity context, String imgUrl) {
        Intent intent = new Intent(context, FaceAnalyzingActivity.class);
        intent.putExtra("url", imgUrl);
        context.startActivity(intent);
    }

    @Override
    public void showLogin(LoginBean loginBean) {

    }

    @Override
    public void showVerifyCode(LoginBean loginBean) {

    }

    @Override
    public void showRegister(BaseResponse baseResponse) {

    }

    @Override
    public void showResetPassword(BaseResponse baseResponse) {

    }

    @Override
    public void showLogout(BaseResponse baseResponse) {

    }

    @Override
    public void showRefreshToken(BaseResponse baseResponse) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_analyzing;
    }

    @Override
    public void initView() {
        PageTracker.trackPage(this, "FaceAnalyzingActivity");
        presenter = new LoginPresenter();
        presenter.attachView(this, this);
        loadAnalysisImages();
    }

    private void loadAnalysisImages() {
        // Both completion callbacks are empty, so nothing waits for the frame animation to end.
        FrameAnimator.playFrames(R.drawable.face_analyzing, faceImgTwo, () -> {
        }, () -> {
        });
        if (getIntent() != null) {
            String url = getIntent().getStringExtra("url");
            // Glide shows the drawable placeholder while loading and the mipmap image if the load
            // fails, for example when the extra was absent and the URL is null.
            Glide.with(this).load(url).placeholder(R.drawable.face_result2).error(R.mipmap.face_result2).centerCrop().into(faceImg);
        }
        // The progress view is given 3000, the same figure as the handler delay below.
        loadView.setAnimator(3000);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                rlProgress.setVisibility(View.GONE);
                rlGetReport.setVisibility(View.VISIBLE);
                // Logs the current member flag from BaseActivity when the swap runs.
                LogUtils.logInfo("FaceAnalyzingActivity","handler"+ BaseActivity.getMember());
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        // Pending runnables are removed before super.onDestroy, so the delayed swap cannot run
        // after the screen is destroyed; the progress animation is stopped too.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        loadView.stopAnimation();
        super.onDestroy();
    }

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

    @OnClick(R.id.rl_get_report)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_get_report:
                // finish follows start, so pressing back on the result screen skips this analysis
                // screen.
                FaceResult1Activity.start(this);
                finish();
                break;
        }
    }
}
