package com.evvemex.yoga.mvp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nt.lib.analytics.NTAnalytics;
import cn.nt.lib.analytics.ResponseCallBack;

import com.donkingliang.labels.LabelsView;
import com.evvemex.yoga.R;
import com.evvemex.yoga.alipay.AliPay;
import com.evvemex.yoga.alipay.AliPayCallback;
import com.evvemex.yoga.presenter.MinePresenter;
import com.evvemex.yoga.mvp.view.ProfileView;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.base.BaseApplication;
import com.evvemex.yoga.base.BaseMvpActivity;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.bean.AlBean;
import com.evvemex.yoga.mvp.bean.DefaultPayBean;
import com.evvemex.yoga.mvp.bean.FaceYogaHallDetailsBean;
import com.evvemex.yoga.mvp.bean.PlanBean;
import com.evvemex.yoga.mvp.bean.SettingSwitchBean;
import com.evvemex.yoga.mvp.bean.UserInfoBean;
import com.evvemex.yoga.mvp.bean.UserTrainNumBean;
import com.evvemex.yoga.mvp.bean.WeChatBean;
import com.evvemex.yoga.util.EventBusUtils;
import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.util.SpUtils;
import com.evvemex.yoga.util.StatsUtils;
import com.evvemex.yoga.util.ToastUtils;
import com.evvemex.yoga.wxpay.WeChatPay;
import com.evvemex.yoga.wxpay.WeChatPayCallback;
import com.evvemex.yoga.widget.MessageEvent;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Membership purchase page shown as an in-app popup: it loads a default pay plan, lets the user
 * pick labels, then pays through WeChat or Alipay for the plan id held in selectedId.
 */
public class ActiveMemberCenterActivity extends BaseMvpActivity<MinePresenter> implements ProfileView {
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.labels)
    LabelsView labelView;
    @BindView(R.id.tv_content)
    TextView contentTv;
    @BindView(R.id.tv_info)
    TextView infoTv;
    /**
     * Plan id from showDefaultPay; it stays -1 until a plan with data arrives, and the pay button
     * does nothing while it is -1.
     */
    private int selectedId =-1;
    private String priceText="";
    private String selectedLabel="";
    /**
     * 进入页面上报
     */
    private void reportResidentPopup() {
        // Reports the same page entry twice, once through the base helper and once as an
        // NTAnalytics event with id "100001".
        BaseActivity.reportAnalytics("常驻_应用_弹窗");
        NTAnalytics analytics = new NTAnalytics();
        analytics.setEventId("100001");
        // The UID is attached only when a stored userId exists; -1 is the sentinel for no stored
        // user.
        if (SpUtils.create().get("userId", -1) != -1) {
            analytics.setUID(String.valueOf(getLoginUserId()));
        }
        // Both callbacks are empty, so a failed report is silently dropped.
        analytics.reportSls(getApplicationContext(), new HashMap<>(), new ResponseCallBack() {
            @Override
            public void onSucess(String result) {
            }

            @Override
            public void onError(String error) {
            }
        });
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_member_center;
    }

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, ActiveMemberCenterActivity.class));
    }

    @Override
    public void initView() {
        enterAnimation();
        // The presenter must be attached before loadMemberData, because the loads call back into
        // this view.
        presenter = new MinePresenter();
        presenter.attachView(this, this);
        // Registered here and unregistered in onDestroy; both must stay paired or the bus keeps
        // this activity alive.
        EventBusUtils.register(this);
        loadMemberData();
        reportResidentPopup();
    }

    @Override
    public void finish() {
        // The exit animation runs after super.finish so it applies to this activity's closing
        // transition.
        super.finish();
        exitAnimation();
    }

    private void loadMemberData() {
        presenter.loadDefaultPay();
        presenter.loadSettingSwitch();
    }

    @Override
    public void showAlbum(AlBean alBean) {
        if (alBean.getData() != null) {
            // Only runs when the order data is non-null; a response without data gives no payment
            // and no message.
            AliPay.getInstance(this).pay(alBean.getData(), new AliPayCallback() {
                @Override
                public void onSuccess() {
                    // On success the user info is refreshed, VIP is flagged, and event 77 tells
                    // other screens, before this page closes. The WeChat path repeats this same
                    // sequence.
                    presenter.loadUserInfo();
                    NTAnalytics.setVip(1);
                    EventBusUtils.post(new MessageEvent(77));
                    finish();
                    MobclickAgent.onEvent(ActiveMemberCenterActivity.this,"1003","应用内弹窗支付");
                    ToastUtils.showToast("支付成功！");
                }

                @Override
                public void onFailure(int code, String msg) {
                    LogUtils.logInfo("支付失败！", "支付失败！" + code + msg);
                }

                @Override
                public void onCancel() {
                    LogUtils.logInfo("取消支付！！", "取消支付！！");

                }
            });
        }
    }

    @Override
    public void showWeChat(final WeChatBean weChatBean) {
        if (weChatBean.getData() != null) {
            WeChatPay.getInstance(this).pay(weChatBean.getData().getAppid()
                    , weChatBean.getData().getPartnerid(), weChatBean.getData().getPrepayid()
                    , weChatBean.getData().getNoncestr(), weChatBean.getData().getTimestamp()
                    , weChatBean.getData().getSign(), new WeChatPayCallback() {
                        @Override
                        public void onSuccess() {
                            presenter.loadUserInfo();
                            NTAnalytics.setVip(1);
                            EventBusUtils.post(new MessageEvent(77));
                            finish();
                            MobclickAgent.onEvent(ActiveMemberCenterActivity.this,"1003","应用内弹窗支付");
                            ToastUtils.showToast("支付成功！");

                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            LogUtils.logInfo("支付失败！", "支付失败！" + code + msg);
                        }

                        @Override
                        public void onCancel() {
                            LogUtils.logInfo("取消支付！！", "取消支付！！");

                        }
                    });
        }
    }
    @OnClick({R.id.iv_close, R.id.tv_pay, R.id.rl_deal_three, R.id.rl_deal_one, R.id.rl_deal_two})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_pay:
                // On the "vivo" channel a user without a bound phone is sent to BindActivity
                // first; the pay flow does not continue here.
                if (TextUtils.equals("vivo", BaseApplication.getChannelName(BaseApplication.getApp())) && TextUtils.isEmpty(BaseActivity.getUserMobile())) {
                    BindActivity.launch(this);
                    return;
                }
                // Label stats are sent even when no plan has loaded, because the check on
                // selectedId comes after them.
                reportSelectedLabels();
                if (selectedId ==-1) {
                    return;
                }
                showPayDialog();
                break;
            case R.id.rl_deal_three:
                UserDealActivity.start(this, 3);
                break;
            case R.id.rl_deal_one:
                UserDealActivity.start(this, 1);
                break;
            case R.id.rl_deal_two:
                UserDealActivity.start(this, 2);
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    private void reportSelectedLabels() {
        // With no labels selected nothing is logged or sent.
        if (labelView.getSelectLabelDatas().size() == 0) {
            return;
        }
        String listMsg = labelView.getSelectLabelDatas().toString().trim();
        LogUtils.logInfo("ActiveMemberCenterActivity",listMsg);
                for (int i = 0; i < labelView.getSelectLabelDatas().size(); i++) {
                    // One event "1005" is sent per selected label, so choosing three labels
                    // records three events.
                    MobclickAgent.onEvent(ActiveMemberCenterActivity.this,"1005", labelView.getSelectLabelDatas().get(i).toString());
                    LogUtils.logInfo("ActiveMemberCenterActivity",labelView.getSelectLabelDatas().get(i).toString());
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

    @SuppressLint("SetTextI18n")
    @Override
    public void showDefaultPay(DefaultPayBean defaultPayBean) {
        if (defaultPayBean.getData() != null){
            // The plan id is set before the price parse, so a price that fails to parse still
            // leaves a payable id.
            selectedId = defaultPayBean.getData().getId();
            // The price is rounded up to a whole number; for example "19.9" becomes "20" and
            // "20.0" stays "20".
            priceText = String.valueOf((int)Math.ceil(Double.parseDouble(defaultPayBean.getData().getPrice())));
                titleTv.setText(defaultPayBean.getData().getAndData().getTitle());
                if (!TextUtils.isEmpty(priceText)) {
                    // The currency sign, the rounded price and the content text are joined
                    // directly, for example "￥20" followed by the content.
                    contentTv.setText("￥"+priceText.concat(defaultPayBean.getData().getAndData().getContent()));
                }
                infoTv.setText(defaultPayBean.getData().getAndData().getInfo());
                labelView.setLabels(defaultPayBean.getData().getAndData().getList());
                labelView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                    @Override
                    public void onLabelClick(TextView label, Object data, int position) {
                    }
                });
                labelView.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
                    @Override
                    public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                        if (isSelect){
                            selectedLabel =  label.getText().toString().trim();
                            LogUtils.logInfo("selectData","selectData"+selectedLabel);
                        }
                    }
                });

        }
        // Runs even when data is null, so the first label is selected whenever labels exist.
        labelView.setSelects(0);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showSettingSwitch(SettingSwitchBean settingSwitchBean) {
    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        if (userInfoBean.getData() != null){
            // Only an ismember value greater than 1 counts as a member; 0 and 1 both store "0".
            if (userInfoBean.getData().getIsmember()>1){
                setMember("1");
            }else {
                setMember("0");
            }
        }
    }
    private void showPayDialog() {
        //使用Builder模式，设置参数
        final XPopup.Builder builder = new XPopup.Builder(this);
        builder.hasStatusBarShadow(true);
        // The list holds three entries but only two icons, so "取消" has no icon. Its position 2 is
        // not handled in the switch below, so it only closes the dialog.
        builder.asBottomList("选择支付方式",new String[]{"微信\t\t",  "支付宝", "取消"}, new int[]{R.mipmap.ic_wechat_pay,R.mipmap.ic_alipy_pay}, -1, true,
                new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        switch (position) {
                            case 0:
                                // The second argument, 7, is passed the same way for both WeChat
                                // and Alipay.
                                presenter.loadWeChatInfo(selectedId,7);
                                break;
                            case 1:
                                presenter.loadAlbum(selectedId, 7);
                                break;
                        }
                    }
                }, 0, R.layout.pay_list).show();
    }

    @Override
    public void showPlan(PlanBean planBean) {

    }

    @Override
    public void showTrainRecordPosted(BaseResponse baseResponse) {

    }

    @Override
    public void showTrainRecordDeleted(BaseResponse baseResponse) {

    }

    @Override
    public void showUserTrainNum(UserTrainNumBean userTrainNumBean) {

    }

    @Override
    public void showTrainSettingSaved(BaseResponse baseResponse) {

    }

    @Override
    public void showFaceYogaHallDetails(FaceYogaHallDetailsBean defaultPayBean) {

    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

    }
}
