package com.evvemex.yoga.c.b;

import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.bean.FaceYogaHallBean;
import com.evvemex.yoga.mvp.bean.VipBannerBean;
import com.evvemex.yoga.mvp.bean.VipRegionBean;

/**
 * Receives VipPresenter results for the VIP training centre.
 */
public interface VipView {

    /**
     * The courses of the region and son asked for in getHallList.
     */
    void showHallList(FaceYogaHallBean list);

    /** A request was refused; error carries the server's message. */
    void onRequestFailed(BaseResponse error);

    /**
     * Also called again after a claimed reward, so it must cope with repeated calls.
     */
    void showBannerData(VipBannerBean list);

    /**
     * The regions whose ids getHallList takes.
     */
    void showRegions(VipRegionBean list);
}
