/*
 * Wraps an Activity for moves out of the app; with() makes a new instance each time, holding only
 * that activity. openService shows a confirm dialog whose confirm action copies an account name to
 * the clipboard and then opens WeChat through the WeChat open SDK.
 */
package com.evvemex.yoga.helper;

import android.app.Activity;

import com.evvemex.yoga.R;
import com.evvemex.yoga.util.ClipboardUtils;
import com.evvemex.yoga.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 从页面跳到应用外的去处。
 */
public class Navigator {

    private final Activity activity;

    private Navigator(Activity activity) {
        this.activity = activity;
    }

    public static Navigator with(Activity activity) {
        return new Navigator(activity);
    }

    /**
     * 联系客服：客服在官方微信里，确认后复制微信号并打开微信；没装微信只提示。
     */
    public void openService() {
        // The dialog uses the app's own web_report_confirm_small layout; the null cancel listener
        // means cancelling only closes it.
        new XPopup.Builder(activity)
                .asConfirm("联系客服", "1、点击右上角按钮，添加好友；\n2、搜索框内长按粘贴；\n3、点击搜索并添加好友。", "取消", "复制并跳转微信",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The copy happens before the install check, so the clipboard
                                // holds the account name even when WeChat is missing and only the
                                // toast follows.
                                ClipboardUtils.copyText(activity, "demoOfficialAccount");
                                IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
                                if (!api.isWXAppInstalled()) {
                                    ToastUtils.showToast("您还没有安装微信");
                                    return;
                                }
                                // openWXApp only launches WeChat; the user pastes the copied name
                                // into its search, as the dialog's steps say.
                                api.openWXApp();
                            }
                        }, null, false, R.layout.web_report_confirm_small)
                .show();
    }
}
