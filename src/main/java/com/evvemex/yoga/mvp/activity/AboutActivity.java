/*
 * Shows the About screen with the version from AppConstants.buildVersion and entries for the user
 * agreement and privacy policy. One click handler serves back and both entries, choosing by view
 * id. Both entries open UserDealActivity with a number that picks the document.
 */
package com.evvemex.yoga.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.AppConstants;
import com.evvemex.yoga.base.BaseActivity;

/**
 * 关于我们：应用名称、版本号，以及用户协议和隐私政策入口。
 */
public class AboutActivity extends BaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AboutActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.about_version)).setText("当前版本 V" + AppConstants.buildVersion);
        // All three listeners go to onViewClicked, so a new entry needs both a listener here and a
        // case in the switch.
        findViewById(R.id.common_back).setOnClickListener(this::onViewClicked);
        findViewById(R.id.about_user_deal).setOnClickListener(this::onViewClicked);
        findViewById(R.id.about_privacy).setOnClickListener(this::onViewClicked);
    }

    private void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.about_user_deal:
                // UserDealActivity gets 1 for the agreement and 2 for the privacy policy; these
                // numbers must match what it reads.
                UserDealActivity.start(this, 1);
                break;
            case R.id.about_privacy:
                UserDealActivity.start(this, 2);
                break;
        }
    }
}
