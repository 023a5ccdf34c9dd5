package com.evvemex.yoga.wxpay;

import android.app.Activity;

import com.evvemex.yoga.util.LogUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：用服务端下单返回的参数组成 PayReq 交给微信。没装微信或请求发不出去时直接回调失败；
 * 请求发出后，支付结果由微信回到应用的 WXPayEntryActivity（本应用没有），这里不会再回调。
 */
public class WeChatPay {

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
            callback.onFailure(BaseResp.ErrCode.ERR_UNSUPPORT, "您还没有安装微信");
            return;
        }
        api.registerApp(appid);
        PayReq req = new PayReq();
        req.appId = appid;
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        req.packageValue = "Sign=WXPay";
        req.sign = sign;
        if (!api.sendReq(req)) {
            LogUtils.logWarn("WeChatPay", "sendReq failed, prepayid=" + prepayid);
            callback.onFailure(BaseResp.ErrCode.ERR_SENT_FAILED, "微信支付请求发送失败");
        }
    }
}
