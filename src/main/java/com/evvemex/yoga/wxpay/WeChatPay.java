/*
 * getInstance makes a new object on every call, holding only the activity used to create the API.
 * The waiting appid and callback are static, shared by every instance and read through
 * pendingAppId and deliver. pay stores them before sending, and deliver clears the callback before
 * reporting, so each result reaches at most one callback, and a newer pay replaces an older one
 * still waiting.
 */
package com.evvemex.yoga.wxpay;

import android.app.Activity;

import com.evvemex.yoga.util.LogUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：用服务端下单返回的参数组成 PayReq 交给微信。没装微信或请求发不出去时直接回调失败；
 * 请求发出后，支付结果由微信回到应用的 wxapi.WXPayEntryActivity，它经 {@link #deliver} 交给这里留着的回调。
 */
public class WeChatPay {

    // 请求在外时留着的 appid 和回调：页面每次支付都新建 WeChatPay，结果回来时这个实例可能已经不在
    private static String pendingAppId;
    private static WeChatPayCallback pendingCallback;

    private final Activity activity;

    private WeChatPay(Activity activity) {
        this.activity = activity;
    }

    public static WeChatPay getInstance(Activity activity) {
        return new WeChatPay(activity);
    }

    public void pay(String appid, String partnerid, String prepayid, String noncestr, String timestamp,
                    String sign, WeChatPayCallback callback) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appid);
        if (!api.isWXAppInstalled()) {
            // Nothing is stored on this path, so a later deliver cannot reach this callback.
            callback.onFailure(BaseResp.ErrCode.ERR_UNSUPPORT, "您还没有安装微信");
            return;
        }
        // The appid is registered with WeChat before the request is sent.
        api.registerApp(appid);
        PayReq req = new PayReq();
        req.appId = appid;
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        // The fixed package value that WeChat's app-pay request uses.
        req.packageValue = "Sign=WXPay";
        req.sign = sign;
        // Stored before sendReq, so a result that comes back through the entry activity finds
        // them.
        pendingAppId = appid;
        pendingCallback = callback;
        if (!api.sendReq(req)) {
            LogUtils.logWarn("WeChatPay", "sendReq failed, prepayid=" + prepayid);
            // Cleared so that a stray reply cannot reach a callback already told of the failure;
            // pendingAppId is left as it is.
            pendingCallback = null;
            callback.onFailure(BaseResp.ErrCode.ERR_SENT_FAILED, "微信支付请求发送失败");
        }
    }

    /** 最近发出的支付请求的 appid，WXPayEntryActivity 用它创建 IWXAPI；还没发过请求时为 null。 */
    public static String pendingAppId() {
        return pendingAppId;
    }

    /** 把微信回来的支付结果交给发请求时的回调（0 成功，-2 取消，其余失败），然后不再留着它。 */
    public static void deliver(BaseResp resp) {
        WeChatPayCallback callback = pendingCallback;
        // Cleared before calling out, so a callback that starts another payment is not wiped
        // afterwards.
        pendingCallback = null;
        LogUtils.logInfo("WeChatPay", "errCode=" + resp.errCode + " errStr=" + resp.errStr);
        if (callback == null) {
            LogUtils.logWarn("WeChatPay", "no payment waiting for this result");
        } else if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            callback.onSuccess();
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            callback.onCancel();
        } else {
            // The code passed on is WeChat's errCode; a null errStr is replaced by a generic
            // message.
            callback.onFailure(resp.errCode, resp.errStr != null ? resp.errStr : "微信支付失败");
        }
    }
}
