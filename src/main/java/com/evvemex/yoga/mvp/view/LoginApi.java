package com.evvemex.yoga.mvp.view;

import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.bean.LoginBean;

import io.reactivex.Observable;

/**
 * Login and account requests, keyed by mobile number.
 */
public interface LoginApi {
    //登录
    Observable<LoginBean> postLogin(String mob,
                                    String password);

    //获取验证码
    Observable<LoginBean> getVerifyCode(String mob);

    //注册
    Observable<BaseResponse> postRegister(String mob,
                                          String password);

    //更换token
    Observable<BaseResponse> postRefreshToken();

    //重置密码
    Observable<BaseResponse> postResetPassword(String mob,
                                               String password);

    // Reports the device (IMEI and channel) for the signed-in user.
    Observable<BaseResponse> reportDevice();

    //一键登录
    Observable<LoginBean> postLoginByToken(String token);

    //注销账号
    Observable<BaseResponse> postCancelAccount();
}
