package com.evvemex.yoga.mvp.activity;

import android.app.Activity;
import android.content.Intent;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;

/**
 * Interlude between the intro pages of the answer flow; "继续" returns to the page that opened it.
 */
public class AnswerMiddleActivity extends BaseActivity {

	public static void start(Activity context, int type) {
		context.startActivity(new Intent(context, AnswerMiddleActivity.class).putExtra("type", type));
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_answer_middle;
	}

	@Override
	public void initView() {
		// Finishing reveals the page that started this screen, which stays beneath it on the back
		// stack.
		findViewById(R.id.middle_next).setOnClickListener(v -> finish());
	}
}
