/*
 * A static screen explaining how to add a training; start() opens it and the back button only
 * finishes it.
 */
package com.evvemex.yoga.mvp.activity;

import android.app.Activity;
import android.content.Intent;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;

/**
 * How to add a training: from the home's trainings.
 */
public class AddTrainingActivity extends BaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AddTrainingActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_training;
    }

    @Override
    public void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
