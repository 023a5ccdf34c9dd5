/*
 * Binds a mobile number to the account. The user enters a phone number and taps get-code, which
 * calls presenter.register with "changemobile". The response handled in showResetPassword toasts
 * the server message and starts a 60-second resend countdown on the get-code button. Submitting
 * calls presenter.changePassword with the number and code, and showRefreshToken stores the number
 * as the user's mobile, posts MessageEvent(77) and closes. The countdown timer is the state kept
 * between these calls and is cancelled on destroy.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.yoga.R;
import com.evvemex.yoga.presenter.LoginPresenter;
import com.evvemex.yoga.mvp.view.LoginView;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.base.BaseMvpActivity;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.bean.LoginBean;
import com.evvemex.yoga.util.EventBusUtils;
import com.evvemex.yoga.util.RegexUtils;
import com.evvemex.yoga.util.ResourceUtils;
import com.evvemex.yoga.util.StatsUtils;
import com.evvemex.yoga.util.ToastUtils;
import com.evvemex.yoga.widget.ForbidEmojiEditText;
import com.evvemex.yoga.widget.MessageEvent;

public class BindActivity extends BaseMvpActivity<LoginPresenter> implements LoginView {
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
    /**
     * At most one countdown runs at a time: a new code response cancels the old timer, and
     * onDestroy cancels the current one.
     */
    private CountDownTimer countDownTimer;


    /**
     * Both getters trim, so input made only of spaces counts as empty in the checks in
     * onViewClicked.
     */
    private String getCode(){
        return loginCode.getText().toString().trim();
    }
    private String getPhone(){
        return loginPhone.getText().toString().trim();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind;
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, BindActivity.class));
    }

    @Override
    public void showRefreshToken(BaseResponse baseResponse) {
        // Stores the trimmed number that is in the field when the response arrives.
        // ActiveMemberCenterActivity's vivo pay check reads this value through getUserMobile.
        BaseActivity.setUserMobile(getPhone());
        EventBusUtils.post(new MessageEvent(77));
        finish();
    }

    @Override
    public void showLogin(LoginBean loginBean) {

    }

    @Override
    public void showVerifyCode(LoginBean loginBean) {

    }

    @Override
    public void showRegister(BaseResponse baseResponse) {

    }

    @Override
    public void showResetPassword(BaseResponse baseResponse) {
        ToastUtils.showToast(baseResponse.getMsg());
        // Any previous timer is cancelled before a new one starts, so onDestroy only needs to
        // cancel the latest timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The countdown lasts 60000 ms with a 1000 ms tick, and the label shows whole seconds
        // left: 59400 ms shows "重新获取(59s)". Each tick keeps the button unclickable, and finish
        // restores the button and its original text.
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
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
    public void showLogout(BaseResponse baseResponse) {

    }

    @Override
    public void initView() {
        presenter = new LoginPresenter();
        presenter.attachView(this, this);
        // The phone number is capped at 11 digits and the code at 6, both with a numeric keyboard;
        // RegexUtils still checks the phone format on submit.
        loginPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        loginPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        loginCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        loginCode.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from writing to loginGetCode after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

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

    @OnClick({R.id.login_get_code, R.id.login, R.id.login_agreement, R.id.login_privacy, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_get_code:
                // Checks stop at the first failure: empty number, then format. Only a number that
                // passes both reaches the presenter.
                if (TextUtils.isEmpty(getPhone())) {
                    ToastUtils.showToast("手机号码不能为空");
                    return;
                }
                if (!RegexUtils.isPhoneNumber(getPhone())) {
                    ToastUtils.showToast(ResourceUtils.getString(R.string.phone_no_match));
                    return;
                }
                presenter.register(getPhone(), "changemobile");
                break;
            case R.id.login:
                // Submit checks run in order: empty phone, empty code, then phone format. Each tap
                // shows at most one toast and makes no request until all three pass.
                if (TextUtils.isEmpty(getPhone())) {
                    ToastUtils.showToast("手机号码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(getCode())) {
                    ToastUtils.showToast("验证码不能为空");
                    return;
                }
                if (!RegexUtils.isPhoneNumber(getPhone())) {
                    ToastUtils.showToast(ResourceUtils.getString(R.string.phone_no_match));
                    return;
                }
                presenter.changePassword(getPhone(),getCode());
                break;
            case R.id.login_agreement:
                UserDealActivity.start(this, 1);
                break;
            case R.id.login_privacy:
                UserDealActivity.start(this, 2);
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}
