package com.evvemex.yoga.core.view;

import com.evvemex.yoga.mvp.bean.AddTrainBean;
import com.evvemex.yoga.mvp.bean.BannerBean;
import com.evvemex.yoga.mvp.bean.DefaultPayBean;
import com.evvemex.yoga.mvp.bean.FaceDetailsBean;
import com.evvemex.yoga.mvp.bean.FaceRecommendBean;
import com.evvemex.yoga.mvp.bean.FaceYogaHallBean;
import com.evvemex.yoga.mvp.bean.HomeFaceBean;
import com.evvemex.yoga.mvp.bean.MyPlanBean;
import com.evvemex.yoga.mvp.bean.UserInfoBean;
import com.evvemex.yoga.mvp.bean.UserTrainNumBean;

/**
 * Receives FaceYogaPresenter results: the older home's data and a training's page.
 */
public interface FaceYogaView {

    /**
     * The banner loaded by requestSwitch, carrying the wish switch.
     */
    void showBanner(BannerBean bean);

    void showTrainNum(UserTrainNumBean bean);

    void showUserInfo(UserInfoBean bean);

    /**
     * One page of courses, as asked for in requestFaceHall.
     */
    void showFaceHall(FaceYogaHallBean bean);

    /**
     * The price loaded by getDefaultPay.
     */
    void showPayInfo(DefaultPayBean bean);

    /** The joined trainings that the opened one may replace. */
    void showMyPlan(MyPlanBean bean);

    void showHomeFaces(HomeFaceBean bean);

    /**
     * Trainings recommended beside the opened one, from getRecommend.
     */
    void showFaceRecommend(FaceRecommendBean bean);

    /**
     * The opened training's catalogue, from getFaceDetails.
     */
    void showFaceDetails(FaceDetailsBean bean);

    /** The training was joined. */
    void showTrainAdded(AddTrainBean bean);

    /** The training took the place of one joined training. */
    void showTrainUpdated(AddTrainBean bean);

    /** The training replaced every joined training. */
    void showTrainRemoved(AddTrainBean bean);
}
