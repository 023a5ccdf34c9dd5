/*
 * Shows the user's account screen: the cache size, the bound mobile number and the membership
 * status, plus entries that open other screens, log out, clear the cache or copy a QQ contact.
 * initView registers for EventBus events, attaches a HomePresenter2 and calls refreshMineInfo.
 * refreshMineInfo fills the mobile row and asks the presenter for user info, VIP orders and switch
 * settings. Those results come back through the MainView callbacks: showVipOrder sets the
 * membership text, showSettingSwitch stores qqContent and showUserInfo writes the member flag.
 * refreshMineInfo runs again whenever the fragment is shown after being hidden, and on a
 * MessageEvent with code 77.
 */
package com.evvemex.yoga.mvp.frgment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.base.BaseMvpFragment;
import com.evvemex.yoga.presenter.HomePresenter2;
import com.evvemex.yoga.mvp.view.MainView;
import com.evvemex.yoga.mvp.activity.AboutActivity;
import com.evvemex.yoga.mvp.activity.BindActivity;
import com.evvemex.yoga.mvp.activity.LoginActivity;
import com.evvemex.yoga.mvp.activity.MineCollectActivity;
import com.evvemex.yoga.mvp.activity.NewMemberCenterActivity;
import com.evvemex.yoga.mvp.activity.OffActivity;
import com.evvemex.yoga.mvp.activity.OpinionsActivity;
import com.evvemex.yoga.mvp.activity.PermissionActivity;
import com.evvemex.yoga.mvp.activity.UserDealActivity;
import com.evvemex.yoga.mvp.bean.AlBean;
import com.evvemex.yoga.mvp.bean.BannerBean;
import com.evvemex.yoga.mvp.bean.CommonBean;
import com.evvemex.yoga.mvp.bean.FaceNumBean;
import com.evvemex.yoga.mvp.bean.SettingSwitchBean;
import com.evvemex.yoga.mvp.bean.UserInfoBean;
import com.evvemex.yoga.mvp.bean.VipOrderBean;
import com.evvemex.yoga.mvp.bean.WeChatBean;
import com.evvemex.yoga.util.ActivityUtils;
import com.evvemex.yoga.util.ClipboardUtils;
import com.evvemex.yoga.util.EventBusUtils;
import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.util.RegexUtils;
import com.evvemex.yoga.util.ResourceUtils;
import com.evvemex.yoga.util.SpUtils;
import com.evvemex.yoga.util.StatsUtils;
import com.evvemex.yoga.widget.CacheUtils;
import com.evvemex.yoga.widget.MessageEvent;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.zzhoujay.richtext.RichText;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MinFragment extends BaseMvpFragment<HomePresenter2> implements MainView {

    /**
     * Shows the cache size. It is set from CacheUtils in initView and replaced by a fixed string
     * after clearCache runs.
     */
    @BindView(2131231334)
    TextView mineCacheTv;

    @BindView(2131231336)
    TextView mineGetMember;
    /**
     * This is the mobile row. refreshMineInfo makes it clickable only when no mobile number is
     * stored, so its onClick case, which opens the bind screen, fires only then.
     */
    @BindView(2131231339)
    LinearLayout mineMobile;

    @BindView(2131231340)
    TextView mineMobileNum;

    /**
     * Holds the membership status text, which showVipOrder writes together with mineGetMember's
     * label and visibility.
     */
    @BindView(2131231348)
    TextView mineStatus;
    /**
     * Starts empty and is replaced only by showSettingSwitch. While it is empty or null, the QQ
     * entry in onClick shows nothing.
     */
    private String qqContent = "";


    /**
     * The size is read before anything is cleared, so the popup title reports what will be freed.
     * The clear itself and the label reset run in the runnable after the popup is dismissed 1500
     * ms later. If computing the size throws, the catch prints the error and no popup is shown.
     */
    private void clearCache() {
        try {
            XPopup.Builder builder = new XPopup.Builder(getActivity());
            // With back presses and outside touches disabled, the popup stays up for the full
            // delay.
            builder.dismissOnBackPressed(false);
            builder.dismissOnTouchOutside(false);
            LoadingPopupView clearCachePop = builder.asLoading("", 2131427621);
            clearCachePop.setTitle("本次释放" + CacheUtils.getTotalCacheSize(getActivity()));
            clearCachePop.show();
            clearCachePop.delayDismissWith(1500L, new Runnable() {
                @Override
                public void run() {
                    mineCacheTv.setText(ResourceUtils.getString(2131755259));
                    CacheUtils.clearAllCache(getActivity());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The presenter must already be attached, which initView does before its first call here. The
     * three loads report back through the show callbacks rather than by returning values.
     */
    private void refreshMineInfo() {
        if (TextUtils.isEmpty(BaseActivity.getUserMobile())) {
            this.mineMobileNum.setText("未绑定");
            this.mineMobile.setClickable(true);
        } else {
            // A stored number is shown masked. The row is made unclickable, so the bind screen
            // cannot be opened from it.
            this.mineMobileNum.setText(RegexUtils.maskPhoneNumber(BaseActivity.getUserMobile()));
            this.mineMobile.setClickable(false);
        }
        this.presenter.loadUserInfo();
        this.presenter.loadVipOrders();
        this.presenter.loadSwitchSettings();
    }

    @Override
    public void showCommon(CommonBean bean) {
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showVipOrder(VipOrderBean bean) {
        // When there is no data, the status views keep whatever they showed before.
        if (bean.getData() == null) {
            return;
        }
        // For is_member 0 and 1, the button is shown with offer or renewal text. For 2 and 3, the
        // button is hidden with INVISIBLE, which keeps its layout space, and getEndtime goes into
        // the status text. Any other value changes nothing.
        switch (bean.getData().getIs_member()) {
            case 0:
                this.mineGetMember.setVisibility(View.VISIBLE);
                this.mineStatus.setText("新用户专享限时5折优惠");
                this.mineGetMember.setText("立即领取");
                return;
            case 1:
                this.mineGetMember.setVisibility(View.VISIBLE);
                this.mineStatus.setText("您的会员已到期");
                this.mineGetMember.setText("立即续费");
                return;
            case 2:
                this.mineStatus.setText("到期时间：" + bean.getData().getEndtime());
                this.mineGetMember.setVisibility(View.INVISIBLE);
                return;
            case 3:
                this.mineStatus.setText("您是尊贵的" + bean.getData().getEndtime());
                this.mineGetMember.setVisibility(View.INVISIBLE);
                return;
            default:
                return;
        }
    }

    @Override
    public void showWeChat(WeChatBean bean) {
    }

    @Override
    public void showSettingSwitch(SettingSwitchBean bean) {
        // A response without data keeps the previous qqContent.
        if (bean.getData() != null) {
            this.qqContent = bean.getData().getQqContent();
        }
    }


    @Override
    public void showUserInfo(UserInfoBean bean) {
        if (bean.getData() != null) {
            LogUtils.logInfo("onUpdateUserInfoSuccess", BaseActivity.getMember());
            // Only an ismember value above 1 stores member "1". For example, 2 gives "1", while 0
            // or 1 give "0". The log line above prints the flag before this update.
            if (bean.getData().getIsmember() > 1) {
                BaseActivity.setMember("1");
            } else {
                BaseActivity.setMember("0");
            }
        }
    }

    @Override
    public void showAlbum(AlBean bean) {
    }

    @Override
    public void showBanner(BannerBean bean) {
    }

    @Override
    public void showFaceNum(FaceNumBean bean) {
    }

    @Override
    protected int getLayoutId() {
        return 2131427446;
    }

    /**
     * A single handler serves twelve ids and dispatches on the view id. Both 2131231335 and
     * 2131231344 open MineCollectActivity.
     */
    @OnClick({2131231336, 2131231344, 2131231341, 2131231335, 2131231343, 2131231333, 2131231332, 2131231350, 2131231342, 2131231346, 2131231339, 2131231345})
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131231339:
                BindActivity.launch(getActivity());
                return;
            case 2131231332:
                AboutActivity.start(getActivity());
                return;
            case 2131231346:
                // Logout runs only on confirm. It recycles RichText, clears the stored
                // preferences, finishes every activity and then opens the login screen with 1.
                new XPopup.Builder(getActivity()).asConfirm("确定退出登录吗?", "", "取消", "确认", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        RichText.recycle();
                        SpUtils.create().clear();
                        ActivityUtils.finishAllActivities();
                        LoginActivity.start(getActivity(), 1);
                    }
                }, null, false, 2131427548).show();
                return;
            case 2131231343:
                OpinionsActivity.start(getActivity());
                return;
            case 2131231333:
                clearCache();
                return;
            case 2131231345:
                UserDealActivity.start(getActivity(), 2);
                return;
            case 2131231342:
                OffActivity.start(getActivity());
                return;
            case 2131231335:
                MineCollectActivity.start(getActivity());
                return;
            case 2131231336:
                NewMemberCenterActivity.start(getActivity(), 6);
                return;
            case 2131231341:
                PermissionActivity.start(getActivity());
                return;
            case 2131231350:
                String qq = this.qqContent;
                // Without a stored QQ value, the click is ignored and no dialog opens.
                if (TextUtils.isEmpty(qq)) {
                    return;
                }
                XPopup.Builder builder = new XPopup.Builder(getActivity());
                builder.isCenterHorizontal(true);
                builder.asConfirm("\u6dfb\u52a0\u5b98\u65b9QQ", "QQ:" + qq, "\u53d6\u6d88", "\u590d\u5236", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Reads the field at confirm time, not the captured qq, so a refresh
                        // between showing and confirming copies the newer value.
                        ClipboardUtils.copyText(getActivity(), qqContent);
                    }
                }, null, false, 2131427620).show();
                return;
            case 2131231344:
                MineCollectActivity.start(getActivity());
                return;
            default:
                return;
        }
    }

    /**
     * Unregisters the EventBus subscription that initView made.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.logInfo("onDestroy", "onDestroy");
        EventBusUtils.unregister(this);
    }


    /**
     * Tab switches hide and show the fragment without resuming it, so data is reloaded each time
     * it becomes visible. hidden is true when the fragment is hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshMineInfo();
            LogUtils.logInfo("onHiddenChanged", "MineFragment-----------可见");
        }
    }

    /**
     * Events are delivered on the main thread, which the view updates in refreshMineInfo need.
     * Events with any code other than 77 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getCode() == 77) {
            refreshMineInfo();
            LogUtils.logInfo("MinFragment", "onMessageEvent++++++++++++++++++++++");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page timing that onResume starts. Both calls use the class name as the page
        // key.
        StatsUtils.endPageByName(MinFragment.class.getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        StatsUtils.startPageByName(MinFragment.class.getName());
    }

    /**
     * The order matters here: the presenter is created and attached before refreshMineInfo, which
     * calls it right away.
     */
    @Override
    protected void initView(View view) {
        EventBusUtils.register(this);
        this.presenter = new HomePresenter2();
        this.presenter.attachView(this, getActivity());
        try {
            // If reading the cache size fails, the catch only prints the stack trace and leaves
            // the label unset. The mobile and membership refresh below still runs.
            String cacheSize = CacheUtils.getTotalCacheSize(getActivity());
            this.mineCacheTv.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        refreshMineInfo();
    }
}
