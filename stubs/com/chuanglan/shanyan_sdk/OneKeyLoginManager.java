// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk.OneKeyLoginManager, not on Maven
// Central; it signs in through the phone carrier). Here no carrier is reachable: every step answers, on
// the main thread, that one-key login is unavailable (code 1023), so the app falls back to its own
// SMS sign-in. The one-key page never opens, so the page calls have nothing to act on.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class OneKeyLoginManager {

    private static final int UNAVAILABLE = 1023;
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private ShanYanUIConfig portraitConfig;
    private ShanYanUIConfig landscapeConfig;

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitListener listener) {
        main.post(() -> listener.getInitStatus(UNAVAILABLE, unavailable("初始化失败：无可用的运营商网络")));
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        main.post(() -> listener.getPhoneInfoStatus(UNAVAILABLE, unavailable("预取号失败：无可用的运营商网络")));
    }

    /** Reports to openListener that the page cannot open; loginListener is never called. */
    public void openLoginAuth(boolean isFinish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        main.post(() -> openListener.getOpenLoginAuthStatus(UNAVAILABLE, unavailable("授权页拉起失败：一键登录不可用")));
    }

    public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
        this.portraitConfig = portrait;
        this.landscapeConfig = landscape;
    }

    public void setLoadingVisibility(boolean visible) {
        // no one-key page is open
    }

    public void finishAuthActivity() {
        // no one-key page is open
    }

    /** Drops the answers still waiting to be delivered. */
    public void removeAllListener() {
        main.removeCallbacksAndMessages(null);
    }

    private static String unavailable(String desc) {
        try {
            return new JSONObject().put("innerCode", UNAVAILABLE).put("innerDesc", desc).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
