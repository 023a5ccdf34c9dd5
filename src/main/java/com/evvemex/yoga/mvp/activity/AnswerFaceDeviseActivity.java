/*
 * Shows a timed transition screen. Two PAG animations each play once, an image and the bottom bar
 * fade in together, and a percentage label counts from 79 to 89 over 2500 ms. A handler posted for
 * the same 2500 ms then opens the loading screen and finishes this one. Back presses are swallowed
 * and only logged, so the user cannot leave before the hand-off.
 */
package com.evvemex.yoga.mvp.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.util.LogUtils;

import org.libpag.PAGFile;
import org.libpag.PAGImageView;

public class AnswerFaceDeviseActivity extends BaseActivity {
	@BindView(R.id.pag_1)
	PAGImageView  pag1;
	@BindView(R.id.pag_2)
	PAGImageView  pag2;
	@BindView(R.id.devise_img)
	ImageView     deviseImg;
	@BindView(R.id.devise_num)
	TextView      deviseNum;
	@BindView(R.id.devise_bottom_ll)
	LinearLayout  deviseBottomLl;

	public static void start(Activity context) {
		context.startActivity(new Intent(context, AnswerFaceDeviseActivity.class));
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_answer_face_devise;
	}

	@Override
	public void initView() {
		PAGFile pag = PAGFile.Load(getAssets(), "switch1.pag");
		pag1.setComposition(pag);
		pag1.setRepeatCount(1);
		pag1.play();
		PAGFile pag2X = PAGFile.Load(getAssets(), "user_t.pag");
		pag2.setComposition(pag2X);
		pag2.setRepeatCount(1);
		pag2.play();
		ObjectAnimator anima1 = ObjectAnimator.ofFloat(deviseImg, "alpha", 0f, 1f);
		ObjectAnimator anima2 = ObjectAnimator.ofFloat(deviseBottomLl, "alpha", 0f, 1f);
		anima1.setDuration(1000);
		anima2.setDuration(1000);
		AnimatorSet set = new AnimatorSet();
		set.setInterpolator(new AccelerateInterpolator());
		set.play(anima1).with(anima2);
		// The fade waits 333 ms and then runs for 1000 ms, so it ends at about 1333 ms, well
		// before the 2500 ms hand-off.
		set.setStartDelay(333);
		set.start();
		startProgressAnimation();
		// The delay matches the counter's duration, so the label reaches 89 just as the screen
		// changes.
		new Handler().postDelayed(this::navigateToLoading, 2500);
	}

	private void navigateToLoading() {
		AnswerLoadingActivity.start(AnswerFaceDeviseActivity.this);
		// Finishing removes this screen, so going back from the loading screen does not land here.
		this.finish();
	}

	private void updateProgress(ValueAnimator animation) {
		// ofInt supplies boxed Integer values, which this cast unboxes.
		int animatedValue = (int) animation.getAnimatedValue();
		deviseNum.setText(animatedValue + "%");
	}

	@SuppressLint("SetTextI18n")
	private void startProgressAnimation() {
		ValueAnimator valueAnimator = ValueAnimator.ofInt(79, 89);
		valueAnimator.setDuration(2500);
		valueAnimator.addUpdateListener(animation -> updateProgress(animation));
		valueAnimator.start();
	}

	@Override
	public void onBackPressed() {
		// Not calling super keeps the activity open when back is pressed.
		LogUtils.logInfo("AnswerFaceDeviseActivity", "onBackPressed");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
