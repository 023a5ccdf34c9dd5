/*
 * Runs the network calls of the member, auto-renew, mine and message pages and gives each reply to
 * one MemberView callback. Every public method passes an ApiService Observable and a lambda to the
 * private request helper. That helper ties the call to the view's lifecycle, applies the
 * schedulers and checks the reply code before delivering. A method called while no view is
 * attached sends no request at all.
 */
package com.evvemex.yoga.core.presenter;

import com.evvemex.yoga.base.BaseApplication;
import com.evvemex.yoga.base.BasePresenter;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.core.contract.MemberContract;
import com.evvemex.yoga.network.ApiClient;
import com.evvemex.yoga.network.ApiService;
import com.evvemex.yoga.rx.ApiObserver;
import com.evvemex.yoga.rx.RxSchedulers;
import com.evvemex.yoga.util.ToastUtils;

import io.reactivex.Observable;

/**
 * 会员页、自动续费页、我的页与消息页的 Presenter。每个请求都在视图存在时才发出，随视图解绑而停止；
 * 只有 code 为 1 的回复交给视图，其余把服务端的 msg 弹出来。
 */
public class MemberPresenter extends BasePresenter<MemberContract.MemberView> {

    /**
     * The service is fetched from ApiClient's singleton on each call rather than held in a field.
     */
    private ApiService service() {
        return ApiClient.getInstance().getService();
    }

    /** 把成功的回复交给视图的哪个回调 */
    private interface Deliver<T> {
        void to(T bean);
    }

    private <T extends BaseResponse> void request(Observable<T> call, Deliver<T> onOk) {
        // Returns before subscribing, so nothing is sent and no callback follows if the view is
        // already gone.
        if (!isViewAttached()) {
            return;
        }
        // bindLifecycle comes first so the subscription ends with the view; applySchedulers then
        // sets the threads for the call and the delivery.
        call.compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<T>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(T bean) {
                        // A failed code is still shown as a toast when the view is gone, since the
                        // toast does not need it.
                        if (bean.getCode() != 1) {
                            ToastUtils.showToast(bean.getMsg());
                        } else if (isViewAttached()) {
                            onOk.to(bean);
                        }
                    }
                });
    }

    public void getUserInfo() {
        request(service().getUserInfo(), bean -> view.onUserInfoLoaded(bean));
    }

    public void getSettingSwitch() {
        request(service().getSettingSwitch(), bean -> view.onSettingSwitchLoaded(bean));
    }

    /**
     * @param type "my"：会员页的套餐，连同自动续费套餐
     */
    public void getVipOrders(String type) {
        request(service().getVipOrders(type), bean -> view.onVipOrdersLoaded(bean));
    }

    /** 闪验一键登录拿到的 token 换成本应用的登录 */
    public void oneKeyLogin(String token) {
        request(service().oneKeyLogin(token), bean -> view.onLoginSuccess(bean));
    }

    /**
     * 下支付宝订单。firstGift 为 1 时按首单立减价下单；scene、flag、path、channel、from 是下单来源，原样上报。
     */
    public void createAliOrder(int orderId, int payType, int firstGift, int scene, int flag, String path, String channel, String from) {
        request(service().createAliOrder(orderId, payType, firstGift, scene, flag, path, channel, from),
                bean -> view.onAliOrderLoaded(bean));
    }

    public void createWeChatOrder(int orderId, int payType, int firstGift, int scene, int flag, String path, String channel, String from) {
        request(service().createWeChatOrder(orderId, payType, firstGift, scene, flag, path, channel, from),
                bean -> view.onWeChatOrderLoaded(bean));
    }

    /**
     * 自动续费签约：按支付宝订单下单，签约串交给 launchAlipay。用户以登录 token 认定，userId 不另外上报。
     */
    public void pay(int subId, int payType, int firstGift, int scene, int flag, String path, int userId, String from) {
        // subId goes in the orderId position of the plain Alipay order call, and the channel comes
        // from BaseApplication's channel name instead of a caller argument.
        request(service().createAliOrder(subId, payType, firstGift, scene, flag, path,
                BaseApplication.getChannelName(BaseApplication.getApp()), from), bean -> view.launchAlipay(bean));
    }

    /** 当前用户的自动续费状态 */
    public void getSubOrder() {
        request(service().getSubOrder(), bean -> view.onSubOrderLoaded(bean));
    }

    public void cancelSubscription() {
        request(service().cancelSubscription(), bean -> view.refreshData(bean));
    }

    /** 从支付宝签约页回来：重新取会员状态和自动续费状态 */
    public void queryPayment() {
        // These are two separate requests whose replies may arrive in either order, so the page
        // must not rely on onUserInfoLoaded arriving before onSubOrderLoaded.
        getUserInfo();
        getSubOrder();
    }

    public void loadMessages() {
        request(service().getMessages(), bean -> view.onMsgLoaded(bean));
    }

    /**
     * @param type "one" 把 msgId 这一条标为已读，"all" 全部标为已读
     */
    public void readMessage(int msgId, String type) {
        request(service().readMessage(msgId, type), bean -> view.onStatusChanged(bean));
    }
}
