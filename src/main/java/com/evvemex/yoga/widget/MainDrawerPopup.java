/*
 * Shows a side drawer whose entries open other screens or a confirm dialog for adding an official
 * WeChat contact. The popup library inflates the layout from getImplLayoutId. onCreate then binds
 * the views through the generated MainDrawerPopup_ViewBinding and sizes the status bar spacer. The
 * binding routes clicks to onViewClicked, and onDestroy releases it. The type passed at
 * construction only decides which screen the wish entry opens.
 */
package com.evvemex.yoga.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.base.BaseApplication;
import com.evvemex.yoga.util.ClipboardUtils;
import com.evvemex.yoga.utils.StatusBarUtils;
import com.evvemex.yoga.util.ToastUtils;
import com.evvemex.yoga.mvp.activity.AboutActivity;
import com.evvemex.yoga.mvp.activity.HopeActivity;
import com.evvemex.yoga.mvp.activity.LoginActivity;
import com.evvemex.yoga.mvp.activity.MemberCenterActivity;
import com.evvemex.yoga.mvp.activity.SettingActivity;
import com.evvemex.yoga.mvp.activity.WishPoolActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class MainDrawerPopup extends DrawerPopupView {
    @BindView(R.id.status_bar)
    TextView statusBar;
    @BindView(R.id.main_wish)
    TextView mainWish;
    @BindView(R.id.main_member)
    TextView mainMember;
    @BindView(R.id.main_setting)
    TextView mainSetting;
    @BindView(R.id.main_about)
    TextView mainAbout;

    private Unbinder unbinder;
    /**
     * Defaults to -1 when the one-argument constructor is used; only the value 1 changes
     * behaviour.
     */
    private int type = -1;

    public MainDrawerPopup(Context context) {
        super(context);
    }

    public MainDrawerPopup(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_main_drawer;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before the status bar lines below, since statusBar stays null until
        // ButterKnife fills it; the returned Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this);

        ViewGroup.LayoutParams ll = statusBar.getLayoutParams();
        // The spacer's height is set to the system status bar height, so the drawer content starts
        // below the status bar.
        ll.height = StatusBarUtils.getStatusBarHeight(BaseApplication.getApp());
        statusBar.setLayoutParams(ll);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        Log.e("tag", "PagerDrawerPopup onDismiss");
    }

    @Override
    protected void onShow() {
        super.onShow();
        Log.e("tag", "PagerDrawerPopup onShow");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // ButterKnife returns Unbinder.EMPTY when it finds no binding class, so that case is
        // skipped; nulling the field stops a second onDestroy from calling unbind again, which
        // would throw.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick({R.id.main_wish, R.id.main_member, R.id.main_setting, R.id.main_about, R.id.add_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_wish:
                // Type 1 opens HopeActivity; any other value, including the default -1, opens
                // WishPoolActivity.
                if (type == 1) {
                    HopeActivity.start(getContext());
                } else {
                    WishPoolActivity.start(getContext());
                }
                dismiss();
                break;
            case R.id.main_member:
                // TextUtils.isEmpty treats both a null and an empty token as signed out, which
                // sends the user to login instead of the member center.
                if (TextUtils.isEmpty(BaseActivity.getToken())) {
                    LoginActivity.start(getContext(), 1);
                    dismiss();
                } else {
                    // The cast needs the popup's context to be an Activity; any other Context
                    // throws ClassCastException here and in the about entry.
                    MemberCenterActivity.start((Activity) getContext(), 4, "侧边栏支付");
                    dismiss();
                }
                break;
            case R.id.main_setting:
                getContext().startActivity(new Intent(getContext(), SettingActivity.class));
                dismiss();
                break;
            case R.id.main_about:
                AboutActivity.start((Activity) getContext());
                dismiss();
                break;
            case R.id.add_wechat:
                XPopup.Builder builder = new XPopup.Builder(getContext());
                // The confirm dialog is destroyed when it is dismissed, and it closes only through
                // its buttons, not by a touch outside.
                builder.isDestroyOnDismiss(true);
                builder.dismissOnTouchOutside(false);
                builder.asConfirm("添加官方微信",
                                "1、点击右上角按钮，添加好友；\n" +
                                        "2、搜索框内长按粘贴；\n" +
                                        "3、点击搜索并添加好友。",
                                "取消", "复制并跳转微信",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // The account name is copied to the clipboard before
                                        // anything else; the WeChat app is opened only if it is
                                        // installed, and otherwise a toast is shown.
                                        ClipboardUtils.copyText(getContext(), "demoWechatAccount");
                                        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
                                        if (!api.isWXAppInstalled())
                                            ToastUtils.show("您还没有安装微信");
                                        else
                                            api.openWXApp();
                                    }
                                },
                                null, false, R.layout.dialog_test)
                        .show();
                // The drawer closes right after the dialog is shown, and the dialog stays up on
                // its own.
                dismiss();
                break;
        }
    }
}
