/*
 * Implements FaceApi as a thin forwarding layer. Every method looks up the service through
 * ApiClient.getInstance().getService() at call time and returns the Observable that call produces,
 * with no mapping, caching or error handling added here. The class has no fields, so calls share
 * no state and can be made in any order. Only getCommon does work of its own: it turns a local
 * file path into a multipart part before handing it to the upload call.
 */
package com.evvemex.yoga.api.impl;

import com.evvemex.yoga.network.ApiClient;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.view.FaceApi;
import com.evvemex.yoga.mvp.bean.CommonBean;
import com.evvemex.yoga.mvp.bean.FaceAnalysisBean;
import com.evvemex.yoga.mvp.bean.FaceDataBean;
import com.evvemex.yoga.mvp.bean.FaceHistoryBean;
import com.evvemex.yoga.mvp.bean.FaceYogaHallBean;
import com.evvemex.yoga.mvp.bean.HomeMyTrainBean;
import com.evvemex.yoga.mvp.bean.MagicBean;
import com.evvemex.yoga.mvp.bean.RegionBean;
import com.evvemex.yoga.mvp.bean.UserFaceBean;
import com.evvemex.yoga.mvp.bean.UserInfoBean;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;

public class FaceRemoteSource implements FaceApi {
    @Override
    public Observable<FaceAnalysisBean> getFaceAnalysis(String source) {
        return ApiClient.getInstance().getService().getFaceAnalysis(source);
    }

    @Override
    public Observable<UserFaceBean> getUserFace(String source) {
        return ApiClient.getInstance().getService().getUserFace(source);
    }

    @Override
    public Observable<BaseResponse> deleteFaceData(int id) {
        return ApiClient.getInstance().getService().deleteFaceData(id);
    }

    @Override
    public Observable<RegionBean> getRegion() {
        return ApiClient.getInstance().getService().getRegion();
    }

    @Override
    public Observable<BaseResponse> postFaceAnalysis(int face_id) {
        return ApiClient.getInstance().getService().postFaceAnalysis(face_id);
    }

    @Override
    public Observable<FaceHistoryBean> getFaceHistory() {
        return ApiClient.getInstance().getService().getFaceHistory();
    }

    @Override
    public Observable<FaceYogaHallBean> getFaceYogaHall(int council_id, int page) {
        // council_id and page go to the service in this order with no range check, so zero or
        // negative values reach it as given.
        return ApiClient.getInstance().getService().getFaceYogaHall(council_id, page);
    }

    @Override
    public Observable<CommonBean> getCommon(String pathName) {
        // The path is not checked here. OkHttp opens and reads the file only when the request body
        // is written, so a missing or unreadable file fails at send time rather than inside this
        // method.
        File file = new File(pathName);
        // 创建 RequestBody，用于封装构建RequestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // MultipartBody.Part，这里的partName是用file
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        // The upload carries only the last path element as its filename, so a pathName of
        // "/cache/pic/face.jpg" is sent as face.jpg and the directory part never leaves the
        // device.
        return ApiClient.getInstance().getService().uploadFile(body);
    }

    @Override
    public Observable<BaseResponse> postFaceYogaHallFavorite(int favorite_id) {
        return ApiClient.getInstance().getService().postFaceYogaHallFavorite(favorite_id);
    }

    @Override
    public Observable<HomeMyTrainBean> getHomeMyTrainByDate(int council_id, String date) {
        return ApiClient.getInstance().getService().getHomeMyTrainByDate(council_id, date);
    }

    @Override
    public Observable<MagicBean> getMagic() {
        return ApiClient.getInstance().getService().getMagic();
    }

    @Override
    public Observable<FaceDataBean> getFaceData(String source, int face_shape) {
        return ApiClient.getInstance().getService().getFaceData(source, face_shape);
    }

    @Override
    public Observable<UserInfoBean> getUserInfo() {
        return ApiClient.getInstance().getService().getUserInfo();
    }
}
