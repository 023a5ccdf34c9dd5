/*
 * Shows the screen after a VIP payment. On setup it attaches a HomePresenter2 to this activity and
 * asks it for the VIP orders and the user info, and the presenter's replies come back through the
 * MainView callbacks. showVipOrder writes the membership end time into its text view, and
 * showUserInfo can raise the shared member flag in BaseActivity. The remaining view callbacks are
 * empty. Page statistics are resumed and started in onResume, then paused and ended in onPause.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.base.BaseMvpActivity;
import com.evvemex.yoga.mvp.view.MainView;
import com.evvemex.yoga.presenter.HomePresenter2;
import com.evvemex.yoga.util.StatsUtils;
import com.evvemex.yoga.mvp.bean.AlBean;
import com.evvemex.yoga.mvp.bean.BannerBean;
import com.evvemex.yoga.mvp.bean.CommonBean;
import com.evvemex.yoga.mvp.bean.FaceNumBean;
import com.evvemex.yoga.mvp.bean.MyFaceAppBean;
import com.evvemex.yoga.mvp.bean.SettingSwitchBean;
import com.evvemex.yoga.mvp.bean.UserInfoBean;
import com.evvemex.yoga.mvp.bean.VipOrderBean;
import com.evvemex.yoga.mvp.bean.WeChatBean;

/**
 * VIP支付成功
 */
public class VipPaySuccessActivity extends BaseMvpActivity<HomePresenter2> implements MainView {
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
        // The presenter is created and attached before the two loads, because their replies are
        // delivered back to this view.
        presenter = new HomePresenter2();
        presenter.attachView(this, this);
        presenter.loadVipOrders();
        presenter.loadUserInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume in reverse order: there resume then start, here pause then end.
        StatsUtils.pausePage(VipPaySuccessActivity.this);
        StatsUtils.endPage(VipPaySuccessActivity.this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatsUtils.resumePage(VipPaySuccessActivity.this);
        StatsUtils.startPage(VipPaySuccessActivity.this);
    }

    @OnClick({R.id.common_back, R.id.vip_jump_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.vip_jump_home:
                // Opens the home screen without finishing this activity, unlike the back button.
                HomeActivity.start(this);
                break;
        }
    }

    @Override
    public void showSettingSwitch(SettingSwitchBean settingSwitchBean) {

    }

    @Override
    public void showWeChat(WeChatBean weChatBean) {

    }

    @Override
    public void showAlbum(AlBean alBean) {

    }

    @Override
    public void showVipOrder(VipOrderBean vipOrderBean) {
        // The end time is shown only when the order reply carries data; otherwise the text view
        // keeps its layout text.
        if (vipOrderBean.getData() != null) {
            vipSuccessTime.setText("会员截止：" + vipOrderBean.getData().getEndtime());
        }
    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        // Example: ismember 2 sets the flag to "1", while 0 or 1 leaves the stored flag as it was,
        // because no "0" is written here.
        if (userInfoBean.getData() != null && userInfoBean.getData().getIsmember() > 1) {
            BaseActivity.setMember("1");
        }
    }

    public void onMyFaceAppSuccess(MyFaceAppBean myFaceAppBean) {

    }

    @Override
    public void showCommon(CommonBean info) {
    }

    @Override
    public void showBanner(BannerBean info) {
    }

    @Override
    public void showFaceNum(FaceNumBean info) {
    }
}
