/*
 * Implements ProfileApi by delegating each method to the service from
 * ApiClient.getInstance().getService() and returning its Observable as is. The class keeps no
 * state. The two payment methods differ from plain forwarding only by inserting a fixed
 * payment-method string between amount and source.
 */
package com.evvemex.yoga.api.impl;

import com.evvemex.yoga.network.ApiClient;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.view.ProfileApi;
import com.evvemex.yoga.mvp.bean.AlBean;
import com.evvemex.yoga.mvp.bean.DefaultPayBean;
import com.evvemex.yoga.mvp.bean.FaceYogaHallDetailsBean;
import com.evvemex.yoga.mvp.bean.PlanBean;
import com.evvemex.yoga.mvp.bean.SettingSwitchBean;
import com.evvemex.yoga.mvp.bean.UserInfoBean;
import com.evvemex.yoga.mvp.bean.UserTrainNumBean;
import com.evvemex.yoga.mvp.bean.WeChatBean;

import io.reactivex.Observable;

public class PayRemoteSource implements ProfileApi {
    @Override
    public Observable<BaseResponse> postTrainRecord(int favorite_id) {
        return ApiClient.getInstance().getService().postTrainRecord(favorite_id);
    }

    @Override
    public Observable<UserInfoBean> getUserInfo() {
        return ApiClient.getInstance().getService().getUserInfo();
    }

    @Override
    public Observable<SettingSwitchBean> getSettingSwitch() {
        return ApiClient.getInstance().getService().getSettingSwitch();
    }

    @Override
    public Observable<UserTrainNumBean> getUserTrainNum() {
        return ApiClient.getInstance().getService().getUserTrainNum();
    }

    @Override
    public Observable<WeChatBean> getWeChat(int amount, int source) {
        // The literal "wechat" fills the middle argument, so this method can only request that
        // payment method. amount and source are sent as given, with no range check, so a zero or
        // negative amount reaches the service unchanged.
        return ApiClient.getInstance().getService().getWeChatPay(amount, "wechat", source);
    }

    @Override
    public Observable<AlBean> getAlbum(int amount, int source) {
        // Same shape as getWeChat, but it uses "alipay" and the getAliPay service call, and the
        // result type is AlBean.
        return ApiClient.getInstance().getService().getAliPay(amount, "alipay", source);
    }

    @Override
    public Observable<BaseResponse> saveTrainSetting(int council_id, int train_count,
                                                     int train_period, int train_time) {
        // The four ints keep their declared order: council_id, train_count, train_period,
        // train_time. All are int, so a call site that swaps two of them still compiles.
        return ApiClient.getInstance().getService().saveTrainSetting(council_id, train_count, train_period, train_time);
    }

    @Override
    public Observable<PlanBean> getPlan(int source, int pay_type) {
        return ApiClient.getInstance().getService().getPlan(source, pay_type);
    }

    @Override
    public Observable<DefaultPayBean> getDefaultPay() {
        return ApiClient.getInstance().getService().getDefaultPay();
    }

    @Override
    public Observable<FaceYogaHallDetailsBean> getFaceYogaHallDetails(int id, int favorite_id) {
        return ApiClient.getInstance().getService().getFaceYogaHallDetails(id, favorite_id);
    }

    @Override
    public Observable<BaseResponse> deleteTrainRecord(int id) {
        return ApiClient.getInstance().getService().deleteTrainRecord(id);
    }
}
