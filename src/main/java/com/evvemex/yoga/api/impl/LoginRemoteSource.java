/*
 * Implements LoginApi by forwarding to the service from ApiClient.getInstance().getService().
 * Several calls add device identifiers, read from BaseApplication at call time, instead of taking
 * them from the caller. reportDevice also chooses a channel string before sending.
 * postLoginByToken and postCancelAccount map onto service methods with other names, oneKeyLogin
 * and cancelAccount.
 */
package com.evvemex.yoga.api.impl;

import android.text.TextUtils;

import com.evvemex.yoga.network.ApiClient;
import com.evvemex.yoga.base.BaseApplication;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.view.LoginApi;
import com.evvemex.yoga.mvp.bean.LoginBean;

import io.reactivex.Observable;

public class LoginRemoteSource implements LoginApi {
    @Override
    public Observable<BaseResponse> postRegister(String phone, String verify_code) {
        return ApiClient.getInstance().getService().postRegister(phone, verify_code);
    }

    /**
     * Picks agent_id from the JuLiang channel when it is non-empty, otherwise from the app's
     * channel name. TextUtils.isEmpty treats null and "" alike, so either falls back.
     */
    @Override
    public Observable<BaseResponse> reportDevice() {
        String agent_id;
        // getJuLiangChannel is called once for the test and again for the value used, so the
        // branch assumes both calls return the same string.
        if (TextUtils.isEmpty(BaseApplication.getJuLiangChannel())) {
            agent_id = BaseApplication.getChannelName(BaseApplication.getApp());
        } else {
            agent_id = BaseApplication.getJuLiangChannel();
        }
        return ApiClient.getInstance().getService().reportDevice(BaseApplication.getImei(), agent_id);
    }

    @Override
    public Observable<LoginBean> postLogin(String phone, String verify_code) {
        // IMEI and OAID are looked up on every call and appended after phone and verify_code;
        // callers never supply them.
        return ApiClient.getInstance().getService().postLogin(phone, verify_code, BaseApplication.getImei(), BaseApplication.getOaid());
    }

    @Override
    public Observable<LoginBean> getVerifyCode(String phone) {
        return ApiClient.getInstance().getService().getVerifyCode(phone, BaseApplication.getImei(), BaseApplication.getOaid());
    }

    @Override
    public Observable<BaseResponse> postRefreshToken() {
        return ApiClient.getInstance().getService().postRefreshToken();
    }

    @Override
    public Observable<BaseResponse> postResetPassword(String phone, String verify_code) {
        return ApiClient.getInstance().getService().postResetPassword(phone, verify_code);
    }

    @Override
    public Observable<LoginBean> postLoginByToken(String token) {
        return ApiClient.getInstance().getService().oneKeyLogin(token);
    }

    @Override
    public Observable<BaseResponse> postCancelAccount() {
        return ApiClient.getInstance().getService().cancelAccount();
    }
}
