package com.evvemex.yoga.c.b;

import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.bean.AlBean;
import com.evvemex.yoga.mvp.bean.ShareBean;
import com.evvemex.yoga.mvp.bean.WeChatBean;

/**
 * Receives StartPlanPresenter results for the star plan page.
 */
public interface StartPlanView {

    /** A WeChat Pay order to hand to WeChat. */
    void showWeChatPay(WeChatBean info);

    /** An Alipay order string to hand to Alipay. */
    void showAlipayPay(AlBean info);

    /** A request was refused; error carries the server's message. */
    void onRequestFailed(BaseResponse error);

    /**
     * The plan's share text and whether it is bought. This is called only for a reply with code 1.
     */
    void showShareInfo(ShareBean info);
}
