/*
 * Receives the results of MainApi's first eight calls, one method each, in the same order and with
 * the same bean types.
 */
package com.evvemex.yoga.mvp.view;

import com.evvemex.yoga.mvp.bean.AlBean;
import com.evvemex.yoga.mvp.bean.BannerBean;
import com.evvemex.yoga.mvp.bean.CommonBean;
import com.evvemex.yoga.mvp.bean.FaceNumBean;
import com.evvemex.yoga.mvp.bean.SettingSwitchBean;
import com.evvemex.yoga.mvp.bean.UserInfoBean;
import com.evvemex.yoga.mvp.bean.VipOrderBean;
import com.evvemex.yoga.mvp.bean.WeChatBean;

public interface MainView {

    void showVipOrder(VipOrderBean info);

    void showUserInfo(UserInfoBean info);

    void showFaceNum(FaceNumBean info);

    void showCommon(CommonBean info);

    void showBanner(BannerBean info);

    void showSettingSwitch(SettingSwitchBean info);

    /**
     * This method and showAlbum each take the page bean that getWeChat or getAlbum emits.
     */
    void showWeChat(WeChatBean info);

    void showAlbum(AlBean info);
}
