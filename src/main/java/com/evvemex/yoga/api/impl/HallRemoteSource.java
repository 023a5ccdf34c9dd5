/*
 * Implements HallApi by pure delegation. Every method fetches the service from
 * ApiClient.getInstance().getService() on each call and returns that call's Observable unchanged,
 * passing each argument through in the order received. There are no fields, so nothing is cached
 * between calls and call order does not matter.
 */
package com.evvemex.yoga.api.impl;

import com.evvemex.yoga.network.ApiClient;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.view.HallApi;
import com.evvemex.yoga.mvp.bean.FaceYogaHallBean;
import com.evvemex.yoga.mvp.bean.AddTrainBean;
import com.evvemex.yoga.mvp.bean.BannerBean;
import com.evvemex.yoga.mvp.bean.DefaultPayBean;
import com.evvemex.yoga.mvp.bean.FaceDetailsBean;
import com.evvemex.yoga.mvp.bean.FaceRecommendBean;
import com.evvemex.yoga.mvp.bean.FaceYogaHallDetailsBean;
import com.evvemex.yoga.mvp.bean.HomeFaceBean;
import com.evvemex.yoga.mvp.bean.MyPlanBean;
import com.evvemex.yoga.mvp.bean.UserInfoBean;
import com.evvemex.yoga.mvp.bean.UserTrainNumBean;

import io.reactivex.Observable;

public class HallRemoteSource implements HallApi {
    @Override
    public Observable<FaceYogaHallBean> getFaceYogaHallList() {
        return ApiClient.getInstance().getService().getFaceYogaHallList();
    }

    @Override
    public Observable<BaseResponse> postFaceYogaHallFavorite(int favorite_id) {
        return ApiClient.getInstance().getService().postFaceYogaHallFavorite(favorite_id);
    }

    @Override
    public Observable<FaceYogaHallDetailsBean> getHallDetails() {
        return ApiClient.getInstance().getService().getHallDetails();
    }

    @Override
    public Observable<UserInfoBean> getUserInfo() {
        return ApiClient.getInstance().getService().getUserInfo();
    }

    @Override
    public Observable<BannerBean> getBanner() {
        return ApiClient.getInstance().getService().getBanner();
    }

    @Override
    public Observable<FaceYogaHallBean> getFaceYogaHall(int councilId, int page) {
        // The same service call as in FaceRemoteSource and HomeRemoteSource, with the same
        // argument order; only the parameter is spelled councilId here.
        return ApiClient.getInstance().getService().getFaceYogaHall(councilId, page);
    }

    @Override
    public Observable<UserTrainNumBean> getUserTrainNum() {
        return ApiClient.getInstance().getService().getUserTrainNum();
    }

    @Override
    public Observable<DefaultPayBean> getDefaultPay() {
        return ApiClient.getInstance().getService().getDefaultPay();
    }

    @Override
    public Observable<HomeFaceBean> getHomeFace() {
        return ApiClient.getInstance().getService().getHomeFace();
    }

    @Override
    public Observable<FaceDetailsBean> getFaceDetails(String trainId) {
        // trainId is a String here, but an int in getMyPlan, addTrain, replacePlan and addToHall.
        // It is forwarded as text, without parsing.
        return ApiClient.getInstance().getService().getFaceDetails(trainId);
    }

    @Override
    public Observable<FaceRecommendBean> getFaceRecommend(String key, String trainId) {
        return ApiClient.getInstance().getService().getFaceRecommend(key, trainId);
    }

    @Override
    public Observable<MyPlanBean> getMyPlan(int trainId) {
        return ApiClient.getInstance().getService().getMyPlan(trainId);
    }

    @Override
    public Observable<AddTrainBean> addTrain(int trainId) {
        return ApiClient.getInstance().getService().addTrain(trainId);
    }

    @Override
    public Observable<AddTrainBean> replacePlan(int trainId, int planId) {
        // trainId and planId keep their order in the service call. Both are int, so a call site
        // that swaps them still compiles.
        return ApiClient.getInstance().getService().replacePlan(trainId, planId);
    }

    @Override
    public Observable<AddTrainBean> addToHall(int trainId) {
        return ApiClient.getInstance().getService().addToHall(trainId);
    }
}
