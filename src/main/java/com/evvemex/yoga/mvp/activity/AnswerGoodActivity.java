/*
 * Plays a one-shot transition animation, then after 1700 ms opens the success screen and finishes
 * itself. Back presses are only logged, so the user waits out the delay.
 */
package com.evvemex.yoga.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import butterknife.BindView;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.util.LogUtils;

import org.libpag.PAGFile;
import org.libpag.PAGImageView;

public class AnswerGoodActivity extends BaseActivity {
	@BindView(R.id.target_lottie)
	PAGImageView  targetLottie;

	public static void start(Activity context) {
		context.startActivity(new Intent(context, AnswerGoodActivity.class));
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_answer_good;
	}

	@Override
	public void initView() {
		PAGFile pag = PAGFile.Load(getAssets(), "switch1.pag");
		targetLottie.setComposition(pag);
		targetLottie.setRepeatCount(1);
		targetLottie.play();
		// The 1700 ms delay is fixed and does not depend on the animation's actual length.
		new Handler().postDelayed(this::navigateToSuccess, 1700);
	}

	private void navigateToSuccess() {
		AnswerSuccessActivity.start(AnswerGoodActivity.this);
		// Finishing drops this screen, so going back from the success screen skips it.
		this.finish();
	}

	@Override
	public void onBackPressed() {
		LogUtils.logInfo("AnswerGoodActivity","onBackPressed");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
