/*
 * Implements VideoApi by forwarding each method to the service from
 * ApiClient.getInstance().getService() and returning its Observable unchanged.
 */
package com.evvemex.yoga.api.impl;

import com.evvemex.yoga.network.ApiClient;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.view.VideoApi;
import com.evvemex.yoga.mvp.bean.VideoFinishBean;

import io.reactivex.Observable;

public class VideoRemoteSource implements VideoApi {
    @Override
    public Observable<BaseResponse> postVideoProgress(String source, String video_id, String train_status) {
        return ApiClient.getInstance().getService().postVideoProgress(source, video_id, train_status);
    }

    @Override
    public Observable<BaseResponse> postVideoRecord( int video_id, int fav_id,String source) {
        // The argument order is video_id, fav_id, source in both this signature and the service
        // call. postVideoProgress differs: it takes source first and all its ids as strings.
        return ApiClient.getInstance().getService().postVideoRecord(video_id, fav_id, source);
    }

    @Override
    public Observable<VideoFinishBean> getVideoFinish() {
        return ApiClient.getInstance().getService().getVideoFinish();
    }
}
