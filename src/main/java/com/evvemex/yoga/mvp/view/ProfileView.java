/*
 * Receives ProfileApi's results, one method each. Its three BaseResponse callbacks tell the record
 * post, the settings save and the record delete apart only by which method is called.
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

public interface ProfileView {
    //更新训练记录
    void showTrainRecordPosted(BaseResponse response);

    void showUserInfo(UserInfoBean info);

    void showSettingSwitch(SettingSwitchBean info);

    //获取用户的训练时间 等信息
    void showUserTrainNum(UserTrainNumBean info);

    void showWeChat(WeChatBean info);

    void showAlbum(AlBean info);

    //编辑训练计划
    void showTrainSettingSaved(BaseResponse response);

    void showPlan(PlanBean info);

    void showDefaultPay(DefaultPayBean info);

    void showFaceYogaHallDetails(FaceYogaHallDetailsBean info);

    void showTrainRecordDeleted(BaseResponse response);
}
