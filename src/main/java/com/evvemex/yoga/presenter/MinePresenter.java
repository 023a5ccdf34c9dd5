/*
 * Loads and updates profile-area data through a PayRemoteSource, seen as ProfileApi, and hands
 * code 1 replies to the attached ProfileView. Every method returns early when no view is attached.
 * Otherwise it calls one model method, composes bindLifecycle() then
 * RxSchedulers.applySchedulers(), and subscribes an ApiObserver whose onSuccess sends code 1 to
 * one view callback and toasts the reply's msg for any other code. Methods share only the model
 * field and the BasePresenter state. None depends on another having run first, and none writes
 * preferences or other global state.
 */
package com.evvemex.yoga.presenter;

import com.evvemex.yoga.base.BasePresenter;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.api.impl.PayRemoteSource;
import com.evvemex.yoga.mvp.view.ProfileApi;
import com.evvemex.yoga.mvp.view.ProfileView;
import com.evvemex.yoga.mvp.bean.AlBean;
import com.evvemex.yoga.mvp.bean.DefaultPayBean;
import com.evvemex.yoga.mvp.bean.FaceYogaHallDetailsBean;
import com.evvemex.yoga.mvp.bean.PlanBean;
import com.evvemex.yoga.mvp.bean.SettingSwitchBean;
import com.evvemex.yoga.mvp.bean.UserInfoBean;
import com.evvemex.yoga.mvp.bean.UserTrainNumBean;
import com.evvemex.yoga.mvp.bean.WeChatBean;
import com.evvemex.yoga.rx.ApiObserver;
import com.evvemex.yoga.rx.RxSchedulers;
import com.evvemex.yoga.util.ToastUtils;

public class MinePresenter extends BasePresenter<ProfileView> {

    /**
     * Although it is typed as ProfileApi, this is a PayRemoteSource, so profile, training and
     * payment requests all go through the one object built in the constructor.
     */
    private ProfileApi model;

    public MinePresenter() {
        model = new PayRemoteSource();
    }

    public void loadUserInfo() {
        if (!isViewAttached()) {
            return;
        }
        // Same request shape as HomePresenter.loadUserInfo, but this version only passes the bean
        // to the view and does not store the mobile number in BaseActivity.
        model.getUserInfo()
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<UserInfoBean>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(UserInfoBean bean) {
                        if (bean.getCode() == 1) {

                            view.showUserInfo(bean);

                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    public void updateTrainRecord(int dietId, int id, int isRecord, int taskId) {
        if (!isViewAttached()) {
            return;
        }
        // All four ints go to saveTrainSetting in the same order. Nothing here validates them, so
        // isRecord, for example, is sent as given whether it is 0, 1 or any other value.
        model.saveTrainSetting(dietId, id, isRecord, taskId)
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseResponse>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(BaseResponse bean) {
                        if (bean.getCode() == 1) {

                            view.showTrainSettingSaved(bean);

                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    public void loadCourse(int id) {
        if (!isViewAttached()) {
            return;
        }
        // The id is sent through postTrainRecord and success is reported through
        // showTrainRecordPosted; the view receives only that reply.
        model.postTrainRecord(id)
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseResponse>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(BaseResponse bean) {
                        if (bean.getCode() == 1) {

                            view.showTrainRecordPosted(bean);

                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    public void loadCourseById(int id) {
        if (!isViewAttached()) {
            return;
        }
        // The id goes to deleteTrainRecord, and a code-1 reply reaches showTrainSettingSaved.
        // updateTrainRecord uses the same callback, so the view receives both results through one
        // method.
        model.deleteTrainRecord(id)
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseResponse>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(BaseResponse bean) {
                        if (bean.getCode() == 1) {

                            view.showTrainSettingSaved(bean);

                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    public void loadAlbum(int page, int perPage) {
        if (!isViewAttached()) {
            return;
        }
        // page and perPage are forwarded unchanged. For example, loadAlbum(1, 20) asks getAlbum
        // for page 1 at 20 per page. getPlan, loadHallDetails and loadWeChatInfo take the same
        // pair in the same order.
        model.getAlbum(page, perPage)
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<AlBean>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(AlBean bean) {
                        if (bean.getCode() == 1) {

                            view.showAlbum(bean);

                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    public void loadDefaultPay() {
        if (!isViewAttached()) {
            return;
        }
        // Takes no input, and nothing here caches the last reply, so each call issues a fresh
        // request and the whole DefaultPayBean goes to showDefaultPay.
        model.getDefaultPay()
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<DefaultPayBean>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(DefaultPayBean bean) {
                        if (bean.getCode() == 1) {

                            view.showDefaultPay(bean);

                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    public void getPlan(int page, int perPage) {
        if (!isViewAttached()) {
            return;
        }
        model.getPlan(page, perPage)
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<PlanBean>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(PlanBean bean) {
                        // The check looks only at the code, so a code-1 PlanBean with no entries
                        // is still passed to showPlan, and the view must handle an empty page
                        // itself.
                        if (bean.getCode() == 1) {

                            view.showPlan(bean);

                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    public void loadTrainCount() {
        if (!isViewAttached()) {
            return;
        }
        // Uses false as the observer's second argument, as loadSettingSwitch does; every other
        // request in this presenter passes true.
        model.getUserTrainNum()
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<UserTrainNumBean>(context, false, rxManager) {
                    @Override
                    protected void onSuccess(UserTrainNumBean bean) {
                        if (bean.getCode() == 1) {

                            view.showUserTrainNum(bean);

                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    public void loadHallDetails(int page, int perPage) {
        if (!isViewAttached()) {
            return;
        }
        // Both paging values reach getFaceYogaHallDetails unchanged. Apart from the endpoint, the
        // bean type and the view callback, this follows the same steps as
        // HomePresenter.loadHallList.
        model.getFaceYogaHallDetails(page, perPage)
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<FaceYogaHallDetailsBean>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(FaceYogaHallDetailsBean bean) {
                        if (bean.getCode() == 1) {

                            view.showFaceYogaHallDetails(bean);

                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    public void loadWeChatInfo(int page, int perPage) {
        if (!isViewAttached()) {
            return;
        }
        // Paging arguments are passed as in loadAlbum, and no check stops page 0 or a negative
        // perPage from being sent.
        model.getWeChat(page, perPage)
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<WeChatBean>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(WeChatBean bean) {
                        if (bean.getCode() == 1) {

                            view.showWeChat(bean);

                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    public void loadSettingSwitch() {
        if (!isViewAttached()) {
            return;
        }
        // Mirrors HomePresenter.loadSettingSwitch, but each presenter issues its own request
        // through its own model, and no result is shared between them.
        model.getSettingSwitch()
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<SettingSwitchBean>(context, false, rxManager) {
                    @Override
                    protected void onSuccess(SettingSwitchBean bean) {
                        if (bean.getCode() == 1) {

                            view.showSettingSwitch(bean);

                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }
}
