package com.evvemex.yoga.api.impl;

import com.evvemex.yoga.network.ApiClient;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.view.HallApi;
import com.evvemex.yoga.mvp.bean.FaceYogaHallBean;

import io.reactivex.Observable;

/**
 * Remote data source for the hall list.
 */
public class HallRemoteSource implements HallApi {
    @Override
    public Observable<FaceYogaHallBean> getFaceYogaHallList() {
        return ApiClient.getInstance().getService().getFaceYogaHallList();
    }

    /**
     * The favorite_id is sent through the deleteFaceHistory request.
     */
    @Override
    public Observable<BaseResponse> postFaceYogaHallFavorite(int favorite_id) {
        return ApiClient.getInstance().getService().deleteFaceHistory(favorite_id);
    }
}
