package com.evvemex.yoga.c.d;

import com.evvemex.yoga.api.impl.ProfileRemoteSource;
import com.evvemex.yoga.base.BasePresenter;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.c.b.StartPlanView;
import com.evvemex.yoga.mvp.view.MainApi;
import com.evvemex.yoga.rx.ApiObserver;
import com.evvemex.yoga.rx.RxSchedulers;
import com.evvemex.yoga.util.ToastUtils;

import io.reactivex.Observable;

/**
 * Presenter of the star plan page: its share text and whether it is bought, records of sharing and
 * starting it, and the orders that buy it. A refused request shows its message and reaches
 * onRequestFailed.
 */
public class StartPlanPresenter extends BasePresenter<StartPlanView> {

    /** The source the plan's orders are counted under. */
    private static final int PLAN_SOURCE = 8;

    private final MainApi model = new ProfileRemoteSource();

    /**
     * Chooses which view callback receives a reply with code 1.
     */
    private interface Show<T> {
        void show(T bean);
    }

    /**
     * With no view attached the call is dropped, because view and context are null then. Code 1
     * goes to show; any other code is toasted and passed to onRequestFailed.
     */
    private <T extends BaseResponse> void request(Observable<T> call, Show<T> show) {
        if (!isViewAttached()) return;
        // Binding to the detach signal ends the request once the view goes away.
        call.compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<T>(context, false, rxManager) {
                    @Override
                    protected void onSuccess(T bean) {
                        if (bean.getCode() == 1) {
                            show.show(bean);
                        } else {
                            ToastUtils.showToast(bean.getMsg());
                            view.onRequestFailed(bean);
                        }
                    }
                });
    }

    public void getShareInfo() {
        request(model.getShareInfo(), bean -> view.showShareInfo(bean));
    }

    /** Records a share (status 1) or the start of the plan's training (status 3). */
    public void submitRecord(int status, String planId) {
        // Success only confirms the record, so nothing reaches the view; a refusal still reaches
        // onRequestFailed.
        request(model.postPlanRecord(status, planId), bean -> { });
    }

    /** Orders the offer amount (0: the star plan) through WeChat Pay. */
    public void weChatPay(int amount) {
        // Every order from this page is counted under PLAN_SOURCE, whatever the amount.
        request(model.getWeChat(amount, PLAN_SOURCE), bean -> view.showWeChatPay(bean));
    }

    /**
     * This places the same order as weChatPay, but through Alipay.
     */
    public void aliPay(int amount) {
        request(model.getAlbum(amount, PLAN_SOURCE), bean -> view.showAlipayPay(bean));
    }
}
