/*
 * Loads home and profile data for a MainView through a MainApi backed by ProfileRemoteSource. Each
 * method returns early without a request when no view is attached. Otherwise it calls one model
 * method, composes bindLifecycle() and then RxSchedulers.applySchedulers(), and subscribes an
 * ApiObserver. That observer's onSuccess passes a code-1 bean to the matching show method and
 * toasts the message for any other code. The methods hold no state between calls, so each one
 * stands on its own.
 */
package com.evvemex.yoga.presenter;

import com.evvemex.yoga.api.impl.ProfileRemoteSource;
import com.evvemex.yoga.base.BasePresenter;
import com.evvemex.yoga.mvp.bean.AlBean;
import com.evvemex.yoga.mvp.bean.BannerBean;
import com.evvemex.yoga.mvp.bean.CommonBean;
import com.evvemex.yoga.mvp.bean.FaceNumBean;
import com.evvemex.yoga.mvp.bean.SettingSwitchBean;
import com.evvemex.yoga.mvp.bean.UserInfoBean;
import com.evvemex.yoga.mvp.bean.VipOrderBean;
import com.evvemex.yoga.mvp.bean.WeChatBean;
import com.evvemex.yoga.mvp.view.MainApi;
import com.evvemex.yoga.mvp.view.MainView;
import com.evvemex.yoga.rx.ApiObserver;
import com.evvemex.yoga.rx.RxSchedulers;
import com.evvemex.yoga.util.ToastUtils;

public class HomePresenter2 extends BasePresenter<MainView> {

    /**
     * Typed as MainApi but filled with a ProfileRemoteSource, so every method in this class
     * reaches the server through it.
     */
    private MainApi model;

    /**
     * Set eagerly, so model is non-null before any request method runs.
     */
    public HomePresenter2() {model = new ProfileRemoteSource();}

    public void loadCommonConfig(String phone) {
        // When the view is detached the method returns before subscribing, so nothing is sent and
        // no callback or toast follows.
        if (!isViewAttached()) return;
        // phone is forwarded to getCommon as given; FacePresenter.sendCommonRequest makes a
        // getCommon call of the same shape through FaceApi.
        model.getCommon(phone)
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<CommonBean>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(CommonBean bean) {
                        // Code 1 hands the whole CommonBean to showCommon; for any other code the
                        // view is left untouched and the message is toasted.
                        if (bean.getCode() == 1) {
                            view.showCommon(bean);
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    public void loadAlbum(int page, int limit) {
        if (!isViewAttached()) return;
        // page and limit go to getAlbum unchanged; a zero or negative value is not caught here.
        model.getAlbum(page, limit)
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<AlBean>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(AlBean bean) {
                        if (bean.getCode() == 1) {
                            view.showAlbum(bean);
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    public void loadBanners() {
        if (!isViewAttached()) return;
        model.getBanner()
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BannerBean>(context, false, rxManager) {
                    // This is the one observer in this class built with false instead of true;
                    // what that flag changes is decided inside ApiObserver.
                    @Override
                    protected void onSuccess(BannerBean bean) {
                        if (bean.getCode() == 1) {
                            view.showBanner(bean);
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    public void loadVipOrders() {
        if (!isViewAttached()) return;
        model.getVipOrder()
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<VipOrderBean>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(VipOrderBean bean) {
                        if (bean.getCode() == 1) {
                            view.showVipOrder(bean);
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    public void loadFaceNum() {
        if (!isViewAttached()) return;
        // Takes no input; a code-1 FaceNumBean goes to showFaceNum.
        model.getFaceNum()
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<FaceNumBean>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(FaceNumBean bean) {
                        if (bean.getCode() == 1) {
                            view.showFaceNum(bean);
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    public void loadWeChatInfo(int page, int limit) {
        if (!isViewAttached()) return;
        // page and limit are passed to getWeChat in that order, matching the paging arguments of
        // loadAlbum.
        model.getWeChat(page, limit)
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<WeChatBean>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(WeChatBean bean) {
                        if (bean.getCode() == 1) {
                            view.showWeChat(bean);
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    public void loadSwitchSettings() {
        if (!isViewAttached()) return;
        // The SettingSwitchBean is handed to showSettingSwitch only when its code is 1.
        model.getSettingSwitch()
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<SettingSwitchBean>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(SettingSwitchBean bean) {
                        if (bean.getCode() == 1) {
                            view.showSettingSwitch(bean);
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    public void loadUserInfo() {
        if (!isViewAttached()) return;
        // FacePresenter.loadUserInfo passes false for the same getUserInfo request, but this
        // observer gets true.
        model.getUserInfo()
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<UserInfoBean>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(UserInfoBean bean) {
                        if (bean.getCode() == 1) {
                            view.showUserInfo(bean);
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }
}
