/*
 * Shows a first page with next, skip and login actions, and completes login through a one-key
 * login SDK and then LoginPresenter. Next and skip each store a page callback on the host activity
 * and then call showWishPool; the callback moves the ViewPager to page 1, or for skip to index
 * wishList.size() + 2. Login opens the SDK's auth page, and a success code yields a token for
 * loginByCode. showLogin stores the user's token, membership flag, mobile and id, reports the
 * device and moves to HomeActivity. Other codes fall back to LoginActivity or to a toast.
 */
package com.evvemex.yoga.mvp.frgment;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nt.lib.analytics.NTAnalytics;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.base.BaseMvpFragment;
import com.evvemex.yoga.presenter.LoginPresenter;
import com.evvemex.yoga.mvp.view.LoginView;
import com.evvemex.yoga.util.ActivityUtils;
import com.evvemex.yoga.util.ToastUtils;
import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.util.StatsUtils;
import com.evvemex.yoga.mvp.activity.HomeActivity;
import com.evvemex.yoga.mvp.activity.LoginActivity;
import com.evvemex.yoga.mvp.activity.WishPoolActivity;
import com.evvemex.yoga.mvp.bean.LoginBean;
import com.evvemex.yoga.mvp.bean.WishBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UserOneFragment extends BaseMvpFragment<LoginPresenter> implements LoginView {
    @BindView(R.id.user_login)
    TextView userLogin;
    /**
     * The no-arg constructor keeps this empty default, while the list constructor replaces it with
     * the caller's list.
     */
    private List<WishBean.DataBean> wishList = new ArrayList<>();

    /**
     * Keeps the caller's list by reference; only its size is read, by the skip action.
     */
    public UserOneFragment(List<WishBean.DataBean> dataBeans) {
        wishList = dataBeans;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_one_v2;
    }

    @Override
    protected void initView(View view) {
        presenter = new LoginPresenter();
        presenter.attachView(this, getActivity());
        // setFlags replaces every paint flag with the underline alone, which is why anti-aliasing
        // has to be switched back on in the next line.
        userLogin.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        userLogin.getPaint().setAntiAlias(true);//抗锯齿

    }

    @Override
    public void showLogin(LoginBean listBean) {
        // When the token is null or empty nothing happens and no error is shown.
        if (!TextUtils.isEmpty(listBean.getData().getUserinfo().getToken())) {
            BaseActivity.setToken(listBean.getData().getUserinfo().getToken()); //设置token的值
            // Only ismember above 1 counts as a member: 2 stores "1", while 0 or 1 store "0". The
            // analytics VIP flag below uses the same test.
            if (listBean.getData().getUserinfo().getIsmember() > 1) {//vip会员
                BaseActivity.setMember("1");
            } else {
                BaseActivity.setMember("0");
            }
            BaseActivity.setUserMobile(listBean.getData().getUserinfo().getMobile());
            LogUtils.logInfo("FaceYogaHallDetails1Activity", "IS_MEMBER" + listBean.getData().getUserinfo().getIsmember() + BaseActivity.getMember());
            //设置用户唯一标识ID
            NTAnalytics.setUserId(String.valueOf(listBean.getData().getUserinfo().getId()));
            //save通用用户基础信息
            BaseActivity.setUserId(listBean.getData().getUserinfo().getId());
            //save是否已充值
            NTAnalytics.setVip(listBean.getData().getUserinfo().getIsmember() > 1 ? 1 : 0);
            // reportDevice runs only after the token and user id have been stored.
            presenter.reportDevice();
            LogUtils.logInfo("LoginBeanToken", listBean.getData().getUserinfo().getToken());
            // The SDK auth page is closed and its listeners removed before moving to HomeActivity.
            OneKeyLoginManager.getInstance().finishAuthActivity();
            OneKeyLoginManager.getInstance().removeAllListener();
            HomeActivity.start(getActivity());
            ActivityUtils.finishAllActivities();
        }
    }

    /**
     * The remaining LoginView callbacks do nothing on this screen.
     */
    @Override
    public void showVerifyCode(LoginBean loginBean) {

    }

    @Override
    public void showRegister(BaseResponse data) {

    }

    @Override
    public void showResetPassword(BaseResponse data) {

    }

    @Override
    public void showRefreshToken(BaseResponse data) {

    }

    @Override
    public void showLogout(BaseResponse data) {

    }


    @OnClick({R.id.user_next, R.id.user_login, R.id.user_skip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_skip:
                // For skip, the callback jumps without animation to index wishList.size() + 2:
                // with 3 entries that is page 5, and with the empty default list page 2.
                activity.setPageChangeCallback(new WishPoolActivity.PageChangeCallback() {
                    @Override
                    public void onPageSelected(ViewPager viewPager) {
                        viewPager.setCurrentItem(wishList.size() + 2, false);
                    }
                });
                activity.showWishPool();
                MobclickAgent.onEvent(getActivity(), "1001", "跳过问答");
                break;
            case R.id.user_next:
                activity.setPageChangeCallback(new WishPoolActivity.PageChangeCallback() {
                    @Override
                    public void onPageSelected(ViewPager viewPager) {
                        // For next, the target is always page 1, whatever the list size.
                        viewPager.setCurrentItem(1);
                    }
                });
                activity.showWishPool();
                break;
            case R.id.user_login:
                openLoginAuth(getActivity());
                break;
        }
    }

    /**
     * Leaves wishList as the empty default list, so skip then targets page 2.
     */
    public UserOneFragment() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Page timing ends here and starts in onResume under the same class name.
        StatsUtils.endPageByName(UserOneFragment.class.getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        StatsUtils.startPageByName(UserOneFragment.class.getName());
    }

    /**
     * 授权页面监听
     */
    public void openLoginAuth(Activity activity) {
        // The first listener reports whether the auth page opened; the second reports the outcome
        // of the login itself.
        OneKeyLoginManager.getInstance().openLoginAuth(true, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                try {
                    // On 1000 the result is only logged; any other code reads innerDesc from the
                    // JSON result and falls back to LoginActivity with 1.
                    if (code == 1000) {
                        LogUtils.logInfo("getOpenLoginAuthStatus", code + "result=====" + result);
                    } else {
                        JSONObject jsonObj = new JSONObject(result);
                        String innerDesc = jsonObj.optString("innerDesc");
                        LogUtils.logInfo("getOpenLoginAuthStatus", "闪验登录失败" + innerDesc);
                        LoginActivity.start(getActivity(), 1);
                    }
                } catch (Exception e) {
                    // A result that is not valid JSON ends up here, so no fallback screen opens in
                    // that case.
                    e.printStackTrace();
                }
            }
        }, new OneKeyLoginListener() {

            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                try {
                    // On 1000 the token read from the result is passed to loginByCode.
                    if (code == 1000) {
                        JSONObject jsonObj = new JSONObject(result);
                        String token = jsonObj.optString("token");
                        presenter.loginByCode(token);//登录成功后自行处理登录逻辑
                        LogUtils.logInfo("FaceTestActivity", code + "result=====" + result);
                    } else if (code == 1011) {
                        JSONObject jsonObj = new JSONObject(result);
                        String innerDesc = jsonObj.optString("innerDesc");
                        LogUtils.logInfo("1011", "点击返回键" + innerDesc);
                    } else {
                        OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                        JSONObject jsonObj = new JSONObject(result);
                        String innerDesc = jsonObj.optString("innerDesc");
                        ToastUtils.show(innerDesc);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
