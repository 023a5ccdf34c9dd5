package com.evvemex.yoga.mvp.view;

import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.bean.AddTrainBean;
import com.evvemex.yoga.mvp.bean.BannerBean;
import com.evvemex.yoga.mvp.bean.DefaultPayBean;
import com.evvemex.yoga.mvp.bean.FaceDetailsBean;
import com.evvemex.yoga.mvp.bean.FaceRecommendBean;
import com.evvemex.yoga.mvp.bean.FaceYogaHallBean;
import com.evvemex.yoga.mvp.bean.FaceYogaHallDetailsBean;
import com.evvemex.yoga.mvp.bean.HomeFaceBean;
import com.evvemex.yoga.mvp.bean.MyPlanBean;
import com.evvemex.yoga.mvp.bean.UserInfoBean;
import com.evvemex.yoga.mvp.bean.UserTrainNumBean;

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

    /** The lessons and minutes of the hall list. */
    Observable<FaceYogaHallDetailsBean> getHallDetails();

    Observable<UserInfoBean> getUserInfo();

    Observable<BannerBean> getBanner();

    Observable<FaceYogaHallBean> getFaceYogaHall(int councilId, int page);

    Observable<UserTrainNumBean> getUserTrainNum();

    Observable<DefaultPayBean> getDefaultPay();

    /** The trainings, each with its week of courses. */
    Observable<HomeFaceBean> getHomeFace();

    Observable<FaceDetailsBean> getFaceDetails(String trainId);

    Observable<FaceRecommendBean> getFaceRecommend(String key, String trainId);

    /** The user's other joined trainings, those a new one can replace. */
    Observable<MyPlanBean> getMyPlan(int trainId);

    Observable<AddTrainBean> addTrain(int trainId);

    Observable<AddTrainBean> replacePlan(int trainId, int planId);

    /** Replaces every joined training with this one. */
    Observable<AddTrainBean> addToHall(int trainId);
}
