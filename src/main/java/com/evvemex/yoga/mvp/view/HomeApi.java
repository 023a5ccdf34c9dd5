/*
 * Lists the home screen's requests as RxJava Observables: recommendations, the user's trainings,
 * counts by date or overall, face history, the yoga hall, banners, setting switches, a favorite
 * post and two deletes. Several of them repeat calls from FaceApi and MainApi with the same
 * signatures, such as getUserInfo, getFaceHistory, getFaceYogaHall and getCommon. Each result type
 * is the parameter of a HomeView show method.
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

import io.reactivex.Observable;

public interface HomeApi {

    Observable<HomeRecommendBean> getHomeRecommend();

    /**
     * Three calls return HomeMyTrainBean: this one with no arguments, getHomeMyTrainByDate with a
     * page and a date string, and getHomeMyTrainByType with a page and a type string.
     */
    Observable<HomeMyTrainBean> getHomeMyTrain();

    Observable<CountDateBean> getCountDate();

    Observable<UserInfoBean> getUserInfo();

    Observable<FaceNumBean> getFaceNum();

    Observable<FaceHistoryBean> getFaceHistory();

    Observable<FaceYogaHallBean> getFaceYogaHall(int page,
                                                 int pagesize);

    Observable<CommonBean> getCommon(String module);

    //面瑜收藏
    Observable<BaseResponse> postFaceYogaHallFavorite(int trainId);

    //删除训练计划
    Observable<BaseResponse> deleteTrainRecord(int trainId);

    Observable<BannerBean> getBanner();

    Observable<BaseResponse> deleteFaceHistory(int faceDetectionId);

    Observable<HomeMyTrainBean> getHomeMyTrainByDate(int page,
                                                     String date);

    Observable<SettingSwitchBean> getSettingSwitch();

    Observable<HomeMyTrainBean> getHomeMyTrainByType(int page,
                                                     String type);

    /**
     * The date is a String, so its format is whatever the implementation expects, and nothing here
     * parses it.
     */
    Observable<CountDayDataBean> getCountDayData(String date);

    /**
     * Pages with only a page number and no page size, unlike getFaceYogaHall.
     */
    Observable<HomeRecommendAllBean> getHomeRecommendAll(int page);

    Observable<CountAllBean> getCountAll();


}
