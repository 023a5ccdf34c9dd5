/*
 * Reports video progress and finish data between a VideoView and a VideoApi backed by
 * VideoRemoteSource. Each method returns early when the view is detached. Otherwise it makes one
 * model call with bindLifecycle() and then RxSchedulers.applySchedulers() composed on, and in
 * onSuccess sends a code-1 reply to a view callback or toasts the message. All observers here are
 * built with true, and no state is kept between calls.
 */
package com.evvemex.yoga.presenter;

import com.evvemex.yoga.api.impl.VideoRemoteSource;
import com.evvemex.yoga.base.BasePresenter;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.bean.VideoFinishBean;
import com.evvemex.yoga.mvp.view.VideoApi;
import com.evvemex.yoga.mvp.view.VideoView;
import com.evvemex.yoga.rx.ApiObserver;
import com.evvemex.yoga.rx.RxSchedulers;
import com.evvemex.yoga.util.ToastUtils;

public class VideoPresenter extends BasePresenter<VideoView> {

    private VideoApi model;

    public VideoPresenter() {model = new VideoRemoteSource();}

    public void uploadVideoRecord(String sourceTitle, String sourceType, String imei) {
        if (!isViewAttached()) return;
        // The three strings are forwarded in the same order to postVideoProgress, whose code-1
        // reply goes to showVideoRecord rather than showVideoProgress.
        model.postVideoProgress(sourceTitle, sourceType, imei)
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseResponse>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(BaseResponse bean) {
                        if (bean.getCode() == 1){
                            view.showVideoRecord(bean);
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    public void loadVideoFinish() {
        if (!isViewAttached()) return;
        // Takes no input; the VideoFinishBean reaches showVideoFinish on code 1.
        model.getVideoFinish()
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<VideoFinishBean>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(VideoFinishBean bean) {
                        if (bean.getCode() == 1){
                            view.showVideoFinish(bean);
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    public void submitFaceTrainRecord(int faceyogahallId, int source, String sourceTitle) {
        if (!isViewAttached()) return;
        // This sends postVideoRecord and reports through showVideoProgress, the reverse of the
        // pairing in uploadVideoRecord; faceyogahallId and source are passed on unchecked.
        model.postVideoRecord(faceyogahallId,source, sourceTitle)
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseResponse>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(BaseResponse bean) {
                        if (bean.getCode() == 1){
                            view.showVideoProgress(bean);
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }
}
