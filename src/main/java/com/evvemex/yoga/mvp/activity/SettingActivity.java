/*
 * Settings screen that shows the current cache size, hides account-only rows when there is no
 * login token, and sends row taps to other screens or to confirm dialogs. Logout takes two steps:
 * the confirm dialog calls MainPresenter, and the reply arriving in showShare clears local data
 * and restarts at login. Clearing the cache shows a loading popup titled with the size about to be
 * freed, and the clearing runs only once that popup closes after 1500 ms. Page stats are paired
 * between onResume and onPause.
 */
package com.evvemex.yoga.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.base.BaseMvpActivity;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.view.MiscView;
import com.evvemex.yoga.presenter.MainPresenter;
import com.evvemex.yoga.util.ActivityUtils;
import com.evvemex.yoga.util.ClipboardUtils;
import com.evvemex.yoga.util.ResourceUtils;
import com.evvemex.yoga.util.SpUtils;
import com.evvemex.yoga.util.StatsUtils;
import com.evvemex.yoga.util.ToastUtils;
import com.evvemex.yoga.widget.CacheUtils;
import com.evvemex.yoga.mvp.bean.LoginBean;
import com.evvemex.yoga.mvp.bean.MagicBean;
import com.evvemex.yoga.mvp.bean.SettingBean;
import com.evvemex.yoga.mvp.bean.UpdateBean;
import com.evvemex.yoga.mvp.bean.WishBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class SettingActivity extends BaseMvpActivity<MainPresenter> implements MiscView {

    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_middle_title)
    TextView commonMiddleTitle;
    @BindView(R.id.common_right_title)
    TextView commonRightTitle;


    @BindView(R.id.system_cache_tv)
    TextView systemCacheTv;
    @BindView(R.id.system_wechat)
    LinearLayout systemWeChat;
    @BindView(R.id.system_login_out_btn)
    TextView systemLoginOutBtn;
    @BindView(R.id.setting_opinions)
    LinearLayout settingOpinions;
    @BindView(R.id.system_cache)
    LinearLayout systemCache;
    @BindView(R.id.system_off)
    LinearLayout systemOff;
    @BindView(R.id.system_about)
    LinearLayout systemAbout;
    @BindView(R.id.setting_notice)
    LinearLayout settingNotice;
    @BindView(R.id.opinions)
    View opinions;
    @BindView(R.id.cache)
    View cache;

    @Override
    public void showSetting(SettingBean bean) {

    }

    @Override
    public void showWish(WishBean bean) {

    }

    @Override
    public void showWishPosted(BaseResponse bean) {

    }

    @Override
    public void showFeedback(BaseResponse bean) {

    }

    @Override
    public void showUpdate(UpdateBean bean) {

    }

    @Override
    public void showMagic(MagicBean bean) {

    }

    @Override
    public void showLoginState(LoginBean bean) {

    }

    @Override
    public void showShare(BaseResponse bean) {
        // Runs the logout in order: the RichText cache is recycled, every SpUtils value is
        // cleared, all activities tracked by ActivityUtils are finished, and then the login screen
        // is started with argument 1.
        com.zzhoujay.richtext.RichText.recycle();
        SpUtils.create().clear();
        ActivityUtils.finishAll();
        LoginActivity.start(this, 1);
    }


    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        presenter = new MainPresenter();
        // Attached before any click can reach presenter.loadMineInfo.
        presenter.attachView(this, this);
        commonMiddleTitle.setText("系统设置");
        try {
            // If measuring the cache throws, the error is printed and the label keeps the text it
            // already had.
            String cacheSize = CacheUtils.getTotalCacheSize(this);
            systemCacheTv.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null or empty token counts as logged out. The logout button, the system_off row, the
        // opinions row and the opinions and cache views are then hidden; otherwise all five are
        // shown.
        if (TextUtils.isEmpty(BaseActivity.getToken())) {
            systemLoginOutBtn.setVisibility(View.GONE);
            systemOff.setVisibility(View.GONE);
            settingOpinions.setVisibility(View.GONE);
            opinions.setVisibility(View.GONE);
            cache.setVisibility(View.GONE);
        } else {
            systemLoginOutBtn.setVisibility(View.VISIBLE);
            systemOff.setVisibility(View.VISIBLE);
            settingOpinions.setVisibility(View.VISIBLE);
            opinions.setVisibility(View.VISIBLE);
            cache.setVisibility(View.VISIBLE);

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


    @OnClick({R.id.common_back, R.id.setting_notice, R.id.setting_opinions, R.id.system_cache, R.id.system_off, R.id.system_login_out_btn, R.id.system_about, R.id.system_wechat})
    public void onViewClicked(View view) {
        // Dispatches on the id of each of the eight views listed in the annotation.
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.setting_notice:
                PermissionActivity.start(this);
                break;
            case R.id.setting_opinions:
                OpinionsActivity.start(this);
                break;
            case R.id.system_cache:
                showClearCacheDialog();
                break;
            case R.id.system_off:
                OffActivity.start(this);
                break;
            case R.id.system_login_out_btn:
                // Logout first asks for confirmation; cancel does nothing beyond closing, because
                // its listener is null.
                new XPopup.Builder(this)
                        .asConfirm("确定退出登录吗?", "", "取消", "确认", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Logout here calls loadMineInfo, and the actual logout steps run
                                // when the presenter answers through showShare.
                                presenter.loadMineInfo();
                            }
                        }, null, false, R.layout.web_report_confirm)
                        .show();
                break;
            case R.id.system_about:
                AboutActivity.start(this);
                break;
            case R.id.system_wechat:
                // Confirming copies the account name to the clipboard before checking for WeChat,
                // so the text is copied even when the app is missing and the toast appears.
                new XPopup.Builder(this)
                        .isCenterHorizontal(true)
                        .asConfirm("添加官方微信", "1、点击右上角按钮，添加好友；\n2、搜索框内长按粘贴；\n3、点击搜索并添加好友。", "取消", "复制并跳转微信",new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                ClipboardUtils.copyText(SettingActivity.this, "demoOfficialAccount");
                                // A new IWXAPI is created on every confirm, and openWXApp is
                                // reached only when WeChat is installed.
                                final IWXAPI iwxapi = WXAPIFactory.createWXAPI(SettingActivity.this, "YOUR_WECHAT_APP_ID");
                                if (!iwxapi.isWXAppInstalled()) {
                                    ToastUtils.showToast("您还没有安装微信");
                                    return;
                                }
                                iwxapi.openWXApp();
                            }
                        }, null, false, R.layout.web_report_confirm_small)
                        .show();
                break;
        }
    }

    private void showClearCacheDialog() {
        try {
            // The popup ignores back presses and outside touches, so it stays up for the full
            // delay.
            LoadingPopupView popupView = new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asLoading("", R.layout.web_report_clear);
            // The title is computed before clearing, so it reports the size being freed.
            popupView.setTitle("本次释放" + CacheUtils.getTotalCacheSize(this));
            popupView.show();
            // After 1500 ms the popup closes; only then is the label set to the cleared text and
            // the cache deleted, with the label updated first.
            popupView.delayDismissWith(1500, new Runnable() {
                @Override
                public void run() {
                    systemCacheTv.setText(ResourceUtils.getString(R.string.cache_clear));
                    CacheUtils.clearAllCache(SettingActivity.this);
                }
            });
        } catch (Exception e) {
            // A failure while building the popup or sizing the cache is printed, and no clearing
            // gets scheduled.
            e.printStackTrace();
        }
    }
}
