package com.evvemex.yoga.mvp.view;

import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.bean.LoginBean;
import com.evvemex.yoga.mvp.bean.MagicBean;
import com.evvemex.yoga.mvp.bean.SettingBean;
import com.evvemex.yoga.mvp.bean.UpdateBean;
import com.evvemex.yoga.mvp.bean.WishBean;
import com.evvemex.yoga.mvp.bean.BannerBean;
import com.evvemex.yoga.mvp.bean.UserWishBean;

import io.reactivex.Observable;

/**
 * Requests for settings, wishes, sharing, updates and login state.
 */
public interface MiscApi {

    Observable<SettingBean> getSetting(int type);

    Observable<WishBean> getWish();

    /**
     * The content argument is an int, not text.
     */
    Observable<BaseResponse> postWish(int content);

    Observable<BaseResponse> postFeedback();

    Observable<BaseResponse> postShare();

    Observable<BaseResponse> postOpinion(String content, String contact);

    Observable<MagicBean> getMagic();

    Observable<UpdateBean> getUpdate();

    /**
     * Login state is delivered as a LoginBean, the same type used by LoginApi.
     */
    Observable<LoginBean> getLoginState();

    /** The home hub's banner, greeting and wish state. */
    Observable<BannerBean> getBanner();

    Observable<BaseResponse> postBannerClick(int type, String jumpUrl);

    Observable<UserWishBean> getUserWish();

    Observable<BaseResponse> updateUserInfo(int age, String name);

    /** The checked wish answer ids, comma separated. */
    Observable<BaseResponse> submitWishes(String ids);
}
