/*
 * Shares a web page link to WeChat through the open SDK. It creates an API client for the given
 * app id, stops with a toast if WeChat is not installed, and otherwise sends a webpage message
 * with a title, description and thumbnail.
 */
package com.evvemex.yoga.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享类
 */
public class WeChatShare {

    /**
     *分享网页
     *
     * @param WECHAT_APP_ID     微信appId
     * @param URL               网页地址
     * @param TITLE             网页标题
     * @param DESCRIPTION       网页描述
     * @param bitmap            网页图标
     * @param scene             0代表分享到聊天界面, 其他值代表分享到朋友圈
     */
    public static void shareWebpage(Context context, String WECHAT_APP_ID, String URL, String TITLE, String DESCRIPTION, Bitmap bitmap, int scene) {

        IWXAPI api = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID);
        // Nothing is sent when WeChat is absent; the user only sees the toast.
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("您还没有安装微信");
            return;
        }


        //分享外部H5页面
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = URL;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = TITLE;
        msg.description = DESCRIPTION;

        msg.setThumbImage(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Every share uses the same transaction label, "webpage".
        req.transaction = "webpage";
        req.message = msg;

        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

}
