/*
 * Signs a user in with a phone number and a numeric code. initView sets the input limits, and
 * onViewClicked validates the fields before calling the presenter; login also requires the
 * agreement box to be ticked. The presenter replies through LoginView. showResetPassword shows the
 * message and runs a 60-second countdown on the get-code button. showVerifyCode stores the token,
 * member flag, mobile and user id, reports the device and leaves the screen. The "type" extra from
 * start decides where it goes next: 1 opens HomeActivity, and anything else just finishes.
 */
package com.evvemex.yoga.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nt.lib.analytics.NTAnalytics;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.base.BaseMvpActivity;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.view.LoginView;
import com.evvemex.yoga.presenter.LoginPresenter;
import com.evvemex.yoga.util.ActivityUtils;
import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.util.RegexUtils;
import com.evvemex.yoga.util.ResourceUtils;
import com.evvemex.yoga.util.SpUtils;
import com.evvemex.yoga.util.StatsUtils;
import com.evvemex.yoga.util.ToastUtils;
import com.evvemex.yoga.mvp.bean.LoginBean;
import com.evvemex.yoga.widget.ForbidEmojiEditText;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.login_phone)
    ForbidEmojiEditText loginPhone;
    @BindView(R.id.login_code)
    ForbidEmojiEditText loginCode;
    @BindView(R.id.login_get_code)
    TextView loginGetCode;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.login_img)
    ImageView loginImg;

    /**
     * The single active countdown: showResetPassword replaces it and onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Returns the trimmed code text, which is empty when only spaces were typed.
     */
    private String getCode() {
        return loginCode.getText().toString().trim();
    }

    /**
     * Set from the "type" extra. The value 1 opens the home screen after login, and -1 stays when
     * no extra is given.
     */
    private int loginType = -1;

    public static void start(Context context, int loginType1) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("type", loginType1);
        context.startActivity(intent);
    }

    private String getPhone() {
        return loginPhone.getText().toString().trim();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        presenter = new LoginPresenter();
        presenter.attachView(this, this);
        // The phone field accepts at most 11 characters and the code field at most 6, both with a
        // numeric input type.
        loginPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        loginPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        loginCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        loginCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        if (getIntent() != null) {
            loginType = getIntent().getIntExtra("type", loginType);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls, both of which write to loginGetCode.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void showLogout(BaseResponse baseResponse) {

    }

    @Override
    public void showLogin(LoginBean loginBean) {

    }

    @Override
    public void showVerifyCode(LoginBean loginBean) {
        // An empty or null token does nothing, and the screen stays open.
        if (!TextUtils.isEmpty(loginBean.getData().getUserinfo().getToken())) {
            BaseActivity.setToken(loginBean.getData().getUserinfo().getToken());
            // An ismember value above 1 counts as a member: 2 gives "1" and VIP 1, while 0 or 1
            // give "0" and VIP 0.
            if (loginBean.getData().getUserinfo().getIsmember() > 1)
                BaseActivity.setMember("1");
            else
                BaseActivity.setMember("0");
            BaseActivity.setUserMobile(loginBean.getData().getUserinfo().getMobile());
            NTAnalytics.setUserId(String.valueOf(loginBean.getData().getUserinfo().getId()));
            BaseActivity.setUserId(loginBean.getData().getUserinfo().getId());
            NTAnalytics.setVip(loginBean.getData().getUserinfo().getIsmember() <= 1 ? 0 : 1);
            // The device is reported straight after the new token is stored.
            presenter.reportDevice();
            LogUtils.logInfo("LoginBeanToken", loginBean.getData().getUserinfo().getToken());
            // The one-key login auth screen is closed and its listeners removed before this screen
            // leaves.
            OneKeyLoginManager.getInstance().finishAuthActivity();
            OneKeyLoginManager.getInstance().removeAllListener();
            // For type 1, "isFirst" is set to true before HomeActivity opens and
            // ActivityUtils.finishAll runs; other types only finish this screen.
            if (loginType == 1) {
                SpUtils.create().put("isFirst", true);
                HomeActivity.start(this);
                ActivityUtils.finishAll();
            } else {
                finish();
            }

        }
    }

    @Override
    public void showResetPassword(BaseResponse baseResponse) {
        ToastUtils.show(baseResponse.getMsg());
        // Any earlier timer is cancelled before a new one starts, so onDestroy cancels only the
        // last.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs for 60,000 ms in 1,000 ms steps. The label shows whole seconds left by integer
        // division; for example, 42,700 ms shows "42s".
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                // The button is made unclickable on every tick and only made clickable again in
                // onFinish, so taps are ignored while it counts down.
                loginGetCode.setClickable(false);
                loginGetCode.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                loginGetCode.setClickable(true);
                loginGetCode.setText("获取验证码");
            }
        };
        countDownTimer.start();
    }

    @Override
    public void showRegister(BaseResponse baseResponse) {

    }

    @Override
    public void showRefreshToken(BaseResponse baseResponse) {

    }

    /**
     * Paired with onResume: pausePage and endPage close what resumePage and startPage opened.
     */
    @Override
    public void onPause() {
        super.onPause();
        StatsUtils.pausePage(this);
        StatsUtils.endPage(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatsUtils.resumePage(this);
        StatsUtils.startPage(this);
    }

    /**
     * Starts unticked in every new instance, and only the login_img click toggles it.
     */
    private boolean agreementChecked = false;

    @OnClick({R.id.login_get_code, R.id.login, R.id.user_agreement, R.id.privacy_policy, R.id.back, R.id.login_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_get_code:
                // The get-code path checks for an empty phone first and then its format, then
                // passes an empty string as register's second argument.
                if (TextUtils.isEmpty(getPhone())) {
                    ToastUtils.show("手机号码不能为空");
                    return;
                }
                if (!RegexUtils.isPhoneNumber(getPhone())) {
                    ToastUtils.show(ResourceUtils.getString(R.string.phone_hint_error));
                    return;
                }
                presenter.register(getPhone(), "");
                break;
            case R.id.login:
                if (TextUtils.isEmpty(getPhone())) {
                    ToastUtils.show("手机号码不能为空");
                    return;
                }
                // The login path checks the phone, then the code, then the phone format, so the
                // first failing check decides the toast.
                if (TextUtils.isEmpty(getCode())) {
                    ToastUtils.show("验证码不能为空");
                    return;
                }
                if (!RegexUtils.isPhoneNumber(getPhone())) {
                    ToastUtils.show(ResourceUtils.getString(R.string.phone_hint_error));
                    return;
                }
                // The agreement is checked last, so field errors appear before the agreement
                // prompt.
                if (!agreementChecked){
                    ToastUtils.show("请同意协议后并勾选");
                    return;
                }
                presenter.loginByPassword(getPhone(), getCode());
                break;
            case R.id.user_agreement:
                // The number tells UserDealActivity which link was tapped: 1 for user_agreement
                // and 2 for privacy_policy.
                UserDealActivity.start(this, 1);
                break;
            case R.id.privacy_policy:
                UserDealActivity.start(this, 2);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.login_img:
                // Flips the flag and swaps the icon to match, so a second tap unticks the box.
                agreementChecked = !agreementChecked;
                loginImg.setBackgroundResource(agreementChecked ? R.mipmap.pz_gouxuan_xz : R.mipmap.pz_gouxuan);
                break;
        }
    }
}
