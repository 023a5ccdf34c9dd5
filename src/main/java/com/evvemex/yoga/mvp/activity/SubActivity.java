/*
 * Runs the screen for managing an automatic-renewal membership subscription, and the page changes
 * depending on whether the server reports an active subscription. initView attaches a
 * MemberPresenter and requests the subscription order; onSubOrderLoaded stores its id and switches
 * between the "not subscribed" and "subscribed" layouts. Opening the subscription needs a loaded
 * id and agreement to the terms, given either by the checkbox icon or by the confirm dialog,
 * before presenter.pay is called. After an AlBean arrives, launchAlipay opens the Alipay cashier,
 * and the return through onNewIntent starts a delayed payment query. EventBus messages can also
 * start the one-key phone login flow or close the page.
 */
package com.evvemex.yoga.mvp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.base.BaseApplication;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.base.BaseMvpActivity;
import com.evvemex.yoga.core.contract.MemberContract;
import com.evvemex.yoga.core.presenter.MemberPresenter;
import com.evvemex.yoga.util.EventBusUtils;
import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.util.LoginUtil;
import com.evvemex.yoga.util.ResourceUtils;
import com.evvemex.yoga.util.ToastUtils;
import com.evvemex.yoga.mvp.bean.AlBean;
import com.evvemex.yoga.mvp.bean.BannerBean;
import com.evvemex.yoga.mvp.bean.CommonBean;
import com.evvemex.yoga.mvp.bean.DefaultPayBean;
import com.evvemex.yoga.mvp.bean.FaceNumBean;
import com.evvemex.yoga.mvp.bean.LoginBean;
import com.evvemex.yoga.mvp.bean.MsgBean;
import com.evvemex.yoga.mvp.bean.MyFaceAppBean;
import com.evvemex.yoga.mvp.bean.SettingSwitchBean;
import com.evvemex.yoga.mvp.bean.ShareBean;
import com.evvemex.yoga.mvp.bean.SubOrderBean;
import com.evvemex.yoga.mvp.bean.UserInfoBean;
import com.evvemex.yoga.mvp.bean.VipOrderBean;
import com.evvemex.yoga.mvp.bean.WeChatBean;
import com.evvemex.yoga.widget.MemberSuccessOne;
import com.evvemex.yoga.widget.MemberSuccessTwo;
import com.evvemex.yoga.widget.MessageEvent;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.net.URLEncoder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 自动续费页面
 */
public class SubActivity extends BaseMvpActivity<MemberPresenter> implements MemberContract.MemberView {

    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.sub_no)
    LinearLayout subNo;
    @BindView(R.id.sub_open)
    LinearLayout subOpen;
    @BindView(R.id.sub_cancel)
    TextView subCancel;
    @BindView(R.id.sub_time)
    TextView subTime;
    @BindView(R.id.sub_content)
    TextView subContent;
    @BindView(R.id.sub_time_content)
    TextView subTimeContent;
    @BindView(R.id.sub_have)
    LinearLayout subHave;
    @BindView(R.id.sub_pay_icon)
    ImageView subPayIcon;
    @BindView(R.id.sub_ll)
    LinearLayout subLl;
    @BindView(R.id.info_ll_one)
    RelativeLayout infoLlOne;
    @BindView(R.id.info_ll_two)
    RelativeLayout infoLlTwo;
    @BindView(R.id.common_middle_title)
    TextView commonMiddleTitle;
    @BindView(R.id.sub_name)
    TextView subName;
    @BindView(R.id.sub_info)
    TextView subInfo;
    /**
     * Stays -1 until onSubOrderLoaded copies the server's sub_id; the open-subscription click does
     * nothing while it is still -1.
     */
    private int subId = -1;
    /**
     * Read from the "payType" extra in initView and passed unchanged to every presenter.pay call.
     */
    private int payType;
    /**
     * Agreement checkbox state; both the sub_pay_icon toggle and confirming the agreement dialog
     * write it, and it gates the direct pay path in onClick.
     */
    private boolean payAgreed;

    /**
     * Set once the Alipay intent has been started; onResume clears it when the user comes back
     * without a payment query running.
     */
    private boolean waitingAlipayReturn;
    /**
     * Set by queryPaymentResult so that onResume skips its own handling while a payment query is
     * in progress.
     */
    private boolean paymentQueryPending;
    /**
     * Holds the agreement dialog so its onCreated callback can reach the dialog's content
     * TextView.
     */
    private ConfirmPopupView confirmPopup;

    /**
     * 展示协议
     */
    private void showAgreementDialog() {
        // Span offsets are exclusive at the end, so the first span covers characters 7 to 11 and
        // the second covers 12 to 22; the two ranges touch but do not overlap.
        SpannableStringBuilder spannable = new SpannableStringBuilder("我已阅读并同意《会员协议》《自动续费服务协议》，确认开通服务。");
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                UserDealActivity.start(SubActivity.this, 3);
            }

            // Because super is not called, the span keeps no default link underline, and only the
            // text colour changes.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ResourceUtils.getColor(R.color.member_agree_color));     //链接文字颜色

            }
        }, 7, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                UserDealActivity.start(SubActivity.this, 4);

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ResourceUtils.getColor(R.color.member_agree_color));     //链接文字颜色

            }
        }, 12, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        (confirmPopup = new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .maxWidth(300000)
                .maxHeight(300000)
                .setPopupCallback(new SimpleCallback() {
                    // The assignment to confirmPopup finishes before show() runs, so the field is
                    // set by the time this callback reads it.
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        TextView tv = confirmPopup.getContentTextView();

                        // Without a LinkMovementMethod the TextView would not send taps to the
                        // ClickableSpans, and the agreement links would not open.
                        tv.setMovementMethod(LinkMovementMethod.getInstance());
                        tv.setText(spannable, TextView.BufferType.SPANNABLE);
                        // A transparent highlight stops a coloured background from staying on a
                        // link after it is tapped.
                        tv.setHighlightColor(androidx.core.content.ContextCompat.getColor(SubActivity.this, R.color.transparent));


                    }
                })
                .asConfirm("确认开通", spannable, " ", "继续开通", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Confirming counts as agreeing: payment starts at once, and the checkbox
                        // flag and icon are set so that later taps on "open" skip this dialog.
                        presenter.pay(subId, payType, 0, 3, 0, "", BaseActivity.getLoginUserId(), "SubActivity");
                        payAgreed = true;
                        subPayIcon.setBackgroundResource(R.mipmap.start_106_s);
                    }
                }, null, false, R.layout.member_agree)).show();
    }

    /**
     * Shows nothing when the member name is empty.
     */
    private void showMemberSuccessOne(String member_name) {
        if (!TextUtils.isEmpty(member_name)) {
            new XPopup.Builder(this)
                    .maxWidth(300000)
                    .maxHeight(300000)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asCustom(new MemberSuccessOne(this, this, member_name))
                    .show();
        }
    }

    /**
     * Shown only when both the end time and the member name are non-empty; otherwise nothing
     * appears.
     */
    private void showMemberSuccessTwo(String member_endTime, String member_name) {
        if (!TextUtils.isEmpty(member_name) && !TextUtils.isEmpty(member_endTime)) {
            new XPopup.Builder(this)
                    .maxWidth(300000)
                    .maxHeight(300000)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asCustom(new MemberSuccessTwo(this, this, member_endTime, member_name))
                    .show();
        }
    }

    /**
     * The only input the screen takes is the pay type, carried as an int extra.
     */
    public static void start(Activity activity, int payType) {
        Intent intent = new Intent(activity, SubActivity.class);
        intent.putExtra("payType", payType);
        activity.startActivity(intent);
    }

    /**
     * 拉取一键登录
     */
    private void startOneKeyLogin() {
        // The first listener reports whether the auth page opened, and the second reports the
        // result of the login on that page.
        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                try {
                    // Any code other than 1000 logs innerDesc and falls back to BindActivity; a
                    // result that is not JSON is caught below, so that fallback is skipped.
                    if (code != 1000) {

                        JSONObject object = new JSONObject(result);
                        String errorMassage = object.optString("innerDesc");
                        LogUtils.logError("SubActivity", "闪验登录失败" + errorMassage);
                        BindActivity.launch(SubActivity.this);
                    } else {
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
                    // With code 1000 the returned token goes to the presenter, and onLoginSuccess
                    // later finishes the flow.
                    if (code == 1000) {
                        JSONObject object = new JSONObject(result);
                        String token = object.optString("token");


                        presenter.oneKeyLogin(token);
                        LogUtils.logError("SubActivity", code + "token received");
                    } else if (code == 1011) {
                        // Code 1011 only logs and leaves the auth page in its current state.
                        JSONObject object = new JSONObject(result);
                        String errorMassage = object.optString("innerDesc");
                        LogUtils.logError("SubActivity---1011", "点击返回键" + errorMassage);

                    } else {
                        // Other codes hide the SDK's loading indicator before the toast, so the
                        // auth page does not stay in a loading state.
                        OneKeyLoginManager.getInstance().setLoadingVisibility(false);

                        JSONObject object = new JSONObject(result);
                        String errorMassage = object.optString("innerDesc");
                        LogUtils.logError("SubActivity", code + "result=====" + errorMassage);
                        ToastUtils.show("网络不稳定，请稍后再试");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        EventBusUtils.register(this);
        // The presenter is created here instead of being injected, so every presenter call in this
        // class depends on initView having run first.
        presenter = new MemberPresenter();
        presenter.attachView(this, this);
        commonMiddleTitle.setText("管理自动订阅");

        if (getIntent() != null) {
            // The default is the field's current value, so with no extra payType stays 0.
            payType = getIntent().getIntExtra("payType", payType);
        }

        // The first screen content appears only after this request answers through
        // onSubOrderLoaded.
        presenter.getSubOrder();
    }

    @Override
    public void onUserInfoLoaded(UserInfoBean info) {
        if (info.getData() != null) {
            // Only an ismember value above 1 counts: the member flag is stored, event 77 is
            // posted, and a success dialog is chosen.
            if (info.getData().getIsmember() > 1) {
                BaseActivity.setMember("1");
                EventBusUtils.post(new MessageEvent(77));
                // With a stored token the dialog that also shows the end time is used; otherwise
                // only the name is shown.
                if (!TextUtils.isEmpty(BaseActivity.getToken())) {
                    showMemberSuccessTwo(info.getData().getEndtime(), info.getData().getMember_name());
                } else {
                    showMemberSuccessOne(info.getData().getMember_name());
                }
            }
        }
    }

    @Override
    public void onLoginSuccess(LoginBean bean) {
        if (bean.getData() != null) {
            // The token is stored before the SDK auth page closes and this screen finishes, so
            // later screens can read it.
            BaseActivity.setToken(bean.getData().getToken());
            OneKeyLoginManager.getInstance().finishAuthActivity();


            finish();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSubOrderLoaded(SubOrderBean orders) {

        if (orders.getData() != null) {
            if (orders.getData() != null) {
                // subId is stored before the is_sub branch, so "open" works in the unsubscribed
                // layout once data has arrived.
                subId = orders.getData().getSub_id();
                // is_sub 0 shows the open button and hides the cancel button and the plan details;
                // any other value shows the plan name, price, end time and info text.
                if (orders.getData().getIs_sub() == 0) {//未订阅
                    subNo.setVisibility(View.VISIBLE);
                    subHave.setVisibility(View.GONE);
                    subOpen.setVisibility(View.VISIBLE);
                    subCancel.setVisibility(View.GONE);
                    subLl.setVisibility(View.GONE);
                } else {//已订阅
                    subNo.setVisibility(View.GONE);
                    subHave.setVisibility(View.VISIBLE);
                    subOpen.setVisibility(View.GONE);
                    subCancel.setVisibility(View.VISIBLE);
                    subName.setText(orders.getData().getBuy_name());
                    subContent.setText(orders.getData().getBuy_price());
                    subTime.setText("会员特权有效期至：" + orders.getData().getEndtime());
                    subTimeContent.setText(orders.getData().getEndtime());
                    subLl.setVisibility(View.VISIBLE);
                    subInfo.setText(orders.getData().getSub_info());
                }
                // Both info rows are shown for either state, but only after data has arrived.
                infoLlOne.setVisibility(View.VISIBLE);
                infoLlTwo.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.common_back, R.id.sub_open_ll, R.id.sub_cancel, R.id.sub_pay_icon, R.id.member_police_tv_one, R.id.member_police_tv_two})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.sub_open_ll:
                // Ignores taps made before the subscription order has loaded.
                if (subId == -1) {
                    return;
                }
                // Without agreement the dialog is shown, and its confirm button starts the payment
                // in place of this line.
                if (!payAgreed) {
                    showAgreementDialog();
                    return;
                }
                presenter.pay(subId, payType, 0, 3, 0, "", BaseActivity.getLoginUserId(), "SubActivity");
                break;
            case R.id.sub_cancel:
                showCancelConfirm();
                break;
            case R.id.sub_pay_icon:


                // Each tap flips the flag and swaps the checkbox image to match.
                payAgreed = !payAgreed;


                subPayIcon.setBackgroundResource(payAgreed ? R.mipmap.start_106_s : R.mipmap.start_106_n);

                break;
            case R.id.member_police_tv_one:
                UserDealActivity.start(this, 3);
                break;
            case R.id.member_police_tv_two:
                UserDealActivity.start(this, 4);

                break;
        }
    }


    @Override
    public void refreshData(BaseResponse bean) {
        // Every refresh from the presenter simply fetches the subscription order again and redraws
        // the page through onSubOrderLoaded.
        presenter.getSubOrder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Code 13 starts one-key phone login; codes 14 and 78 both close this page.
        if (event.getCode() == 13) {
            startOneKeyAuth();
            LogUtils.logError("SubActivity", "onMessageEvent++++++++++绑定手机号++++++++++++");
        }

        if (event.getCode() == 14) {
            finish();
            LogUtils.logError("SubActivity", "SubActivity++++++++会员并且绑定手机号---------弹窗关闭会员页面");
        }
        if (event.getCode() == 78) {
            finish();
            LogUtils.logError("SubActivity", "SubActivity++++++++会员并且绑定手机号---------弹窗关闭会员页面");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Each new intent delivered to this activity starts a payment-result query.
        queryPaymentResult();
        LogUtils.logError("SubActivity", "onNewIntent()");
    }

    @Override
    public void onResume() {
        super.onResume();

        // While a query is pending, onResume returns before looking at waitingAlipayReturn.
        if (paymentQueryPending) {
            return;
        }
        // Coming back with no query pending clears the waiting flag and only logs.
        if (waitingAlipayReturn) {
            waitingAlipayReturn = false;

            LogUtils.logError("SubActivity", "连续包失败返回页面");
        }
    }

    @Override
    public void onVipOrder(VipOrderBean order) {

    }

    @Override
    public void launchAlipay(AlBean al) {
        if (al.getData() != null) {
            try {
                // The signed order string from the server is URL-encoded as UTF-8 into the
                // sign_params query parameter of the Alipay scheme URI.
                String cashierUrl = "alipays://platformapi/startapp"
                    + "?appId=60000157"
                    + "&appClearTop=false"
                    + "&startMultApp=YES"
                    + "&sign_params=" + URLEncoder.encode(al.getData(), "UTF-8");
                Intent intent = Intent.parseUri(cashierUrl, Intent.URI_INTENT_SCHEME);
                startActivity(intent);
                // The flag is set only after startActivity returns, so a failed launch leaves it
                // false.
                waitingAlipayReturn = true;
                LogUtils.logInfo("SubActivity", "scheme==========" + cashierUrl);
            } catch (Exception e) {
                // Any exception, whether from parsing the URI or starting the activity, leads to
                // this toast.
                ToastUtils.show("请先安装支付宝");
            }
        }
    }

    /**
     * 闪验登录-一键登录授权
     */
    public void startOneKeyAuth() {
        // The theme config has to be set before openLoginAuth so that the auth page uses the app's
        // UI settings.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(LoginUtil.getUiConfig(BaseApplication.getApp()), null);
        startOneKeyLogin();
    }

    /**
     * 取消订阅
     */
    private void showCancelConfirm() {
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .maxWidth(300000)
                .maxHeight(300000)
                .asConfirm("温馨提示", "取消订阅后，当前会员权益将持续至到期日，到期后不再自动续费，是否确认取消?", "取消", "确认", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Cancelling only sends the request; the confirm button is the only place
                        // it is sent.
                        presenter.cancelSubscription();
                    }
                }, null, false, R.layout.member_agree_cancel)
                .show();
    }

    @Override
    public void onSwitchSettings(SettingSwitchBean settings) {

    }

    /**
     * 查询支付宝支付结果
     */
    private void queryPaymentResult() {
        // The loading dialog cannot be dismissed by the user, and after 2500 ms it closes and then
        // calls presenter.queryPayment.
        paymentQueryPending = true;
        LoadingPopupView loading = (LoadingPopupView)new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asLoading("支付查询中", R.layout._xpopup_center_impl_loading, null)
                .show();
        loading.delayDismissWith(2500, new Runnable() {
            @Override
            public void run() {
                presenter.queryPayment();
            }
        });
    }

    @Override
    public void onShareInfo(ShareBean shareBean) {
    }

    @Override
    public void onDefaultPay(DefaultPayBean result) {


    }

    @Override
    public void onCommonResult(CommonBean result) {

    }

    @Override
    public void onLoginResult(LoginBean result) {

    }

    @Override
    public void onServerError(BaseResponse bean) {

    }

    @Override
    public void onFailure(BaseResponse result) {
    }

    @Override
    public void onRequestError(BaseResponse result) {
    }

    @Override
    public void onMyFaceApp(MyFaceAppBean bean) {

    }

    @Override
    public void onWeChatInfo(WeChatBean wechat) {
    }

    @Override
    public void onFaceNumLoaded(FaceNumBean bean) {

    }

    @Override
    public void onBanner(BannerBean bean) {

    }

    @Override
    public void onMessageBean(MsgBean bean) {

    }

}
