package com.evvemex.yoga.mvp.view;

import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.bean.LoginBean;
import com.evvemex.yoga.mvp.bean.MagicBean;
import com.evvemex.yoga.mvp.bean.SettingBean;
import com.evvemex.yoga.mvp.bean.UpdateBean;
import com.evvemex.yoga.mvp.bean.WishBean;
import com.evvemex.yoga.mvp.bean.BannerBean;

/**
 * Receives MiscApi results. The methods are not in the same order as the MiscApi calls.
 */
public interface MiscView {
    void showSetting(SettingBean info);

    void showShare(BaseResponse response);

    void showWishPosted(BaseResponse response);

    void showMagic(MagicBean info);

    void showFeedback(BaseResponse response);

    void showUpdate(UpdateBean info);

    void showWish(WishBean info);

    /**
     * Takes the LoginBean from MiscApi.getLoginState.
     */
    void showLoginState(LoginBean info);

    /**
     * Takes the BannerBean from MiscApi.getBanner. Only the home hub asks for it, so the other
     * screens need not take it.
     */
    default void showBanner(BannerBean info) {
    }
}
