/*
 * Gathers the main shell's requests as RxJava Observables: the VIP order, user info, face counts,
 * common data, banners, settings, paged WeChat and album lists, the VIP banner, region and hall, a
 * reward claim, share info and a plan record post. The first eight calls have result types taken
 * by a MainView method. MainView takes none of the results from the later calls.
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
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.bean.FaceYogaHallBean;
import com.evvemex.yoga.mvp.bean.ShareBean;
import com.evvemex.yoga.mvp.bean.VipBannerBean;
import com.evvemex.yoga.mvp.bean.VipRegionBean;

import io.reactivex.Observable;

public interface MainApi {
    Observable<VipOrderBean> getVipOrder();

    Observable<UserInfoBean> getUserInfo();

    Observable<FaceNumBean> getFaceNum();

    Observable<CommonBean> getCommon(String module);

    Observable<BannerBean> getBanner();

    Observable<SettingSwitchBean> getSettingSwitch();

    /**
     * The WeChat and album lists page by page number and page size, and ProfileApi declares the
     * same two calls.
     */
    Observable<WeChatBean> getWeChat(int page,
                                     int pagesize);

    Observable<AlBean> getAlbum(int page,
                                int pagesize);

    /** The VIP centre's banner, with the reward and membership state. */
    Observable<VipBannerBean> getVipBanner();

    Observable<VipRegionBean> getVipRegion();

    /**
     * Takes a regionId and a sonId, both passed as given, and emits the same FaceYogaHallBean type
     * that the yoga hall lists use elsewhere.
     */
    Observable<FaceYogaHallBean> getVipHall(int regionId, int sonId);

    Observable<BaseResponse> receiveVipReward();

    /** The star plan's share text, and whether the user has bought it. */
    Observable<ShareBean> getShareInfo();

    /**
     * The status is an int while the planId is a String.
     */
    Observable<BaseResponse> postPlanRecord(int status, String planId);
}
