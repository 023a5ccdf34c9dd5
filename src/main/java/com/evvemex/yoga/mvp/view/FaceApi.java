/*
 * Declares the face side of the network layer: each method returns an RxJava Observable of a
 * response bean and takes only the module name, id or paging values its request needs. Each result
 * type is also the parameter type of a FaceView show method, the screen half of this pair.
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

import io.reactivex.Observable;

public interface FaceApi {

    Observable<FaceAnalysisBean> getFaceAnalysis(String module);

    Observable<UserFaceBean> getUserFace(String module);

    Observable<RegionBean> getRegion();

    Observable<MagicBean> getMagic();


    /**
     * Takes the module string the same way getUserFace and getFaceAnalysis do, plus an int
     * is_human_face that is passed through as given.
     */
    Observable<FaceDataBean> getFaceData(String module,
                                         int is_human_face);

    /**
     * This call and postFaceAnalysis return a plain BaseResponse rather than a data bean.
     */
    Observable<BaseResponse> deleteFaceData(int faceId);

    Observable<BaseResponse> postFaceAnalysis(int userId);


    Observable<FaceHistoryBean> getFaceHistory();

    /**
     * The interface checks no range, so the page number and page size reach the implementation as
     * given.
     */
    Observable<FaceYogaHallBean> getFaceYogaHall(int page,
                                                 int pagesize);

    Observable<CommonBean> getCommon(String module);



    //面瑜收藏
    Observable<BaseResponse> postFaceYogaHallFavorite(int trainId);


    /**
     * Pages by a date string rather than a page size; HomeApi declares the same call.
     */
    Observable<HomeMyTrainBean> getHomeMyTrainByDate(int page,
                                                     String date);

    /**
     * The signed-in user's info (member state); its result is delivered to FaceView.showUserInfo.
     */
    Observable<UserInfoBean> getUserInfo();

}
