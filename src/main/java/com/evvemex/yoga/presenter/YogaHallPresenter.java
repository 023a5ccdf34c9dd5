/*
 * Connects a HallView to a HallApi backed by HallRemoteSource for the hall list, its details and a
 * favorite post. Each method returns when no view is attached. Otherwise it issues one model call
 * with bindLifecycle() and then RxSchedulers.applySchedulers(), and in onSuccess passes a code-1
 * bean to a view callback or toasts the message for any other code.
 */
package com.evvemex.yoga.presenter;

import com.evvemex.yoga.api.impl.HallRemoteSource;
import com.evvemex.yoga.base.BasePresenter;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.bean.FaceYogaHallBean;
import com.evvemex.yoga.mvp.view.HallApi;
import com.evvemex.yoga.mvp.view.HallView;
import com.evvemex.yoga.rx.ApiObserver;
import com.evvemex.yoga.rx.RxSchedulers;
import com.evvemex.yoga.util.ToastUtils;
import com.evvemex.yoga.mvp.bean.FaceYogaHallDetailsBean;

public class YogaHallPresenter extends BasePresenter<HallView> {

    private HallApi model;

    public YogaHallPresenter() {model = new HallRemoteSource();}

    public void loadYogaHallItem(int faceyogahallfavoriteId) {
        if (!isViewAttached()) return;
        // Despite the method name, this posts a favorite with the given id through
        // postFaceYogaHallFavorite and reports success to showFavoritePosted.
        model.postFaceYogaHallFavorite(faceyogahallfavoriteId)
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseResponse>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(BaseResponse bean) {
                        if (bean.getCode() == 1){
                            view.showFavoritePosted(bean);
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取瑜伽厅列表
     **/
    public void loadYogaHall() {
        if (!isViewAttached()) return;
        // getFaceYogaHallList takes no paging arguments, unlike FacePresenter.loadFaceYogaHall,
        // which passes latest and limit.
        model.getFaceYogaHallList()
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<FaceYogaHallBean>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(FaceYogaHallBean bean) {
                        if (bean.getCode() == 1) {
                            view.showFaceYogaHallList(bean);
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取瑜伽厅课时与时长
     **/
    public void loadHallDetails() {
        if (!isViewAttached()) return;
        model.getHallDetails()
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<FaceYogaHallDetailsBean>(context, false, rxManager) {
                    // This is the one observer in the class built with false; the other two pass
                    // true.
                    @Override
                    protected void onSuccess(FaceYogaHallDetailsBean bean) {
                        if (bean.getCode() == 1) {
                            view.showHallDetails(bean);
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }
}
