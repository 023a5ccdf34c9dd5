package com.evvemex.yoga.mvp.view;

import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.bean.FaceYogaHallBean;
import com.evvemex.yoga.mvp.bean.FaceYogaHallDetailsBean;

/**
 * Receives HallApi results.
 */
public interface HallView {
    /**
     * Takes the BaseResponse from postFaceYogaHallFavorite.
     */
    void showFavoritePosted(BaseResponse response);
    void showFaceYogaHallList(FaceYogaHallBean data);

    /**
     * Takes the lessons and minutes of the hall list from HallApi.getHallDetails.
     */
    void showHallDetails(FaceYogaHallDetailsBean data);
}
