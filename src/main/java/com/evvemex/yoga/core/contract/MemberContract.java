/*
 * Declares the one view interface that MemberPresenter reports to, shared by the member,
 * auto-renew, mine and message pages. Every method is a default with an empty body, so a page
 * overrides only the callbacks it uses and needs nothing for the rest. Only the first group is
 * reached by MemberPresenter's requests. The later methods reuse the same bean types under similar
 * names, so overriding one of them instead of its first-group match compiles fine but receives
 * nothing from MemberPresenter.
 */
package com.evvemex.yoga.core.contract;

import com.evvemex.yoga.base.BaseResponse;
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

/**
 * 会员、自动续费与消息页面（MemberActivity、SubActivity、MineFragment、UserMsgActivity、UserMsgDetailActivity）的视图。
 */
public interface MemberContract {

    /**
     * MemberPresenter 回调的是第一组方法；每个页面只实现自己用到的，其余保持空实现。
     */
    interface MemberView {

        // ---- MemberPresenter 回调 ----

        /** getUserInfo、queryPayment */
        default void onUserInfoLoaded(UserInfoBean bean) {
        }

        /** oneKeyLogin */
        default void onLoginSuccess(LoginBean bean) {
        }

        /** getSettingSwitch */
        default void onSettingSwitchLoaded(SettingSwitchBean bean) {
        }

        /** getVipOrders */
        default void onVipOrdersLoaded(VipOrderBean bean) {
        }

        /** createAliOrder */
        default void onAliOrderLoaded(AlBean bean) {
        }

        /** createWeChatOrder */
        default void onWeChatOrderLoaded(WeChatBean bean) {
        }

        /** pay：自动续费签约串 */
        default void launchAlipay(AlBean bean) {
        }

        /** getSubOrder */
        default void onSubOrderLoaded(SubOrderBean bean) {
        }

        /** cancelSubscription */
        default void refreshData(BaseResponse bean) {
        }

        /** loadMessages */
        default void onMsgLoaded(MsgBean bean) {
        }

        /** readMessage */
        default void onStatusChanged(BaseResponse bean) {
        }

        // ---- 页面里保留的其余空回调 ----

        default void onLoginResult(LoginBean bean) {
        }

        /**
         * None of the login-bean methods from here on is called by MemberPresenter; oneKeyLogin
         * delivers only to onLoginSuccess, so a page that overrides one of these gets no login
         * result from it.
         */
        default void onLoginLoaded(LoginBean bean) {
        }

        default void onLoginRefreshed(LoginBean bean) {
        }

        default void showLoginResult(LoginBean bean) {
        }

        /**
         * No MemberPresenter request returns DefaultPayBean; default pay info reaches the training
         * page through FaceYogaView.showPayInfo instead.
         */
        default void onDefaultPayLoaded(DefaultPayBean bean) {
        }

        default void onDefaultPay(DefaultPayBean bean) {
        }

        default void showDefaultPay(DefaultPayBean bean) {
        }

        default void onMyFaceAppLoaded(MyFaceAppBean bean) {
        }

        default void onMyFaceApp(MyFaceAppBean bean) {
        }

        default void showMyFaceApp(MyFaceAppBean bean) {
        }

        default void onFaceNumLoaded(FaceNumBean bean) {
        }

        default void showFaceNum(FaceNumBean bean) {
        }

        /**
         * Banner data is not requested by MemberPresenter; FaceYogaPresenter delivers it through
         * FaceYogaView.showBanner.
         */
        default void onBannerLoaded(BannerBean bean) {
        }

        default void onBanner(BannerBean bean) {
        }

        default void showBanner(BannerBean bean) {
        }

        default void onCommonLoaded(CommonBean bean) {
        }

        default void onCommonResult(CommonBean bean) {
        }

        default void showCommon(CommonBean bean) {
        }

        default void onShareLoaded(ShareBean bean) {
        }

        default void onShareInfo(ShareBean bean) {
        }

        default void showShare(ShareBean bean) {
        }

        /**
         * getSettingSwitch delivers to onSettingSwitchLoaded, not to this method or
         * showSettingSwitch, so overriding these shows nothing.
         */
        default void onSwitchSettings(SettingSwitchBean bean) {
        }

        default void showSettingSwitch(SettingSwitchBean bean) {
        }

        /**
         * The singular names here differ from the live callback by one letter: getVipOrders
         * delivers to onVipOrdersLoaded, so onVipOrderLoaded is never reached by it.
         */
        default void onVipOrder(VipOrderBean bean) {
        }

        default void onVipOrderLoaded(VipOrderBean bean) {
        }

        default void showVipOrder(VipOrderBean bean) {
        }

        /**
         * createWeChatOrder delivers to onWeChatOrderLoaded; these three WeChatBean methods get
         * nothing from MemberPresenter.
         */
        default void onWeChatInfo(WeChatBean bean) {
        }

        default void onWeChatLoaded(WeChatBean bean) {
        }

        default void showWeChat(WeChatBean bean) {
        }

        /**
         * An AlBean reaches a page only through onAliOrderLoaded, for a plain order, or
         * launchAlipay, for an auto-renew signing from pay.
         */
        default void onAlLoaded(AlBean bean) {
        }

        default void showAl(AlBean bean) {
        }

        /**
         * getSubOrder delivers to onSubOrderLoaded, not here.
         */
        default void showSubOrder(SubOrderBean bean) {
        }

        /**
         * loadMessages delivers to onMsgLoaded; onMessageBean and showMsg receive nothing from it.
         */
        default void onMessageBean(MsgBean bean) {
        }

        default void showMsg(MsgBean bean) {
        }

        /**
         * Of the BaseResponse callbacks, only two are used: readMessage delivers to
         * onStatusChanged and cancelSubscription to refreshData. Every method from here on gets
         * nothing from MemberPresenter.
         */
        default void onStatusSynced(BaseResponse bean) {
        }

        default void onStatusChecked(BaseResponse bean) {
        }

        default void onStatusUpdated(BaseResponse bean) {
        }

        default void onStatusRefreshed(BaseResponse bean) {
        }

        default void onSaveResult(BaseResponse bean) {
        }

        default void onCheckResult(BaseResponse bean) {
        }

        default void onDeleteResult(BaseResponse bean) {
        }

        /**
         * A reply whose code is not 1 is turned into a toast inside MemberPresenter.request, which
         * calls no view method, so these error callbacks do not fire for such replies.
         */
        default void onServerError(BaseResponse bean) {
        }

        default void onFailure(BaseResponse bean) {
        }

        default void onRequestError(BaseResponse bean) {
        }

        default void showLoading(BaseResponse bean) {
        }

        default void hideLoading(BaseResponse bean) {
        }

        default void showError(BaseResponse bean) {
        }

        default void showFailure(BaseResponse bean) {
        }
    }
}
