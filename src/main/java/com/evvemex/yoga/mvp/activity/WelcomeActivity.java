/*
 * Shows the welcome page once, marks it as shown, and on a tap of the welcome text moves on to the
 * home page or to login, depending on the stored login status. Page statistics are paused and
 * resumed together with the activity.
 */
package com.evvemex.yoga.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.util.StatsUtils;

/**
 * 欢迎页：首次进入时展示一次，点击"开始体验"后已登录进首页，未登录进登录页。
 */
public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.two_img)
    ImageView twoImg;
    @BindView(R.id.two_title)
    LinearLayout twoTitle;
    @BindView(R.id.welcomeTv)
    TextView welcomeTv;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, WelcomeActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView() {
        // 记下欢迎页已展示，一键登录后不再回到这里
        setWelcomeShown("1");
        // A login status of "1" goes to HomeActivity; any other value, null included, goes to
        // LoginActivity with 1. finish then takes the welcome page off the back stack either way.
        welcomeTv.setOnClickListener(v -> {
            if (TextUtils.equals("1", getLoginStatus())) {
                HomeActivity.start(this);
            } else {
                LoginActivity.start(this, 1);
            }
            finish();
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with resumePage in onResume.
        StatsUtils.pausePage(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatsUtils.resumePage(this);
    }
}
