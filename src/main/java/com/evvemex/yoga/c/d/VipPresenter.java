package com.evvemex.yoga.c.d;

import com.evvemex.yoga.api.impl.ProfileRemoteSource;
import com.evvemex.yoga.base.BasePresenter;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.c.b.VipView;
import com.evvemex.yoga.mvp.view.MainApi;
import com.evvemex.yoga.rx.ApiObserver;
import com.evvemex.yoga.rx.RxSchedulers;
import com.evvemex.yoga.util.ToastUtils;

import io.reactivex.Observable;

/**
 * Presenter of the VIP training centre: its banner with the reward and membership state, its
 * regions and their courses, and claiming the reward. A refused request shows its message and
 * reaches onRequestFailed.
 */
public class VipPresenter extends BasePresenter<VipView> {

    /**
     * Model that VIP banner, region, course and reward requests go through.
     */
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

    public void getBannerData() {
        request(model.getVipBanner(), bean -> view.showBannerData(bean));
    }

    public void getRegions() {
        request(model.getVipRegion(), bean -> view.showRegions(bean));
    }

    /** The courses of a region, free (son 0) or for members (son 1). */
    public void getHallList(int regionId, int sonId) {
        request(model.getVipHall(regionId, sonId), bean -> view.showHallList(bean));
    }

    /** Claims the reward, then reloads the banner, which no longer offers it. */
    public void receiveReward() {
        // The banner is reloaded only on code 1, so after a refused claim it still shows the
        // reward.
        request(model.receiveVipReward(), bean -> getBannerData());
    }
}
