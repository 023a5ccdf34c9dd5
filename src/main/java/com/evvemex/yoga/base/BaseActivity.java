package com.evvemex.yoga.base;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.evvemex.yoga.R;
import com.evvemex.yoga.util.ActivityUtils;
import com.evvemex.yoga.util.SpUtils;

import com.umeng.analytics.MobclickAgent;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets getLayoutId() as the content, binds the views, then runs initView() and initData().
 * Also holds the signed-in user's session, kept in SpUtils.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public static final String TAG = "BaseActivity";

    private Unbinder unbinder;

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initData() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.add(this);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        ActivityUtils.remove(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /** The page slides in from the right. */
    public void enterAnimation() {
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    /** The closing page slides out to the right. */
    public void exitAnimation() {
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    /** Reports which entry (scene) opened a paying page, as a Umeng event. */
    public static void reportAnalytics(String scene) {
        MobclickAgent.onEvent(BaseApplication.getApp(), "pay_scene", scene);
    }

    public static String getToken() {
        return SpUtils.create().get("token", "");
    }

    public static void setToken(String token) {
        SpUtils.create().put("token", token);
    }

    /** "1" while a user is signed in, that is while a token is saved. */
    public static String getLoginStatus() {
        return TextUtils.isEmpty(getToken()) ? "0" : "1";
    }

    /** "1" for a member, "0" otherwise. */
    public static String getMember() {
        return SpUtils.create().get("member", "0");
    }

    public static void setMember(String member) {
        SpUtils.create().put("member", member);
    }

    public static String getUserMobile() {
        return SpUtils.create().get("mobile", "");
    }

    public static void setUserMobile(String mobile) {
        SpUtils.create().put("mobile", mobile);
    }

    public static int getLoginUserId() {
        return SpUtils.create().get("userId", -1);
    }

    public static void setUserId(int userId) {
        SpUtils.create().put("userId", userId);
    }

    /** "1" once the welcome page has been seen. */
    public static String getWelcomeShown() {
        return SpUtils.create().get("welcomeShown", "0");
    }

    public static void setWelcomeShown(String shown) {
        SpUtils.create().put("welcomeShown", shown);
    }

    /** How many times the app has been opened since it was installed. */
    public static int getAfterInstallVersionCode() {
        return SpUtils.create().get("afterInstallVersionCode", 0);
    }

    public static void setAfterInstallVersionCode(int count) {
        SpUtils.create().put("afterInstallVersionCode", count);
    }
}
