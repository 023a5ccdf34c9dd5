/*
 * Implements MainApi by forwarding each method to the service from
 * ApiClient.getInstance().getService() and returning the resulting Observable unchanged. No fields
 * are kept, so calls are independent. getCommon builds a multipart file part from a local path
 * before the upload call. The two payment methods insert a fixed method string, and the rest pass
 * their arguments straight through.
 */
package com.evvemex.yoga.api.impl;

import com.evvemex.yoga.network.ApiClient;
import com.evvemex.yoga.mvp.view.MainApi;
import com.evvemex.yoga.mvp.bean.AlBean;
import com.evvemex.yoga.mvp.bean.BannerBean;
import com.evvemex.yoga.mvp.bean.CommonBean;
import com.evvemex.yoga.mvp.bean.FaceNumBean;
import com.evvemex.yoga.mvp.bean.SettingSwitchBean;
import com.evvemex.yoga.mvp.bean.UserInfoBean;
import com.evvemex.yoga.mvp.bean.VipOrderBean;
import com.evvemex.yoga.mvp.bean.WeChatBean;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.bean.FaceYogaHallBean;
import com.evvemex.yoga.mvp.bean.ShareBean;
import com.evvemex.yoga.mvp.bean.VipBannerBean;
import com.evvemex.yoga.mvp.bean.VipRegionBean;

public class ProfileRemoteSource implements MainApi {

    @Override
    public Observable<VipOrderBean> getVipOrder() {
        return ApiClient.getInstance().getService().getVipOrder();
    }

    @Override
    public Observable<UserInfoBean> getUserInfo() {
        return ApiClient.getInstance().getService().getUserInfo();
    }

    @Override
    public Observable<FaceNumBean> getFaceNum() {
        return ApiClient.getInstance().getService().getFaceNum();
    }

    @Override
    public Observable<CommonBean> getCommon(String pathName) {
        // The path is not checked here. OkHttp reads the file only when the request body is
        // written, so a missing or unreadable file fails at send time, not in this method.
        File file = new File(pathName);
        // 创建 RequestBody，用于封装构建RequestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // MultipartBody.Part，这里的partName是用file
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        // Only the last path element is sent as the part's filename; "/cache/pic/avatar.jpg" goes
        // up as avatar.jpg.
        return ApiClient.getInstance().getService().uploadFile(body);
    }

    @Override
    public Observable<BannerBean> getBanner() {
        return ApiClient.getInstance().getService().getBanner();
    }

    @Override
    public Observable<SettingSwitchBean> getSettingSwitch() {
        return ApiClient.getInstance().getService().getSettingSwitch();
    }

    @Override
    public Observable<WeChatBean> getWeChat(int amount, int source) {
        // "wechat" is fixed here and in getAlbum's "alipay", so each method always selects one
        // payment method; amount and source pass through unchecked.
        return ApiClient.getInstance().getService().getWeChatPay(amount, "wechat", source);
    }

    @Override
    public Observable<AlBean> getAlbum(int amount, int source) {
        return ApiClient.getInstance().getService().getAliPay(amount, "alipay", source);
    }

    @Override
    public Observable<VipBannerBean> getVipBanner() {
        return ApiClient.getInstance().getService().getVipBanner();
    }

    @Override
    public Observable<VipRegionBean> getVipRegion() {
        return ApiClient.getInstance().getService().getVipRegion();
    }

    @Override
    public Observable<FaceYogaHallBean> getVipHall(int regionId, int sonId) {
        // regionId and sonId are forwarded in that order. Both are int, so swapped arguments
        // compile without error.
        return ApiClient.getInstance().getService().getVipHall(regionId, sonId);
    }

    @Override
    public Observable<BaseResponse> receiveVipReward() {
        return ApiClient.getInstance().getService().receiveVipReward();
    }

    @Override
    public Observable<ShareBean> getShareInfo() {
        return ApiClient.getInstance().getService().getShareInfo();
    }

    @Override
    public Observable<BaseResponse> postPlanRecord(int status, String planId) {
        // status comes before planId in the service call. planId is a String here, unlike the int
        // plan ids passed by HallRemoteSource.replacePlan.
        return ApiClient.getInstance().getService().postPlanRecord(status, planId);
    }
}
