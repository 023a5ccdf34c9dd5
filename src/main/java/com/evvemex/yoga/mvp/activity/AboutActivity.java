package com.evvemex.yoga.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.AppConstants;
import com.evvemex.yoga.base.BaseActivity;

/**
 * 关于我们：应用名称、版本号，以及用户协议和隐私政策入口。
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.common_middle_title)
    TextView commonMiddleTitle;
    @BindView(R.id.about_version)
    TextView aboutVersion;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AboutActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        commonMiddleTitle.setText("关于我们");
        aboutVersion.setText("当前版本 V" + AppConstants.buildVersion);
    }

    @OnClick({R.id.common_back, R.id.about_user_deal, R.id.about_privacy})
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.about_user_deal:
                UserDealActivity.start(this, 1);
                break;
            case R.id.about_privacy:
                UserDealActivity.start(this, 2);
                break;
        }
    }
}
