package com.evvemex.yoga.core.presenter;

import com.evvemex.yoga.api.impl.HallRemoteSource;
import com.evvemex.yoga.base.BasePresenter;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.core.view.FaceYogaView;
import com.evvemex.yoga.mvp.view.HallApi;
import com.evvemex.yoga.rx.ApiObserver;
import com.evvemex.yoga.rx.RxSchedulers;
import com.evvemex.yoga.util.ToastUtils;

import io.reactivex.Observable;

/**
 * Presenter of the trainings: the older home (banner, weekly trainings, course list) and a
 * training's page (catalogue, recommendations, price, joining and replacing trainings). A reply
 * with code 1 goes to the view; any other code shows its message.
 */
public class FaceYogaPresenter extends BasePresenter<FaceYogaView> {

    /**
     * Model that every training and home request here goes through.
     */
    private final HallApi model = new HallRemoteSource();

    private interface Show<T> {
        void show(T bean);
    }

    /**
     * With no view attached the call is dropped. Code 1 goes to show; any other code is only
     * toasted, so the view hears nothing of a refusal.
     */
    private <T extends BaseResponse> void request(Observable<T> call, Show<T> show) {
        if (!isViewAttached()) return;
        // Binding to the detach signal ends the request once the view goes away.
        call.compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<T>(context, false, rxManager) {
                    @Override
                    protected void onSuccess(T bean) {
                        if (bean.getCode() == 1) {
                            show.show(bean);
                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    public void requestUserInfo() {
        request(model.getUserInfo(), bean -> view.showUserInfo(bean));
    }

    /**
     * The home's banner; the switch the key names (whether the user has made a wish) comes with it.
     */
    public void requestSwitch(String key) {
        request(model.getBanner(), bean -> view.showBanner(bean));
    }

    public void requestHomeFaces() {
        request(model.getHomeFace(), bean -> view.showHomeFaces(bean));
    }

    public void requestFaceHall(int councilId, int page) {
        request(model.getFaceYogaHall(councilId, page), bean -> view.showFaceHall(bean));
    }

    public void getUserTrainNum() {
        request(model.getUserTrainNum(), bean -> view.showTrainNum(bean));
    }

    public void getFaceDetails(String trainId) {
        request(model.getFaceDetails(trainId), bean -> view.showFaceDetails(bean));
    }

    /** Trainings recommended beside trainId, while the switch named by key is on. */
    public void getRecommend(String key, String trainId) {
        // The key is passed to the server as given, with the training id.
        request(model.getFaceRecommend(key, trainId), bean -> view.showFaceRecommend(bean));
    }

    public void getDefaultPay() {
        request(model.getDefaultPay(), bean -> view.showPayInfo(bean));
    }

    /**
     * Loads the joined trainings that trainId may replace, for showMyPlan.
     */
    public void getMyPlan(int trainId) {
        request(model.getMyPlan(trainId), bean -> view.showMyPlan(bean));
    }

    public void addTrain(int trainId) {
        request(model.addTrain(trainId), bean -> view.showTrainAdded(bean));
    }

    public void replacePlan(int trainId, int planId) {
        // planId names the joined training that trainId takes the place of.
        request(model.replacePlan(trainId, planId), bean -> view.showTrainUpdated(bean));
    }

    public void addToHall(int trainId) {
        // The reply reaches showTrainRemoved, not showTrainAdded.
        request(model.addToHall(trainId), bean -> view.showTrainRemoved(bean));
    }
}
