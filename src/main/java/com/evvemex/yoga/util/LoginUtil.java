package com.evvemex.yoga.util;

import android.content.Context;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * 闪验一键登录授权页的样式与回调。
 */
public class LoginUtil {

    private static final String TAG = "LoginUtil";

    /**
     * 授权页样式。type 0 为登录、1 为绑定手机号，title 是页面上的动作文字（"登录"/"绑定"）；
     * 授权页打不开时页面自己改走 BindActivity.start(activity, type, title)。
     */
    public static ShanYanUIConfig buildAuthConfig(Context context, int type, int jumpType, String title) {
        LogUtils.logInfo(TAG, "一键" + title + "授权页 type=" + type + " jumpType=" + jumpType);
        return new ShanYanUIConfig.Builder().build();
    }

    /** 授权页已拉起 */
    public static void onAuthPageOpened() {
        LogUtils.logInfo(TAG, "授权页拉起成功");
    }
}
