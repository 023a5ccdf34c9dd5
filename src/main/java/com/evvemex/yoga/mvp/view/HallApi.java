package com.evvemex.yoga.mvp.view;

import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.bean.FaceYogaHallBean;

import io.reactivex.Observable;

/**
 * Face yoga hall requests.
 */
public interface HallApi {
    /**
     * Unlike HomeApi.getFaceYogaHall, this list call takes no paging arguments.
     */
    Observable<FaceYogaHallBean> getFaceYogaHallList();

    //面瑜收藏
    Observable<BaseResponse> postFaceYogaHallFavorite(int trainId);
}
