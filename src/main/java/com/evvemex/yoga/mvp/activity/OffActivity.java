/*
 * Builds its own LoginPresenter, asks for confirmation before calling cancelAccount, and acts only
 * on the showLogout callback: it wipes stored data and restarts at the login page. The other
 * LoginView callbacks exist because the interface requires them, and they are left empty.
 */
package com.evvemex.yoga.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseMvpActivity;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.bean.LoginBean;
import com.evvemex.yoga.mvp.view.LoginView;
import com.evvemex.yoga.presenter.LoginPresenter;
import com.evvemex.yoga.util.ActivityUtils;
import com.evvemex.yoga.util.SpUtils;
import com.evvemex.yoga.util.ToastUtils;
import com.lxj.xpopup.XPopup;

/**
 * 注销账号：确认后向服务器注销，清除本地登录信息并回到登录页。
 */
public class OffActivity extends BaseMvpActivity<LoginPresenter> implements LoginView {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, OffActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_off;
    }

    @Override
    public void initView() {
        // The presenter is created and attached before the click listeners are set, so a tap never
        // reaches a null presenter.
        presenter = new LoginPresenter();
        presenter.attachView(this, this);
        findViewById(R.id.common_back).setOnClickListener(this::onViewClicked);
        findViewById(R.id.off_confirm).setOnClickListener(this::onViewClicked);
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.off_confirm:
                // The cancel listener is null and the last argument is false, so the cancel button
                // is shown and only dismisses. cancelAccount runs only from the confirm button.
                new XPopup.Builder(this)
                        .asConfirm("注销账号", "注销后账号信息将无法找回，确定注销吗？", "取消", "确定注销",
                                () -> presenter.cancelAccount(), null, false)
                        .show();
                break;
        }
    }

    @Override
    public void showLogout(BaseResponse response) {
        ToastUtils.show("账号已注销");
        // The SpUtils store is cleared first, then every activity is finished, and only then is
        // the login page started.
        SpUtils.create().clear();
        ActivityUtils.finishAllActivities();
        // The 1 is passed to LoginActivity.start unchanged.
        LoginActivity.start(this, 1);
    }

    /**
     * Left empty: this screen only requests account cancellation, so it does nothing with the
     * login result.
     */
    @Override
    public void showLogin(LoginBean info) {
    }

    @Override
    public void showVerifyCode(LoginBean info) {
    }

    @Override
    public void showRegister(BaseResponse response) {
    }

    @Override
    public void showRefreshToken(BaseResponse response) {
    }

    @Override
    public void showResetPassword(BaseResponse response) {
    }
}
