/*
 * Shows one of two texts chosen by an int type passed through start() under the key "type"; back
 * only finishes the screen.
 */
package com.evvemex.yoga.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;

/**
 * Adding a subject (专题) to train: type 1 the members' subjects, 2 a banner's subject, 0 any.
 */
public class AddSubjectActivity extends BaseActivity {

    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, AddSubjectActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_subject;
    }

    @Override
    public void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // A missing extra reads as 0. Only type 1 gets the members' text, so 0, 2 and any other
        // value show the generic prompt.
        int type = getIntent().getIntExtra("type", 0);
        ((TextView) findViewById(R.id.subject_content)).setText(type == 1 ? "会员专享专题：全部课程随心练"
                : "选择你想改善的部位，在瑜伽厅把课程加入专题");
    }
}
