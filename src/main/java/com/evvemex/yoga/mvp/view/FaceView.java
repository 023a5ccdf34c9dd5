/*
 * Holds one callback per face-side result, each taking the bean type that a FaceApi call emits. An
 * implementing screen must provide every method except showUserInfo.
 */
package com.evvemex.yoga.mvp.view;

import com.evvemex.yoga.base.BaseResponse;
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

public interface FaceView {

    void showFaceAnalysis(FaceAnalysisBean data);

    void showUserFace(UserFaceBean data);

    void showRegion(RegionBean data);

    void showMagic(MagicBean data);

    /**
     * This method and showFaceAnalysisPosted both take a BaseResponse, so the method name, not the
     * type, tells which request finished.
     */
    void showFaceDataDeleted(BaseResponse data);


    void showFaceData(FaceDataBean data);

    void showFaceAnalysisPosted(BaseResponse data);

    void showFaceHistory(FaceHistoryBean data);

    void showFaceYogaHall(FaceYogaHallBean data);

    void showCommon(CommonBean data);

    /**
     * Also takes a BaseResponse, so it is told apart from the other BaseResponse callbacks only by
     * which method is called.
     */
    void showFaceHistoryDeleted(BaseResponse data);

    /**
     * Takes HomeMyTrainBean, the type FaceApi.getHomeMyTrainByDate emits.
     */
    void showHomeMyTrain(HomeMyTrainBean data);

    /**
     * Takes the UserInfoBean from getUserInfo. Only screens that call FacePresenter.loadUserInfo
     * receive it, and they override it.
     */
    default void showUserInfo(UserInfoBean data) {
    }

}
