/*
 * Shows the start screen for one plan and decides whether its confirm button starts training or
 * asks for payment. initData reads the plan id from the launching intent and asks the presenter
 * for share info, and showShareInfo stores the share fields and the is_look flag and sets the
 * button text. Payment requests go through the presenter, and their replies reach showWeChatPay or
 * showAlipayPay, which hand them to the matching SDK wrapper; a successful payment reloads share
 * info and opens training. Both the confirm and share actions first require a login token, and
 * payState records the last action so onRequestFailed can react.
 */
package com.evvemex.yoga.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.yoga.R;
import com.evvemex.yoga.alipay.AliPay;
import com.evvemex.yoga.alipay.AliPayCallback;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.base.BaseMvpActivity;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.c.b.StartPlanView;
import com.evvemex.yoga.c.d.StartPlanPresenter;
import com.evvemex.yoga.util.StatsUtils;
import com.evvemex.yoga.util.DeviceUtils;
import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.util.ToastUtils;
import com.evvemex.yoga.util.WeChatShare;
import com.evvemex.yoga.wxpay.WeChatPay;
import com.evvemex.yoga.wxpay.WeChatPayCallback;
import com.evvemex.yoga.mvp.bean.AlBean;
import com.evvemex.yoga.mvp.bean.ShareBean;
import com.evvemex.yoga.mvp.bean.VipOrderBean;
import com.evvemex.yoga.mvp.bean.WeChatBean;

public class StartPlanActivity extends BaseMvpActivity<StartPlanPresenter> implements StartPlanView {

    @BindView(R.id.common_middle_title)
    TextView commonMiddleTitle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_shell)
    TextView tvShell;
    /**
     * Set from the "id" extra in initData, then passed to submitRecord and StartTrainingActivity.
     */
    private String planId = "";
    /**
     * Stays -1 until showShareInfo runs, so any value other than 0, including that initial one,
     * takes the start-training path in onViewClicked.
     */
    private int isLook = -1;
    /**
     * The four share fields start empty and are filled only by showShareInfo, so the share click
     * is refused until that reply arrives.
     */
    private String shareTitle = "";
    private String shareContent = "";
    private String shareUrl = "";
    private String shareImage = "";
    /**
     * onRequestFailed checks only the value 2, which is set after a share.
     */
    private int payState = -1;//1：开始训练 2：分享
 /**
  * Puts the plan id under the "id" key, which initData reads back.
  */
 public static void start(Activity context, String id) {
        Intent intent = new Intent(context, StartPlanActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_start_plan;
    }

    @Override
    public void initData() {
        // The presenter must be created and attached before getShareInfo, because the reply is
        // delivered to this view.
        presenter = new StartPlanPresenter();
        presenter.attachView(this, this);
        presenter.getShareInfo();
        commonMiddleTitle.setText("明星计划");

        if (getIntent() != null){
            planId = getIntent().getStringExtra("id");
        }

    }
    @OnClick({R.id.back, R.id.tv_confirm, R.id.tv_shell})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_confirm:
                // An empty token means no user is logged in, so LoginActivity opens instead of any
                // training or payment step.
                if (TextUtils.isEmpty(BaseActivity.getToken())){
                    LoginActivity.start(this, 0);
                }else {
                    if (isLook == 0){
                        showPayDialog();
                    }else {
                        payState = 1;
                        // Records type 3 for this plan and opens training at once, without waiting
                        // for the record result.
                        presenter.submitRecord(3,planId);
                        StartTrainingActivity.start(this,planId);
                    }

                }

                break;
            case R.id.tv_shell:
                if (TextUtils.isEmpty(BaseActivity.getToken())){
                    LoginActivity.start(this, 0);
                    return;
                }else {
                    // All four share values are required; if any is still empty, a toast is shown
                    // and nothing is shared or recorded.
                    if (TextUtils.isEmpty(shareImage) || TextUtils.isEmpty(shareUrl) || TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(shareContent)) {
                        ToastUtils.show("参数异常");
                        return;
                    }
                    // The image path from the share info is appended to the fixed host prefix; on
                    // a load failure the error is only logged, so no share is sent and no record
                    // is made.
                    DeviceUtils.loadBitmap("http://www.app.example" + shareImage, new DeviceUtils.LoadCallback() {
                        @Override
                        public void onError(Exception e) {
                            LogUtils.logInfo("StartPlanActivity", "onError" + e.getMessage());
                        }

                        @Override
                        public void onLoaded(Bitmap bitmap) {
                            WeChatShare.shareWebpage(StartPlanActivity.this, "YOUR_WECHAT_APP_ID", "http://www.app.example" + shareUrl, shareTitle, shareContent, bitmap, 1);
                            // payState is set to 2 before submitRecord(1), so that a failure of
                            // this record call makes onRequestFailed reload the share info.
                            payState = 2;
                            presenter.submitRecord(1,planId);
                        }
                    });
                }

                break;
        }
    }
    /**
     * 支付弹窗
     */
    private void showPayDialog() {
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(this);
        builder.isCenterHorizontal(true);
        // Three labels but two icons; only positions 0 and 1 are handled below, so choosing the
        // third item does nothing beyond closing the list.
        builder.asBottomList("选择支付方式", new String[]{"微信\t\t", "支付宝", "取消"},
                new int[]{R.mipmap.wechat, R.mipmap.alipay}, -1, true,
                new com.lxj.xpopup.interfaces.OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        switch (position) {
                            case 0:  //微信
                                presenter.weChatPay(0);
                                break;
                            case 1:  //支付宝
                                presenter.aliPay(0);
                                break;
                        }
                    }
                }, 0, R.layout.dialog_custom_select).show();

    }

    @Override
    public void showWeChatPay(WeChatBean info) {
        // A reply without data is ignored, with no toast or retry.
        if (info.getData() != null) {
            WeChatPay.getInstance(this)
                    .pay(
                            info.getData().getAppid(),
                            info.getData().getPartnerid(),
                            info.getData().getPrepayid(),
                            info.getData().getNoncestr(),
                            info.getData().getTimestamp(),
                            info.getData().getSign(),
                            new WeChatPayCallback() {
                                @Override
                                public void onCancel() {
                                    ToastUtils.show("取消支付！");
                                }

                                @Override
                                public void onError(int error_code, String error) {
                                    ToastUtils.show("支付失败！");
                                    LogUtils.logInfo("支付失败！", "支付失败！" + error_code + error);
                                }

                                @Override
                                public void onSuccess() {
                                    // Reloading share info refreshes isLook and the button text
                                    // after payment, before training opens.
                                    presenter.getShareInfo();
                                    StartTrainingActivity.start(StartPlanActivity.this,planId);//开始训练
                                    ToastUtils.show("支付成功！");
                                }
                            }

                    );
        }
    }

    public void showVipOrder(VipOrderBean info) {

    }

    @Override
    public void showAlipayPay(AlBean info) {
        if (info.getData() != null) {
            AliPay.getInstance(this).pay(info.getData(), new AliPayCallback() {
                @Override
                public void onCancel() {
                    ToastUtils.show("取消支付！");
                }

                @Override
                public void onError(int error_code, String error) {
                    ToastUtils.show("支付失败！");
                    LogUtils.logInfo("支付失败！", "支付失败！" + error_code + error);
                }

                @Override
                public void onSuccess() {
                    presenter.getShareInfo();
                    StartTrainingActivity.start(StartPlanActivity.this,planId);//开始训练
                    ToastUtils.show("支付成功！");
                }
            });
        }
    }

    @Override
    public void onRequestFailed(BaseResponse error) {
        // Only a failure after a share reloads share info; other failures are ignored here.
        if (payState == 2){
            presenter.getShareInfo();
        }
    }

    @Override
    public void showShareInfo(ShareBean info) {
        if (info.getData() != null) {
            shareTitle = info.getData().getTitle();
            shareContent = info.getData().getContent();
            shareUrl = info.getData().getShare_url();
            shareImage = info.getData().getImage();
            isLook = info.getData().getIs_look();
            // For example, is_look 0 shows the join label and keeps the pay path active; any other
            // value shows the start-training label.
            tvConfirm.setText(isLook == 0 ? "立即参与":"开始训练");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // These calls are paired with the start and resume calls in onResume.
        StatsUtils.endPage(this);
        StatsUtils.pausePage(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatsUtils.startPage(this);
        StatsUtils.resumePage(this);
    }
}
