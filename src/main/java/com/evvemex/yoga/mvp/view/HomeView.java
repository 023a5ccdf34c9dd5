/*
 * Receives each HomeApi result on the home screen, with one method per request taking the bean
 * type that call emits. Every method is abstract, so an implementing screen must provide all of
 * them, even for requests it never makes.
 */
package com.evvemex.yoga.mvp.view;

import com.evvemex.yoga.base.BaseResponse;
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

public interface HomeView {

    void showHomeRecommend(HomeRecommendBean data);

    /**
     * This method, showHomeMyTrainByDate and showHomeMyTrainByType all take HomeMyTrainBean, so
     * which one is called tells the screen which of the three HomeApi calls answered.
     */
    void showHomeMyTrain(HomeMyTrainBean data);

    void showCountDate(CountDateBean data);

    void showUserInfo(UserInfoBean data);

    void showFaceNum(FaceNumBean data);

    void showFaceHistory(FaceHistoryBean data);

    void showFaceYogaHall(FaceYogaHallBean data);

    void showCommon(CommonBean data);

    void showFaceNumPosted(BaseResponse data);

    void showBanner(BannerBean data);

    void showFaceHistoryDeleted(BaseResponse data);

    void showHomeMyTrainByDate(HomeMyTrainBean data);

    void showSettingSwitch(SettingSwitchBean data);

    void showHomeMyTrainByType(HomeMyTrainBean data);

    void showCountDayData(CountDayDataBean data);

    void showHomeRecommendAll(HomeRecommendAllBean data);

    void showCountAll(CountAllBean data);

}
