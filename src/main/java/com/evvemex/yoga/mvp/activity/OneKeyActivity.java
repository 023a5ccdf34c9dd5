/*
 * Runs a one-key phone-number login through the Shanyan OneKeyLoginManager SDK. initData sets the
 * SDK auth page style and opens that page, registers for EventBus and creates the LoginPresenter.
 * When the user confirms, the SDK token goes to the presenter's loginByCode. showLogin then stores
 * the session, reports the user to NTAnalytics and routes to the home or welcome screen. If the
 * auth page fails to open, it falls back to LoginActivity. Most other LoginView callbacks are
 * empty.
 */
package com.evvemex.yoga.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.nt.lib.analytics.NTAnalytics;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseApplication;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.base.BaseMvpActivity;
import com.evvemex.yoga.mvp.view.LoginView;
import com.evvemex.yoga.presenter.LoginPresenter;
import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.util.EventBusUtils;
import com.evvemex.yoga.util.LoginUtil;
import com.evvemex.yoga.util.ToastUtils;
import com.evvemex.yoga.mvp.bean.FaceNumBean;
import com.evvemex.yoga.mvp.bean.FaceTestBean;
import com.evvemex.yoga.mvp.bean.LoginBean;
import com.evvemex.yoga.widget.MessageEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class OneKeyActivity extends BaseMvpActivity<LoginPresenter> implements LoginView {
  @Override public int getLayoutId() {
    return R.layout.activity_one_key;
  }

  public static void start(Context context) {
    context.startActivity(new Intent(context, OneKeyActivity.class));
  }

  /**
   * mPresenter is assigned after the auth page is requested. The login listener reads it only once
   * the SDK reports a result.
   */
  @Override public void initData() {
    initLoginSdk();
    EventBusUtils.register(this);
    mPresenter = new LoginPresenter();
    mPresenter.attachView(this, this);
  }

  @Override public void showLogout(BaseResponse classifyBean) {

  }

  @Override public void showResetPassword(BaseResponse classifyBean) {

  }

  public void onAccountCancelled(BaseResponse classifyBean) {

  }

  @Override public void showRefreshToken(BaseResponse classifyBean) {

  }

  public void onFeedbackSent(BaseResponse classifyBean) {

  }

  public void onFaceTestLoaded(FaceTestBean faceTest) {

  }

  public void onFaceNumLoaded(FaceNumBean faceNumBean) {

  }

  @Override public void showRegister(BaseResponse classifyBean) {

  }

  @Override public void showVerifyCode(LoginBean classifyBean) {

  }

  /**
   * Runs on a successful login. If getData() is null, nothing happens and the auth page stays
   * open.
   */
  @Override public void showLogin(LoginBean classifyBean) {
    if (classifyBean.getData() != null) {
      setToken(classifyBean.getData().getToken());
      int isMember = classifyBean.getData().getIsmember();
      // A membership value above 1 is stored as "1" and anything else as "0". For example, 2 gives
      // "1" and 1 gives "0".
      if (isMember > 1) {
        setMember("1");
      } else {
        setMember("0");
      }
      setUserMobile(classifyBean.getData().getMobile());
      NTAnalytics.setUserId(String.valueOf(classifyBean.getData().getId()));
      setUserId(classifyBean.getData().getId());
      NTAnalytics.setVip(classifyBean.getData().getIsmember() > 1 ? 1 : 0);
      // Only a stored welcome flag of "1" skips WelcomeActivity.
      if (TextUtils.equals("1", getWelcomeShown())) {
        HomeActivity.start(this);
      } else {
        WelcomeActivity.start(this);
      }
      finish();
      // Closes the SDK's own auth page as well, since it is a separate activity above this one.
      OneKeyLoginManager.getInstance().finishAuthActivity();
    }
  }

  public void onCodeLoginSuccess(LoginBean classifyBean) {

  }

  public void onBindSuccess(LoginBean classifyBean) {

  }

  /**
   * super is not called, so the back key does not close this screen.
   */
  @Override public void onBackPressed() {

  }


  @Override protected void onDestroy() {
    super.onDestroy();
    // Balances the register call in initData.
    EventBusUtils.unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(MessageEvent event) {
  }


  public void initLoginSdk() {
    OneKeyLoginManager.getInstance().setAuthThemeConfig(LoginUtil.getUiConfig(BaseApplication.getApp()), null);//设置自定义授权页面样式
    startLoginAuth();
  }

  //启动授权页
  private void startLoginAuth() {
    // Two listeners are passed: the first reports whether the auth page opened, and the second
    // reports the user's action on it.
    OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
      @Override
      public void getOpenLoginAuthStatus(int code, String result) {
        try {
          // Any code other than 1000 logs the SDK's innerDesc, closes this screen and opens the
          // password or code login screen instead.
          if(code!=1000){//闪验登录失败
            LogUtils.logError("getOpenLoginAuthStatus", "闪验登录失败" + new JSONObject(result).optString("innerDesc"));
            finish();
            LoginActivity.start(OneKeyActivity.this,1);
          }else{
           LoginUtil.onAuthPageOpened();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }, new OneKeyLoginListener() {
      @Override
      public void getOneKeyLoginStatus(int code, String result) {
        try {
          if (code == 1000) {
            // optString returns an empty string when the key is missing, and that value is still
            // sent to the presenter.
            String token = new JSONObject(result).optString("token");
            mPresenter.loginByCode(token);
            LogUtils.logError("OneKeyActivity", code + "result=====" + result);
          } else if(code==1011){
            LogUtils.logError("1011", "点击返回键" + new JSONObject(result).optString("innerDesc"));
          }else  {
            // Any other failure hides the SDK loading indicator and shows innerDesc as a toast, so
            // the user can retry.
            OneKeyLoginManager.getInstance().setLoadingVisibility(false);
            ToastUtils.show(new JSONObject(result).optString("innerDesc"));
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }
}
