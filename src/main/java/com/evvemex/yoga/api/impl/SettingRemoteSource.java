/*
 * Implements MiscApi by forwarding to the service from ApiClient.getInstance().getService(),
 * mostly passing arguments straight through. A few methods gather their inputs locally.
 * postFeedback picks a channel string and reads the IMEI from BaseApplication, postShare reads a
 * stored timestamp through SpUtils and logs it, and getUpdate sends the app's channel name. No
 * fields are kept, so nothing is shared between calls.
 */
package com.evvemex.yoga.api.impl;

import android.text.TextUtils;

import com.evvemex.yoga.network.ApiClient;
import com.evvemex.yoga.base.BaseApplication;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.view.MiscApi;
import com.evvemex.yoga.util.FormatUtils;
import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.util.SpUtils;
import com.evvemex.yoga.mvp.bean.LoginBean;
import com.evvemex.yoga.mvp.bean.MagicBean;
import com.evvemex.yoga.mvp.bean.SettingBean;
import com.evvemex.yoga.mvp.bean.UpdateBean;
import com.evvemex.yoga.mvp.bean.WishBean;
import com.evvemex.yoga.mvp.bean.BannerBean;
import com.evvemex.yoga.mvp.bean.UserWishBean;

import io.reactivex.Observable;

public class SettingRemoteSource implements MiscApi {

    @Override
    public Observable<SettingBean> getSetting(int council_id) {
        return ApiClient.getInstance().getService().getSetting(council_id);
    }

    @Override
    public Observable<BaseResponse> postFeedback() {
        String agent_id;
        // agent_id falls back to the channel name from BaseApplication when getJuLiangChannel
        // returns null or empty, the same choice LoginRemoteSource.reportDevice makes. The chosen
        // value is sent with the IMEI through the service's reportDevice call.
        if (TextUtils.isEmpty(BaseApplication.getJuLiangChannel())) {
            agent_id = BaseApplication.getChannelName(BaseApplication.getApp());
        } else {
            agent_id = BaseApplication.getJuLiangChannel();
        }
        return ApiClient.getInstance().getService().reportDevice(BaseApplication.getImei(), agent_id);
    }

    @Override
    public Observable<BaseResponse> deleteFaceData(int id) {
        return ApiClient.getInstance().getService().deleteFaceData(id);
    }

    @Override
    public Observable<BaseResponse> postOpinion(String content, String contact) {
        return ApiClient.getInstance().getService().postOpinion(content, contact);
    }

    /**
     * Reads the stored "currentTimeMillis" value, defaulting to 0 when it was never saved, so an
     * unset value posts 0. The stored Long is unboxed to long when it is sent.
     */
    @Override
    public Observable<BaseResponse> postShare() {
        // The stored value is read twice for this log line and a third time for the request. The
        // formatter receives it as a decimal string, so an unset value of 0L becomes "0".
        LogUtils.logInfo("MainModel", "currentTimeMillis==========" + SpUtils.create().get("currentTimeMillis", 0L) + "--------------------" + FormatUtils.formatTimestamp(SpUtils.create().get("currentTimeMillis", 0L) + ""));

        return ApiClient.getInstance().getService().postShare(SpUtils.create().get("currentTimeMillis", 0L));
    }

    @Override
    public Observable<UpdateBean> getUpdate() {
        // The channel name is looked up from BaseApplication on every call; the caller passes
        // nothing.
        return ApiClient.getInstance().getService().getUpdate(BaseApplication.getChannelName(BaseApplication.getApp()));
    }

    @Override
    public Observable<MagicBean> getMagic() {
        return ApiClient.getInstance().getService().getMagic();
    }

    @Override
    public Observable<LoginBean> getLoginState() {
        return ApiClient.getInstance().getService().getLoginState();
    }

    @Override
    public Observable<BaseResponse> postWish(int is_resolved) {
        return ApiClient.getInstance().getService().postWish(is_resolved);
    }

    @Override
    public Observable<WishBean> getWish() {
        return ApiClient.getInstance().getService().getWish();
    }

    @Override
    public Observable<BannerBean> getBanner() {
        return ApiClient.getInstance().getService().getBanner();
    }

    @Override
    public Observable<BaseResponse> postBannerClick(int type, String jumpUrl) {
        // type and jumpUrl are forwarded unchanged; jumpUrl is not checked for null or empty here.
        return ApiClient.getInstance().getService().postBannerClick(type, jumpUrl);
    }

    @Override
    public Observable<UserWishBean> getUserWish() {
        return ApiClient.getInstance().getService().getUserWish();
    }

    @Override
    public Observable<BaseResponse> updateUserInfo(int age, String name) {
        return ApiClient.getInstance().getService().updateUserInfo(age, name);
    }

    @Override
    public Observable<BaseResponse> submitWishes(String ids) {
        // ids arrives as a single String and is neither split nor validated here.
        return ApiClient.getInstance().getService().submitWishes(ids);
    }
}
