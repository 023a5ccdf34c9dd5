/*
 * Hosts the questionnaire: on first creation it adds the first question fragment to the container
 * with slide animations, and a progress bar with a maximum of 7 tracks the steps. Progress rises
 * by one when an event with code 12 arrives on the main thread. Back navigation pops the fragment
 * back stack and sets progress from the stack depth, and it closes the activity only when the
 * stack is empty. Event bus registration happens in initView and is undone in onDestroy.
 */
package com.evvemex.yoga.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.util.EventBusUtils;
import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.mvp.frgment.answer.AnswerAgeFragment;
import com.evvemex.yoga.widget.MessageEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnswerAboutActivity extends BaseActivity {
	@BindView(R.id.answer_back)
	ImageView               answerBack;
	@BindView(R.id.answer_pro)
	ProgressBar             answerPro;

	public static void start(Activity context) {
		context.startActivity(new Intent(context, AnswerAboutActivity.class));
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Skipped on recreation because the fragment manager restores the existing fragment, and
		// adding again would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in,
							R.anim.slide_right_out)
					.add(R.id.answer_container, new AnswerAgeFragment(), "AnswerAgeFragment")
					.commit();
		}

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_answer;
	}

	@Override
	public void initView() {
		EventBusUtils.register(this);
		answerPro.setMax(7);
		answerBack.setVisibility(View.VISIBLE);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(MessageEvent event) {
		switch (event.getCode()){
			// Only code 12 is handled; any other event code is ignored.
			case 12:
				answerPro.setProgress(answerPro.getProgress()+1);
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBusUtils.unregister(this);
	}

	@OnClick({R.id.answer_back})
	public void onClick(View view) {
		if (view.getId() == R.id.answer_back) {
			onBackPressed();
		}
	}

	@Override
	public void onBackPressed() {
		LogUtils.logInfo("AnswerAboutActivity", "onBackPressed----backCount====" + getSupportFragmentManager().getBackStackEntryCount());
		// With no fragments on the back stack, the default behavior closes the activity.
		if (getSupportFragmentManager().getBackStackEntryCount() <= 0)
			super.onBackPressed();
		else {

			getSupportFragmentManager().popBackStack();
			// popBackStack is queued rather than run at once, so the count read here still
			// includes the entry being popped; with 3 entries the bar is set to 3.
			answerPro.setProgress(getSupportFragmentManager().getBackStackEntryCount());
		}
	}


}
