/*
 * Runs when WeChat returns to the app: onCreate or onNewIntent passes the intent to handleIntent,
 * which calls onResp when it holds a reply. The API is created with WeChatPay.pendingAppId, the
 * appid of the last payment request sent in this process.
 */
package com.evvemex.yoga.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.wxpay.WeChatPay;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回到这里（微信 SDK 约定的包名和类名）：把 intent 交给微信 API 解析，
 * 支付结果经 WeChatPay 交给发起支付的页面，然后关闭。没有自己的界面。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WeChatPay.pendingAppId());
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest reply.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // handleIntent returns false for an intent it cannot parse; finishing then keeps this
        // screen, which has no layout, from staying open.
        if (!api.handleIntent(intent, this)) {
            LogUtils.logWarn("WXPayEntryActivity", "not a WeChat reply");
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types are not payment results and are not delivered, but the activity
        // still closes.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WeChatPay.deliver(resp);
        }
        finish();
    }
}
