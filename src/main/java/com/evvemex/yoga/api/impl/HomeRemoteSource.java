/*
 * Implements HomeApi by forwarding each call to the service obtained from
 * ApiClient.getInstance().getService() and returning its Observable without transformation. There
 * are no fields, so nothing is shared between calls. getCommon is the only method doing local
 * work: it wraps a file path into a multipart upload part. getHomeMyTrainByType reuses the
 * date-based service call rather than one of its own.
 */
package com.evvemex.yoga.api.impl;

import com.evvemex.yoga.network.ApiClient;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.view.HomeApi;
import com.evvemex.yoga.mvp.bean.BannerBean;
import com.evvemex.yoga.mvp.bean.CommonBean;
import com.evvemex.yoga.mvp.bean.CountAllBean;
import com.evvemex.yoga.mvp.bean.CountDateBean;
import com.evvemex.yoga.mvp.bean.CountDayDataBean;
import com.evvemex.yoga.mvp.bean.FaceHistoryBean;
import com.evvemex.yoga.mvp.bean.FaceNumBean;
import com.evvemex.yoga.mvp.bean.FaceYogaHallBean;
import com.evvemex.yoga.mvp.bean.HomeMyTrainBean;
import com.evvemex.yoga.mvp.bean.HomeRecommendAllBean;
import com.evvemex.yoga.mvp.bean.HomeRecommendBean;
import com.evvemex.yoga.mvp.bean.SettingSwitchBean;
import com.evvemex.yoga.mvp.bean.UserInfoBean;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;

public class HomeRemoteSource implements HomeApi {

    @Override
    public Observable<HomeRecommendBean> getHomeRecommend() {
        return ApiClient.getInstance().getService().getHomeRecommend();
    }

    @Override
    public Observable<HomeMyTrainBean> getHomeMyTrain() {
        return ApiClient.getInstance().getService().getHomeMyTrain();
    }

    @Override
    public Observable<CountDateBean> getCountDate() {
        return ApiClient.getInstance().getService().getCountDate();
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
    public Observable<FaceHistoryBean> getFaceHistory() {
        return ApiClient.getInstance().getService().getFaceHistory();
    }

    @Override
    public Observable<FaceYogaHallBean> getFaceYogaHall(int council_id, int page) {
        // page and council_id pass through unchecked, so zero or negative values reach the service
        // as supplied.
        return ApiClient.getInstance().getService().getFaceYogaHall(council_id, page);
    }

    @Override
    public Observable<CommonBean> getCommon(String pathName) {
        // The path is not checked here. OkHttp reads the file only when the body is written, so a
        // missing file surfaces as a failure on the returned Observable rather than as an
        // exception here.
        File file = new File(pathName);
        // 创建 RequestBody，用于封装构建RequestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // MultipartBody.Part，这里的partName是用file
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        // The part's filename is only the last path element, so "/cache/pic/face.jpg" is sent as
        // face.jpg.
        return ApiClient.getInstance().getService().uploadFile(body);
    }

    @Override
    public Observable<BaseResponse> postFaceYogaHallFavorite(int favorite_id) {
        return ApiClient.getInstance().getService().postFaceYogaHallFavorite(favorite_id);
    }

    @Override
    public Observable<BaseResponse> deleteTrainRecord(int trainId) {
        return ApiClient.getInstance().getService().deleteTrainRecord(trainId);
    }

    @Override
    public Observable<BannerBean> getBanner() {
        return ApiClient.getInstance().getService().getBanner();
    }

    @Override
    public Observable<BaseResponse> deleteFaceHistory(int id) {
        return ApiClient.getInstance().getService().deleteFaceHistory(id);
    }

    @Override
    public Observable<HomeMyTrainBean> getHomeMyTrainByDate(int council_id, String date) {
        // The date string is forwarded as given, without parsing or format checks here.
        return ApiClient.getInstance().getService().getHomeMyTrainByDate(council_id,date);
    }

    @Override
    public Observable<SettingSwitchBean> getSettingSwitch() {
        return ApiClient.getInstance().getService().getSettingSwitch();
    }

    @Override
    public Observable<HomeMyTrainBean> getHomeMyTrainByType(int type, String train_date) {
        // type goes into the first argument slot, the one getHomeMyTrainByDate fills with
        // council_id. The two methods therefore share one service call and differ only in the
        // value the caller puts there; train_date is passed through like date.
        return ApiClient.getInstance().getService().getHomeMyTrainByDate(type, train_date);
    }

    @Override
    public Observable<CountDayDataBean> getCountDayData(String train_date) {
        return ApiClient.getInstance().getService().getCountDayData(train_date);
    }

    @Override
    public Observable<HomeRecommendAllBean> getHomeRecommendAll(int council_id) {
        return ApiClient.getInstance().getService().getHomeRecommendAll(council_id);
    }

    @Override
    public Observable<CountAllBean> getCountAll() {
        return ApiClient.getInstance().getService().getCountAll();
    }
}
