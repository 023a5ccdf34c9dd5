/*
 * Declares the profile screen's requests: user info, switches, training counts, paged WeChat and
 * album lists, the plan, the default pay, hall details, and three writes that update, save or
 * delete training records. Each result type is the parameter of a ProfileView show method.
 */
package com.evvemex.yoga.mvp.view;

import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.bean.AlBean;
import com.evvemex.yoga.mvp.bean.DefaultPayBean;
import com.evvemex.yoga.mvp.bean.FaceYogaHallDetailsBean;
import com.evvemex.yoga.mvp.bean.PlanBean;
import com.evvemex.yoga.mvp.bean.SettingSwitchBean;
import com.evvemex.yoga.mvp.bean.UserInfoBean;
import com.evvemex.yoga.mvp.bean.UserTrainNumBean;
import com.evvemex.yoga.mvp.bean.WeChatBean;

import io.reactivex.Observable;

public interface ProfileApi {

    //更新训练记录
    Observable<BaseResponse> postTrainRecord(int trainId);

    Observable<UserInfoBean> getUserInfo();

    Observable<SettingSwitchBean> getSettingSwitch();

    Observable<UserTrainNumBean> getUserTrainNum();

    Observable<WeChatBean> getWeChat(int page,
                                     int pagesize);

    Observable<AlBean> getAlbum(int page,
                                int pagesize);

    //编辑训练计划
    Observable<BaseResponse> saveTrainSetting(int auto,
                                              int duration,
                                              int autoCrout,
                                              int autoDistance);

    /**
     * This call and getFaceYogaHallDetails both take a type int and an id int, which pass through
     * unchanged.
     */
    Observable<PlanBean> getPlan(int type,
                                 int typeId);

    Observable<DefaultPayBean> getDefaultPay();

    Observable<FaceYogaHallDetailsBean> getFaceYogaHallDetails(int type,
                                                               int id);

    //删除记录
    Observable<BaseResponse> deleteTrainRecord(int trainingTatistics);
}
