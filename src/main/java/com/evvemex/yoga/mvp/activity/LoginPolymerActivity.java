/*
 * Entry screen with two choices: the gift button opens the wish pool, and the login button opens
 * the login screen with 1 as its argument. It keeps no state, so initView has nothing to set up.
 * Analytics page calls pair across onResume and onPause.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;

import butterknife.OnClick;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.util.StatsUtils;

/**
 * 登录聚合.
 */
public class LoginPolymerActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return 2131427388;
    }


    @Override
    public void initView() {
    }

    @OnClick({R.id.gift_button, R.id.login_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gift_button:
                WishPoolActivity.start(LoginPolymerActivity.this);
                break;
            case R.id.login_button:
                LoginActivity.start(LoginPolymerActivity.this, 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatsUtils.startPage(this);
        StatsUtils.resumePage(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatsUtils.endPage(this);
        StatsUtils.pausePage(this);
    }
}
