/*
 * Shows the questionnaire result screen and runs face analysis through a FacePresenter that it
 * creates and attaches itself. Unless the stored is_cancel flag is set, it sends the stored image
 * URL for analysis. A successful analysis is followed by an upload of the face data. showFaceData
 * fills in the photo, score and age, while a failed analysis shows the stored HTTP image with the
 * server message. A looping animation opens the membership screen when tapped, back presses do
 * nothing, and the remaining view callbacks are empty.
 */
package com.evvemex.yoga.mvp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.base.BaseMvpActivity;
import com.evvemex.yoga.mvp.view.FaceView;
import com.evvemex.yoga.presenter.FacePresenter;
import com.evvemex.yoga.util.SpUtils;
import com.evvemex.yoga.mvp.bean.CommonBean;
import com.evvemex.yoga.mvp.bean.FaceAnalysisBean;
import com.evvemex.yoga.mvp.bean.FaceDataBean;
import com.evvemex.yoga.mvp.bean.FaceHistoryBean;
import com.evvemex.yoga.mvp.bean.FaceNumBean;
import com.evvemex.yoga.mvp.bean.FaceTestBean;
import com.evvemex.yoga.mvp.bean.FaceYogaHallBean;
import com.evvemex.yoga.mvp.bean.HomeMyTrainBean;
import com.evvemex.yoga.mvp.bean.MagicBean;
import com.evvemex.yoga.mvp.bean.RegionBean;
import com.evvemex.yoga.mvp.bean.UserFaceBean;
import com.evvemex.yoga.mvp.bean.UserInfoBean;
import com.facebook.drawee.view.SimpleDraweeView;

import org.libpag.PAGFile;
import org.libpag.PAGImageView;

public class AnswerFinishActivity extends BaseMvpActivity<FacePresenter> implements FaceView {
	@BindView(R.id.finish_pag)
	PAGImageView          finishPag;
	@BindView(R.id.result_img)
	SimpleDraweeView      resultImg;
	@BindView(R.id.result_score)
	TextView              resultScore;
	@BindView(R.id.result_age)
	TextView              resultAge;
	@BindView(R.id.result_have_img_rl)
	RelativeLayout        resultHaveImgRl;
	@BindView(R.id.result_tv)
	TextView              resultTv;
	@BindView(R.id.result_rl)
	RelativeLayout        resultRl;


	public static void start(Activity context) {
		context.startActivity(new Intent(context, AnswerFinishActivity.class));
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_answer_finish;
	}

	@Override
	public void initView() {
		// The presenter must exist and be attached before analyzeFace is called below.
		mPresenter = new FacePresenter();
		mPresenter.attachView(this, this);
		PAGFile pag = PAGFile.Load(getAssets(), "answer_finish.pag");
		finishPag.setComposition(pag);
		// A repeat count of -1 loops the animation indefinitely, unlike the single plays on the
		// earlier screens.
		finishPag.setRepeatCount(-1);
		finishPag.play();
		// The flag defaults to false when it was never stored, so analysis runs; an empty string
		// is sent when imgUrl is missing.
		if (!SpUtils.create().get("is_cancel", false)) {
			mPresenter.analyzeFace(SpUtils.create().get("imgUrl",""));
			resultHaveImgRl.setVisibility(View.VISIBLE);
		}

		finishPag.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MemberActivity.startWithJump(AnswerFinishActivity.this, 1, 1, "常驻_冷启动_答题");
			}
		});

	}

	@SuppressLint("SetTextI18n")
	@Override
	public void showFaceData(FaceDataBean bean) {
		// resultRl stays hidden when the response carries no data.
		if (bean.getData() != null) {
			resultRl.setVisibility(View.VISIBLE);
			// The returned photo_url is appended to a fixed host to form the full image address.
			String imageUrl = "https://www.app-host.example/" + bean.getData().getPhoto_url();
			resultImg.setImageURI(imageUrl);
			// Reads only the first detected face, so an empty face list would throw here.
			double maleScore = bean.getData().getDetect().getFaces().get(0).getAttributes().getBeauty().getMale_score();
			// The score is rounded up and then held to a floor of 59: 72.3 becomes 73, and 41.0
			// becomes 41 and is then shown as 59.
			int score = (int) Math.ceil(maleScore);
			if (score < 59) score = 59;
			resultScore.setText(score + "");
			resultAge.setText("" + bean.getData().getDetect().getFaces().get(0).getAttributes().getAge().getValue());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void showFaceDataDeleted(BaseResponse bean) {

	}

	@Override
	public void showFaceAnalysisPosted(BaseResponse bean) {

	}

	@Override
	public void showFaceHistoryDeleted(BaseResponse bean) {

	}

	public void onUserInfo(UserInfoBean bean) {

	}

	public void onFaceNum(FaceNumBean bean) {

	}

	@Override
	public void showFaceAnalysis(FaceAnalysisBean bean) {
		// On success, the analysis id is passed to uploadFaceData together with 0.
		if (bean.getData() != null) {
			//答题人脸分析成功
			mPresenter.uploadFaceData(bean.getData().getId(),0);
		} else {
			// On failure, the image stored under imgUrlHttp is shown and the server message fills
			// the text view.
			resultImg.setImageURI(SpUtils.create().get("imgUrlHttp", ""));
			//			答题人脸分析失败，显示提示
			resultTv.setVisibility(View.VISIBLE);
			resultTv.setText(bean.getMsg());
		}
	}

	@Override
	public void showFaceYogaHall(FaceYogaHallBean bean) {

	}

	@Override
	public void showCommon(CommonBean bean) {

	}

	@Override
	public void showMagic(MagicBean bean) {

	}

	/**
	 * An empty body that skips super, so pressing back leaves the user on this screen.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	public void showUserFace(UserFaceBean bean) {

	}

	public void onFaceTest(FaceTestBean bean) {

	}

	@Override
	public void showRegion(RegionBean bean) {

	}

	@Override
	public void showHomeMyTrain(HomeMyTrainBean bean) {

	}

	@Override
	public void showFaceHistory(FaceHistoryBean bean) {

	}
}
