/*
 * Shows the training start screen for a star plan, with the plan id from the intent in its title
 * and a back button that closes it.
 */
package com.evvemex.yoga.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;

/**
 * The start of a star plan's training.
 */
public class StartTrainingActivity extends BaseActivity {

    /**
     * planId goes in as a String under "id"; if it is null, the title reads "null", since Java
     * string concatenation prints it that way.
     */
    public static void start(Activity activity, String planId) {
        Intent intent = new Intent(activity, StartTrainingActivity.class);
        intent.putExtra("id", planId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_start_training;
    }

    @Override
    public void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.training_plan)).setText("明星计划 " + getIntent().getStringExtra("id") + " 训练开始");
    }
}
