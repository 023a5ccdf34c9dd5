/*
 * Turns face-care screen actions into remote requests and hands the replies to a FaceView. Every
 * public method returns at once when no view is attached. Otherwise it calls one FaceApi method on
 * the FaceRemoteSource built in the constructor, composes bindLifecycle() and then
 * RxSchedulers.applySchedulers() onto the stream, and subscribes an ApiObserver built with the
 * presenter's context and rxManager. In onSuccess a response code of 1 passes the bean to one show
 * method on the view, and any other code shows the bean's message as a toast instead. No state is
 * kept between calls, so the methods do not depend on one another or on call order.
 */
package com.evvemex.yoga.presenter;

import com.evvemex.yoga.api.impl.FaceRemoteSource;
import com.evvemex.yoga.base.BasePresenter;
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
import com.evvemex.yoga.mvp.view.FaceApi;
import com.evvemex.yoga.mvp.view.FaceView;
import com.evvemex.yoga.rx.ApiObserver;
import com.evvemex.yoga.rx.RxSchedulers;
import com.evvemex.yoga.util.ToastUtils;

public class FacePresenter extends BasePresenter<FaceView> {

    /**
     * Declared as the FaceApi interface and set once in the constructor, so every request in this
     * class goes through this one object.
     */
    private FaceApi model;

    /**
     * Creating the source here means model is set before any request method can use it.
     */
    public FacePresenter() { model = new FaceRemoteSource(); }

    /**
     * 获取颜值管理瑜伽馆数据
     */
    public void loadFaceYogaHall(int latest, int limit) {
        // With a detached view the method returns before anything is subscribed, so no request is
        // sent, no toast appears and the caller gets no sign that the call was dropped.
        if (!isViewAttached()) return;
        // latest and limit are forwarded unchanged, and this class checks neither of them for
        // range, sign or zero.
        model.getFaceYogaHall(latest, limit)
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<FaceYogaHallBean>(context, true, rxManager) {
                    // This observer gets true as its flag, as most requests here do; addFavorite
                    // and loadUserInfo pass false, and ApiObserver decides what the flag does.
                    @Override
                    protected void onSuccess(FaceYogaHallBean bean) {
                        // Only code 1 reaches the view; a reply with code 0, 2 or any other value
                        // shows its message and leaves the screen as it was.
                        if (bean.getCode() == 1){
                            view.showFaceYogaHall(bean);
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    public void addFavorite(int courseId) {
        if (!isViewAttached()) return;
        // The courseId is sent through postFaceYogaHallFavorite, and a code-1 result is reported
        // to showFaceHistoryDeleted.
        model.postFaceYogaHallFavorite(courseId)
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseResponse>(context, false, rxManager) {
                    @Override
                    protected void onSuccess(BaseResponse bean) {
                        if (bean.getCode() == 1){
                            view.showFaceHistoryDeleted(bean);
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取用户脸部数据
     */
    public void loadUserFace(String faceId) {
        if (!isViewAttached()) return;
        // faceId arrives as a String here, while updateFaceState and removeFaceRecord take an int
        // id; it is forwarded as given, with no null or empty check.
        model.getUserFace(faceId)
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<UserFaceBean>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(UserFaceBean bean) {
                        if (bean.getCode() == 1){
                            view.showUserFace(bean);
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    public void updateFaceState(int faceId) {
        if (!isViewAttached()) return;
        // Despite the method name, the request made is deleteFaceData, and a code-1 reply goes to
        // showFaceDataDeleted, so the view must treat it as a deletion result.
        model.deleteFaceData(faceId)
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseResponse>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(BaseResponse bean) {
                        if (bean.getCode() == 1){
                            view.showFaceDataDeleted(bean);
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 颜值中心用通用页面
     */
    public void sendCommonRequest(String phone) {
        if (!isViewAttached()) return;
        // phone goes to getCommon exactly as passed; a null or empty value is not caught here and
        // reaches the remote source.
        model.getCommon(phone)
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<CommonBean>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(CommonBean bean) {
                        if (bean.getCode() == 1){
                            view.showCommon(bean);
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    public void removeFaceRecord(int faceId) {
        if (!isViewAttached()) return;
        // The id goes out through postFaceAnalysis and success comes back on
        // showFaceAnalysisPosted, so a screen that calls removeFaceRecord must handle that
        // callback.
        model.postFaceAnalysis(faceId)
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseResponse>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(BaseResponse bean) {
                        if (bean.getCode() == 1){
                            view.showFaceAnalysisPosted(bean);
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 上传用户所拍照片
     */
    public void uploadFaceData(String faceImgBase64, int source) {
        if (!isViewAttached()) return;
        // The photo travels as one Base64 string argument together with the source number; neither
        // is checked or resized here before getFaceData is called.
        model.getFaceData(faceImgBase64, source)
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<FaceDataBean>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(FaceDataBean bean) {
                        if (bean.getCode() == 1){
                            view.showFaceData(bean);
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }
    /**
     * 获取颜值管理历史记录
     */
    public void loadFaceHistory() {
        if (!isViewAttached()) return;
        // Takes no arguments, so this call cannot choose which history is returned; a code-1 reply
        // is handed whole to showFaceHistory.
        model.getFaceHistory()
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<FaceHistoryBean>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(FaceHistoryBean bean) {
                        if (bean.getCode() == 1){
                            view.showFaceHistory(bean);
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 传入用户所拍照片，获取颜值指数
     */
    public void analyzeFace(String faceImgBase64) {
        if (!isViewAttached()) return;
        // Unlike uploadFaceData, this sends the Base64 photo without a source number and reports
        // through showFaceAnalysis rather than showFaceData.
        model.getFaceAnalysis(faceImgBase64)
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<FaceAnalysisBean>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(FaceAnalysisBean bean) {
                        if (bean.getCode() == 1){
                            view.showFaceAnalysis(bean);
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 首页面的训练
     */
    public void loadHomeTrain(int surplus, String imei) {
        if (!isViewAttached()) return;
        // surplus and imei are forwarded to getHomeMyTrainByDate unchanged; no date value is built
        // or checked here.
        model.getHomeMyTrainByDate(surplus, imei)
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<HomeMyTrainBean>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(HomeMyTrainBean bean) {
                        if (bean.getCode() == 1){
                            view.showHomeMyTrain(bean);
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取地区信息
     */
    public void loadRegions() {
        if (!isViewAttached()) return;
        // Takes no input; the RegionBean from a code-1 reply goes straight to showRegion.
        model.getRegion()
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<RegionBean>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(RegionBean bean) {
                        if (bean.getCode() == 1){
                            view.showRegion(bean);
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取魔法脸数据
     */
    public void loadMagic() {
        if (!isViewAttached()) return;
        // MainPresenter.loadMagicList makes a getMagic call of the same shape, but on its own
        // MiscApi model and for a MiscView.
        model.getMagic()
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<MagicBean>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(MagicBean bean) {
                        if (bean.getCode() == 1){
                            view.showMagic(bean);
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取用户信息（会员状态）
     */
    public void loadUserInfo() {
        if (!isViewAttached()) return;
        // Uses the false flag, as addFavorite does; on a code other than 1, showUserInfo is not
        // called and only the toast is shown.
        model.getUserInfo()
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<UserInfoBean>(context, false, rxManager) {
                    @Override
                    protected void onSuccess(UserInfoBean bean) {
                        if (bean.getCode() == 1){
                            view.showUserInfo(bean);
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }
}
