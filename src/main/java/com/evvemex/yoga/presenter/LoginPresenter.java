/*
 * Runs the login, registration, password and account requests against a LoginRemoteSource and
 * reports code 1 replies to the attached LoginView. Each method checks that a view is attached,
 * calls one LoginApi method, composes bindLifecycle() then RxSchedulers.applySchedulers(), and
 * subscribes an ApiObserver whose onSuccess branches on the reply code. The two login methods also
 * save the LoginBean under the "data" preference and the user id under "userId" through SpUtils.
 * On code 1006 they show an XPopup confirm dialog instead of a toast, and any other code that is
 * not 1 is shown as a toast.
 */
package com.evvemex.yoga.presenter;

import com.evvemex.yoga.base.BasePresenter;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.api.impl.LoginRemoteSource;
import com.evvemex.yoga.mvp.view.LoginApi;
import com.evvemex.yoga.mvp.view.LoginView;
import com.evvemex.yoga.mvp.bean.LoginBean;
import com.evvemex.yoga.rx.ApiObserver;
import com.evvemex.yoga.rx.RxSchedulers;
import com.evvemex.yoga.util.SpUtils;
import com.evvemex.yoga.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class LoginPresenter extends BasePresenter<LoginView> {

    /**
     * Created once in the constructor; all six request methods in this presenter share this
     * LoginRemoteSource.
     */
    private LoginApi model;

    public LoginPresenter() {
        model = new LoginRemoteSource();
    }

    public void register(String mobile, String code) {
        if (!isViewAttached()) {
            return;
        }
        // mobile and code are passed to postRegister as given, and a code-1 reply is reported
        // through showResetPassword. Unlike the login methods, nothing is written to SpUtils here.
        model.postRegister(mobile, code)
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseResponse>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(BaseResponse bean) {
                        if (bean.getCode() == 1) {

                            view.showResetPassword(bean);

                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    public void changePassword(String mobile, String code) {
        if (!isViewAttached()) {
            return;
        }
        // Success is reported through showRefreshToken. As with register, no preference is
        // written, so the stored "data" and "userId" stay as they were.
        model.postResetPassword(mobile, code)
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseResponse>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(BaseResponse bean) {
                        if (bean.getCode() == 1) {

                            view.showRefreshToken(bean);

                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    public void loginByPassword(String mobile, String password) {
        if (!isViewAttached()) {
            return;
        }
        model.postLogin(mobile, password)
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<LoginBean>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(LoginBean bean) {
                        // On success, the view is notified first and the session is saved second.
                        // So anything in showVerifyCode that reads the "data" or "userId" preferences
                        // still sees the values from before this login.
                        if (bean.getCode() == 1) {

                            view.showVerifyCode(bean);
                            // Both values come from the same reply, so a code-1 reply must carry
                            // data and userinfo. For example, a reply whose userinfo id is 42
                            // stores the whole bean under "data" and 42 under "userId", replacing
                            // the values from any earlier login.
                            SpUtils.create().putObject("data", bean);
                            SpUtils.create().put("userId", bean.getData().getUserinfo().getId());

                        } else if(bean.getCode() == 1006){

                            // Code 1006 gets this dialog instead of a toast. It has an empty title
                            // and a message saying the account has been cancelled and support must
                            // be contacted. No cancel listener is given and the confirm callback
                            // is empty, so no retry, navigation or preference write follows.
                            new XPopup.Builder(context)
                                    .asConfirm("", "您的账号已注销，请联系客服恢复\n\n【客服电话】13000000000", "取消", "确定", new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            // The dialog only informs the user
                                        }
                                    }, null, false)
                                    .show();

                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    public void loginByCode(String code) {
        if (!isViewAttached()) {
            return;
        }
        // Follows loginByPassword step for step, including the 1006 dialog, but sends only the
        // code through postLoginByToken and notifies showLogin. Here too the view is called before
        // "data" and "userId" are saved.
        model.postLoginByToken(code)
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<LoginBean>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(LoginBean bean) {
                        if (bean.getCode() == 1) {

                            view.showLogin(bean);
                            SpUtils.create().putObject("data", bean);
                            SpUtils.create().put("userId", bean.getData().getUserinfo().getId());

                        } else if(bean.getCode() == 1006){

                            new XPopup.Builder(context)
                                    .asConfirm("", "您的账号已注销，请联系客服恢复\n\n【客服电话】13000000000", "取消", "确定", new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            // The dialog only informs the user
                                        }
                                    }, null, false)
                                    .show();

                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Reports the device for the signed-in user and hands a code 1 reply to the view. No
     * preference is cleared here.
     */
    public void reportDevice() {
        if (!isViewAttached()) {
            return;
        }
        model.reportDevice()
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseResponse>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(BaseResponse bean) {
                        if (bean.getCode() == 1) {

                            // cancelAccount reports through this same showLogout callback, so the
                            // view cannot tell from the callback alone which of the two requests
                            // finished.
                            view.showLogout(bean);

                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Account cancellation, like reportDevice, leaves the stored session untouched and hands the code 1
     * response to the view.
     */
    public void cancelAccount() {
        if (!isViewAttached()) {
            return;
        }
        model.postCancelAccount()
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseResponse>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(BaseResponse bean) {
                        if (bean.getCode() == 1) {

                            view.showLogout(bean);

                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }
}
