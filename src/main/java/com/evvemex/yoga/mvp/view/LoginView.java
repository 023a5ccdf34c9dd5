/*
 * Holds callbacks for the account requests in LoginApi: login and verify-code results arrive as
 * LoginBean, and the others as a plain BaseResponse.
 */
package com.evvemex.yoga.mvp.view;

import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.bean.LoginBean;

public interface LoginView {

    void showLogin(LoginBean info);

    void showVerifyCode(LoginBean info);

    void showRegister(BaseResponse response);

    void showRefreshToken(BaseResponse response);

    void showResetPassword(BaseResponse response);

    void showLogout(BaseResponse response);
}
