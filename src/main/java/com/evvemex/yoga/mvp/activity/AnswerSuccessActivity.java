package com.evvemex.yoga.mvp.activity;

import android.app.Activity;
import android.content.Intent;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;

/**
 * Shown after the success animation: the plan is ready; "完成" closes it.
 */
public class AnswerSuccessActivity extends BaseActivity {

	public static void start(Activity context) {
		context.startActivity(new Intent(context, AnswerSuccessActivity.class));
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_answer_success;
	}

	@Override
	public void initView() {
		// Only this screen closes; the screen that started it comes back into view.
		findViewById(R.id.success_done).setOnClickListener(v -> finish());
	}
}
