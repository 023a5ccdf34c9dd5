package com.evvemex.yoga.mvp.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.widget.TextView;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;

/**
 * Loading screen after the face "analysis": the counter runs on from 89% to 100%, then the finish
 * screen with the result opens.
 */
public class AnswerLoadingActivity extends BaseActivity {

	public static void start(Activity context) {
		context.startActivity(new Intent(context, AnswerLoadingActivity.class));
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_answer_loading;
	}

	@Override
	public void initView() {
		TextView loadingNum = findViewById(R.id.loading_num);
		// The animation and the delayed jump both last 1500 ms, so 100% shows just as the finish
		// screen opens. Change the two together.
		ValueAnimator valueAnimator = ValueAnimator.ofInt(89, 100);
		valueAnimator.setDuration(1500);
		valueAnimator.addUpdateListener(animation -> loadingNum.setText(animation.getAnimatedValue() + "%"));
		valueAnimator.start();
		new Handler().postDelayed(this::navigateToFinish, 1500);
	}

	private void navigateToFinish() {
		AnswerFinishActivity.start(this);
		// Finishing keeps back on the finish screen from returning here.
		finish();
	}

	/**
	 * Back is swallowed without calling super, so this screen can only leave through
	 * navigateToFinish.
	 */
	@Override
	public void onBackPressed() {
	}
}
