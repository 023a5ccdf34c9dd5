package com.evvemex.yoga.contract.presenter;

import com.evvemex.yoga.api.impl.SettingRemoteSource;
import com.evvemex.yoga.base.BasePresenter;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.contract.view.UserView;
import com.evvemex.yoga.mvp.bean.UserWishBean;
import com.evvemex.yoga.mvp.view.MiscApi;
import com.evvemex.yoga.rx.ApiObserver;
import com.evvemex.yoga.rx.RxSchedulers;
import com.evvemex.yoga.util.ToastUtils;

/**
 * Presenter of the wish pool: the user's name and age, the wishes checked on its pages, and the
 * wishes made.
 */
public class UserPresenter extends BasePresenter<UserView> {

    /**
     * Model that wish and user-info requests go through.
     */
    private final MiscApi model = new SettingRemoteSource();

    /** 获取我的心愿 */
    public void getUserWish() {
        // With no view attached the call is dropped, because view and context are null then.
        if (!isViewAttached()) return;
        model.getUserWish()
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<UserWishBean>(context, false, rxManager) {
                    @Override
                    protected void onSuccess(UserWishBean bean) {
                        // Unlike submit, a refused load only shows its message; the view is not
                        // told.
                        if (bean.getCode() == 1) {
                            view.showWishData(bean);
                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    /** Saves the name and age; only a refusal reaches the view. */
    public void updateUserInfo(int age, String name) {
        submit(model.updateUserInfo(age, name), false);
    }

    /** Submits the checked answer ids, comma separated; the view hears of both outcomes. */
    public void submitWishes(String ids) {
        submit(model.submitWishes(ids), true);
    }

    /**
     * A refusal always shows its message and reaches onError. A success reaches onSuccess only
     * when reportSuccess is true.
     */
    private void submit(io.reactivex.Observable<BaseResponse> call, boolean reportSuccess) {
        // With no view attached the call is dropped, because view and context are null then.
        if (!isViewAttached()) return;
        call.compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseResponse>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(BaseResponse bean) {
                        if (bean.getCode() != 1) {
                            ToastUtils.showToast(bean.getMsg());
                            view.onError(bean);
                        } else if (reportSuccess) {
                            view.onSuccess(bean);
                        }
                    }
                });
    }
}
