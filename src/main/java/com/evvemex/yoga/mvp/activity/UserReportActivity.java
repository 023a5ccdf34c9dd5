package com.evvemex.yoga.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.util.SpUtils;

/**
 * The wish pool's report: the name and age entered there and how many wishes were checked.
 */
public class UserReportActivity extends BaseActivity {

    /** ids: the checked wish answer ids, comma separated; empty when none was checked. */
    public static void start(Activity activity, String ids) {
        // ids may be null or empty; initView treats both as "nothing checked".
        Intent intent = new Intent(activity, UserReportActivity.class);
        intent.putExtra("ids", ids);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_report;
    }

    @Override
    public void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // A null or empty ids shows the generic line. Otherwise the count is the number of
        // comma-separated parts: "3,7,9" gives 3 and "3,7," gives 2, because split drops trailing
        // empty parts. A name or age never stored shows as empty around "，" and "岁".
        String ids = getIntent().getStringExtra("ids");
        ((TextView) findViewById(R.id.report_user)).setText(SpUtils.create().get("userName", "") + "，" + SpUtils.create().get("userAge", "") + "岁");
        ((TextView) findViewById(R.id.report_wishes)).setText(TextUtils.isEmpty(ids)
                ? "已为你定制专属面部瑜伽方案" : "根据你的" + ids.split(",").length + "个心愿，已为你定制专属面部瑜伽方案");
    }
}
