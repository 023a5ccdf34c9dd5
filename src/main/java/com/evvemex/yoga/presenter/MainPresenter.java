package com.evvemex.yoga.presenter;

import com.evvemex.yoga.api.impl.SettingRemoteSource;
import com.evvemex.yoga.base.BasePresenter;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.bean.LoginBean;
import com.evvemex.yoga.mvp.bean.MagicBean;
import com.evvemex.yoga.mvp.bean.SettingBean;
import com.evvemex.yoga.mvp.bean.UpdateBean;
import com.evvemex.yoga.mvp.bean.WishBean;
import com.evvemex.yoga.mvp.view.MiscApi;
import com.evvemex.yoga.mvp.view.MiscView;
import com.evvemex.yoga.rx.ApiObserver;
import com.evvemex.yoga.rx.RxSchedulers;
import com.evvemex.yoga.util.ToastUtils;
import com.evvemex.yoga.mvp.bean.BannerBean;

/**
 * Presenter for the settings, share, wish, login and update screens. Every request follows one
 * pattern: skip if no view, bind to lifecycle, switch schedulers, then route the response by its
 * code.
 */
public class MainPresenter extends BasePresenter<MiscView> {

    /**
     * Created in the constructor and never reassigned, so every call in this presenter goes
     * through the same remote source.
     */
    private MiscApi model;
    public MainPresenter() {
        model = new SettingRemoteSource();
    }

    public void loadMineInfo() {
        // Returns before building the request when no view is attached, so no network call is made
        // and the view field is never touched while detached.
        if (!isViewAttached()) return;
        // Binding to the lifecycle comes before the scheduler switch, so the whole chain,
        // including the delivery thread, is cut when the lifecycle ends.
        model.postShare()
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseResponse>(context, false, rxManager) {
                    @Override
                    protected void onSuccess(BaseResponse bean) {
                        // Only code 1 counts as success and reaches the view. Any other code shows
                        // the server message as a toast and leaves the view unchanged.
                        if (bean.getCode() == 1){
                            view.showShare(bean);
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * The userId goes to postWish as is. No range or sign check is made here.
     */
    public void loadUserDetail(int userId) {
        if (!isViewAttached()) return;
        model.postWish(userId)
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseResponse>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(BaseResponse bean) {
                        // A successful response goes to showFeedback. Any other code only shows a
                        // toast.
                        if (bean.getCode() == 1){
                            view.showFeedback(bean);
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 意见反馈，成功后交给showFeedback
     */
    public void submitOpinion(String content, String contact) {
        if (!isViewAttached()) return;
        model.postOpinion(content, contact)
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseResponse>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(BaseResponse bean) {
                        if (bean.getCode() == 1) {
                            view.showFeedback(bean);
                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取个人、设置页面通用信息
     */
    public void loadSettingByType(int userId) {
        // Same attach guard as the other calls. The userId is passed through without any check.
        if (!isViewAttached()) return;
        model.getSetting(userId)
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<SettingBean>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(SettingBean bean) {
                        // The view only receives the SettingBean when the code is 1. On any other
                        // code the page keeps its current state and the user sees the message
                        // text.
                        if (bean.getCode() == 1){
                            view.showSetting(bean);
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取魔法脸数据
     **/
    public void loadMagicList() {
        if (!isViewAttached()) return;
        model.getMagic()
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<MagicBean>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(MagicBean bean) {
                        // A MagicBean with any code other than 1 is never shown. Only its message
                        // is toasted.
                        if (bean.getCode() == 1){
                            view.showMagic(bean);
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取是否登陆
     **/
    public void loadLoginInfo() {
        if (!isViewAttached()) return;
        model.getLoginState()
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<LoginBean>(context, false, rxManager) {
                    @Override
                    protected void onSuccess(LoginBean bean) {
                        // Only code 1 reaches showLoginState. Any other code leaves the view
                        // without a login state update.
                        if (bean.getCode() == 1){
                            view.showLoginState(bean);
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取愿望列表
     **/
    public void loadWishList() {
        if (!isViewAttached()) return;
        model.getWish()
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<WishBean>(context, false, rxManager) {
                    @Override
                    protected void onSuccess(WishBean bean) {
                        // The wish list goes to the view only on code 1.
                        if (bean.getCode() == 1){
                            view.showWish(bean);
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    public void loadStatus() {
        if (!isViewAttached()) return;
        // The response of postFeedback is handed to showWishPosted when the code is 1.
        model.postFeedback()
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseResponse>(context, false, rxManager) {
                    @Override
                    protected void onSuccess(BaseResponse bean) {
                        if (bean.getCode() == 1){
                            view.showWishPosted(bean);
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    public void checkUpdate() {
        if (!isViewAttached()) return;
        // The update check takes no arguments and passes false to the observer.
        model.getUpdate()
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<UpdateBean>(context, false, rxManager) {
                    @Override
                    protected void onSuccess(UpdateBean bean) {
                        // showUpdate is called only on code 1. Any other code shows a toast
                        // instead.
                        if (bean.getCode() == 1){
                            view.showUpdate(bean);
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取首页轮播、问候与许愿状态
     **/
    public void loadBanners() {
        if (!isViewAttached()) return;
        model.getBanner()
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BannerBean>(context, false, rxManager) {
                    @Override
                    protected void onSuccess(BannerBean bean) {
                        if (bean.getCode() == 1){
                            view.showBanner(bean);
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Reports a tap on a banner (type 2: the home hub's); nothing is shown unless it is refused.
     */
    public void reportClick(int type, String jumpUrl) {
        if (!isViewAttached()) return;
        model.postBannerClick(type, jumpUrl)
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseResponse>(context, false, rxManager) {
                    @Override
                    protected void onSuccess(BaseResponse bean) {
                        if (bean.getCode() != 1){
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }
}
