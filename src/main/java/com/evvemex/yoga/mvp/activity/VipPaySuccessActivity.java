package com.evvemex.yoga.mvp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.base.BaseMvpActivity;
import com.evvemex.yoga.contract.view.PayView;
import com.evvemex.yoga.contract.presenter.PayPresenter;
import com.evvemex.yoga.utils.AnalyticsUtils;
import com.evvemex.yoga.mvp.bean.AlBean;
import com.evvemex.yoga.mvp.bean.MyFaceAppBean;
import com.evvemex.yoga.mvp.bean.SettingSwitchBean;
import com.evvemex.yoga.mvp.bean.UserInfoBean;
import com.evvemex.yoga.mvp.bean.VipOrderBean;
import com.evvemex.yoga.mvp.bean.WeChatBean;

/**
 * VIP支付成功
 */
public class VipPaySuccessActivity extends BaseMvpActivity<PayPresenter> implements PayView {
    @BindView(R.id.common_middle_title)
    TextView commonMiddleTitle;
    @BindView(R.id.vip_success_time)
    TextView vipSuccessTime;
    @BindView(R.id.vip_jump_home)
    TextView vipJumpHome;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_pay_success;
    }

    @Override
    public void initView() {
        commonMiddleTitle.setText("支付成功");
        // The presenter is created and attached before the two requests so that their callbacks
        // land on this view.
        presenter = new PayPresenter();
        presenter.attachView(this, this);
        // These two requests are independent. The order fills in the membership deadline, and the
        // user info refreshes the cached VIP flag.
        presenter.getVipOrder();
        presenter.getUserInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsUtils.onPause(VipPaySuccessActivity.this);
        AnalyticsUtils.onPauseStats(VipPaySuccessActivity.this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtils.onResume(VipPaySuccessActivity.this);
        AnalyticsUtils.onResumeStats(VipPaySuccessActivity.this);
    }

    /**
     * Back closes this screen. The home button starts HomeActivity without finishing this activity
     * here.
     */
    @OnClick({R.id.common_back, R.id.vip_jump_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.vip_jump_home:
                HomeActivity.start(this);
                break;
        }
    }

    @Override
    public void onSettingSwitchSuccess(SettingSwitchBean settingSwitchBean) {

    }

    @Override
    public void onWeChatPaySuccess(WeChatBean weChatBean) {

    }

    @Override
    public void onAliPaySuccess(AlBean alBean) {

    }

    /**
     * If data is null, the deadline text keeps its layout value. Otherwise the end time is shown
     * exactly as the server sends it.
     */
    @Override
    public void onVipOrderSuccess(VipOrderBean vipOrderBean) {
        if (vipOrderBean.getData() != null) {
            vipSuccessTime.setText("会员截止：" + vipOrderBean.getData().getEndtime());
        }
    }

    /**
     * This can only raise the cached flag to "1", when ismember is 2 or more. A lower value never
     * clears it on this screen.
     */
    @Override
    public void onUserInfoSuccess(UserInfoBean userInfoBean) {
        if (userInfoBean.getData() != null && userInfoBean.getData().getIsmember() > 1) {
            BaseActivity.setVipStatus("1");
        }
    }

    @Override
    public void onMyFaceAppSuccess(MyFaceAppBean myFaceAppBean) {

    }
}
