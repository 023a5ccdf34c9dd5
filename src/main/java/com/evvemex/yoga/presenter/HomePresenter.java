/*
 * Fetches each piece of home-screen data from a HomeRemoteSource and passes it to the attached
 * HomeView, one request per public method. Every method follows the same path. It returns at once
 * if no view is attached. Otherwise it calls one HomeApi method, composes bindLifecycle() and then
 * RxSchedulers.applySchedulers() onto the result, and subscribes an ApiObserver built from the
 * inherited context and rxManager. In onSuccess a reply whose code is 1 goes to a single view
 * callback, and any other code shows the reply's msg as a toast. No method depends on another
 * having run first, and only loadUserInfo also writes state outside the view.
 */
package com.evvemex.yoga.presenter;

import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.base.BasePresenter;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.api.impl.HomeRemoteSource;
import com.evvemex.yoga.mvp.view.HomeApi;
import com.evvemex.yoga.mvp.view.HomeView;
import com.evvemex.yoga.mvp.bean.BannerBean;
import com.evvemex.yoga.mvp.bean.CommonBean;
import com.evvemex.yoga.mvp.bean.CountAllBean;
import com.evvemex.yoga.mvp.bean.CountDateBean;
import com.evvemex.yoga.mvp.bean.CountDayDataBean;
import com.evvemex.yoga.mvp.bean.FaceHistoryBean;
import com.evvemex.yoga.mvp.bean.FaceNumBean;
import com.evvemex.yoga.mvp.bean.FaceYogaHallBean;
import com.evvemex.yoga.mvp.bean.HomeMyTrainBean;
import com.evvemex.yoga.mvp.bean.HomeRecommendAllBean;
import com.evvemex.yoga.mvp.bean.HomeRecommendBean;
import com.evvemex.yoga.mvp.bean.SettingSwitchBean;
import com.evvemex.yoga.mvp.bean.UserInfoBean;
import com.evvemex.yoga.rx.ApiObserver;
import com.evvemex.yoga.rx.RxSchedulers;
import com.evvemex.yoga.util.ToastUtils;

public class HomePresenter extends BasePresenter<HomeView> {

    /**
     * Set once in the constructor and never reassigned, so every request from this presenter goes
     * through the same HomeRemoteSource instance, seen only through the HomeApi interface.
     */
    private HomeApi model;

    public HomePresenter() {
        // The source is created here rather than passed in, so using a different HomeApi
        // implementation, for example in a test, means changing this constructor.
        model = new HomeRemoteSource();
    }

    public void loadCountDate() {
        // When no view is attached the request is not made at all and nothing is queued or
        // retried, so a caller that attaches the view later must call the method again; every
        // method below starts with the same guard.
        if (!isViewAttached()) {
            return;
        }
        // bindLifecycle() is composed before RxSchedulers.applySchedulers(), and every request
        // method in these presenters uses the same two transformers in this order; keep that order
        // when adding a new call.
        model.getCountDate()
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<CountDateBean>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(CountDateBean bean) {
                        // Only code 1 counts as success. For example, a reply with code 0 and msg
                        // "x" shows the toast "x", and showCountDate is never called, so the view
                        // keeps whatever it displayed before.
                        if (bean.getCode() == 1) {

                            view.showCountDate(bean);

                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * The date string is passed to getCountDayData unchanged; no format, empty or null check is
     * made here.
     */
    public void loadCountDay(String date) {
        if (!isViewAttached()) {
            return;
        }
        // Unlike loadCountDate, this observer gets false as its second argument. The same false is
        // used by loadFaceHistory, loadFaceNum, deleteRecord, loadSettingSwitch, submitFeedback,
        // addFavorite, loadCountAll and loadBanners, while the remaining methods pass true.
        model.getCountDayData(date)
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<CountDayDataBean>(context, false, rxManager) {
                    @Override
                    protected void onSuccess(CountDayDataBean bean) {
                        if (bean.getCode() == 1) {

                            view.showCountDayData(bean);

                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    public void loadFaceHistory() {
        if (!isViewAttached()) {
            return;
        }
        // No paging or caching happens in this presenter: each call issues a new request, and the
        // whole FaceHistoryBean goes to the view in one callback.
        model.getFaceHistory()
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<FaceHistoryBean>(context, false, rxManager) {
                    @Override
                    protected void onSuccess(FaceHistoryBean bean) {
                        if (bean.getCode() == 1) {

                            view.showFaceHistory(bean);

                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * page and categoryId go straight to getHomeMyTrainByDate with no range or null check. For
     * example, loadTrainList(1, "3") requests page 1 for category "3", and a code-1 result arrives
     * through showHomeMyTrainByDate.
     */
    public void loadTrainList(int page, String categoryId) {
        if (!isViewAttached()) {
            return;
        }
        model.getHomeMyTrainByDate(page, categoryId)
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<HomeMyTrainBean>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(HomeMyTrainBean bean) {
                        if (bean.getCode() == 1) {

                            view.showHomeMyTrainByDate(bean);

                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Unlike loadTrainList, this call takes perPage instead of page, and both results arrive as
     * HomeMyTrainBean through different view callbacks.
     */
    public void loadHomeTrain(int perPage, String categoryId) {
        if (!isViewAttached()) {
            return;
        }
        // loadMyTrain also produces a HomeMyTrainBean, so the view tells the three training
        // results apart only by which callback fires: showHomeMyTrainByDate, showHomeMyTrainByType
        // or showHomeMyTrain.
        model.getHomeMyTrainByType(perPage, categoryId)
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<HomeMyTrainBean>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(HomeMyTrainBean bean) {
                        if (bean.getCode() == 1) {

                            view.showHomeMyTrainByType(bean);

                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    public void loadRecommendAll(int perPage) {
        if (!isViewAttached()) {
            return;
        }
        // perPage is the only paging input, and this method sends no page number at all.
        model.getHomeRecommendAll(perPage)
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<HomeRecommendAllBean>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(HomeRecommendAllBean bean) {
                        if (bean.getCode() == 1) {

                            view.showHomeRecommendAll(bean);

                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    public void loadRecommend() {
        if (!isViewAttached()) {
            return;
        }
        model.getHomeRecommend()
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<HomeRecommendBean>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(HomeRecommendBean bean) {
                        // The check looks only at the code, so a code-1 reply whose content is
                        // empty is still passed to showHomeRecommend, and the view has to handle
                        // that case itself.
                        if (bean.getCode() == 1) {

                            view.showHomeRecommend(bean);

                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    public void loadMyTrain() {
        if (!isViewAttached()) {
            return;
        }
        model.getHomeMyTrain()
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<HomeMyTrainBean>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(HomeMyTrainBean bean) {
                        if (bean.getCode() == 1) {

                            view.showHomeMyTrain(bean);

                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    public void loadFaceNum() {
        if (!isViewAttached()) {
            return;
        }
        model.getFaceNum()
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<FaceNumBean>(context, false, rxManager) {
                    @Override
                    protected void onSuccess(FaceNumBean bean) {
                        if (bean.getCode() == 1) {

                            view.showFaceNum(bean);

                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Both paging values are forwarded as given. For example, loadHallList(2, 10) asks
     * getFaceYogaHall for page 2 at ten per page, and loadHallList(0, 0) is sent unchanged because
     * no lower bound is checked here.
     */
    public void loadHallList(int page, int perPage) {
        if (!isViewAttached()) {
            return;
        }
        model.getFaceYogaHall(page, perPage)
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<FaceYogaHallBean>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(FaceYogaHallBean bean) {
                        if (bean.getCode() == 1) {

                            view.showFaceYogaHall(bean);

                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Here deleteRecord and addFavorite use the false flag, while MinePresenter's versions of the
     * same calls use true.
     */
    public void deleteRecord(int id) {
        if (!isViewAttached()) {
            return;
        }
        // A successful delete is reported through view.showFaceNumPosted; this presenter has no
        // separate callback for this request.
        model.deleteTrainRecord(id)
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseResponse>(context, false, rxManager) {
                    @Override
                    protected void onSuccess(BaseResponse bean) {
                        if (bean.getCode() == 1) {

                            view.showFaceNumPosted(bean);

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
        // MinePresenter has a method of the same name with the same false flag and the same code
        // check, but it goes through PayRemoteSource and ProfileView instead of this presenter's
        // model and view.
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

    public void loadUserInfo() {
        if (!isViewAttached()) {
            return;
        }
        // This is the only method here that writes state beyond the view: on code 1 it also stores
        // the mobile number through BaseActivity.setUserMobile. MinePresenter.loadUserInfo does
        // not do this.
        model.getUserInfo()
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<UserInfoBean>(context, true, rxManager) {
                    @Override
                    protected void onSuccess(UserInfoBean bean) {
                        if (bean.getCode() == 1) {

                            view.showUserInfo(bean);
                            // This runs after view.showUserInfo. If getData() returned null, the
                            // view would already have been updated before the exception. The view
                            // sees the response first and the global mobile second.
                            BaseActivity.setUserMobile(bean.getData().getMobile());


                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    public void submitFeedback(String title) {
        if (!isViewAttached()) {
            return;
        }
        // The title string is sent unchanged through model.getCommon, and an empty or null title
        // is not checked here.
        model.getCommon(title)
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<CommonBean>(context, false, rxManager) {
                    @Override
                    protected void onSuccess(CommonBean bean) {
                        if (bean.getCode() == 1) {

                            view.showCommon(bean);

                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Called as a course or plan is opened from the home page: it joins the user's courses in
     * practice (面瑜收藏).
     */
    public void addFavorite(int id) {
        if (!isViewAttached()) {
            return;
        }
        // The id is passed straight to postFaceYogaHallFavorite, and a code-1 reply is routed to
        // showFaceHistoryDeleted. Calling this twice with the same id sends two requests, because
        // nothing here tracks which ids were already sent.
        model.postFaceYogaHallFavorite(id)
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseResponse>(context, false, rxManager) {
                    @Override
                    protected void onSuccess(BaseResponse bean) {
                        if (bean.getCode() == 1) {

                            view.showFaceHistoryDeleted(bean);

                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    public void loadCountAll() {
        if (!isViewAttached()) {
            return;
        }
        // loadCountAll, loadCountDate and loadCountDay are independent requests, and none reads
        // another's result, so they may be issued in any order.
        model.getCountAll()
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<CountAllBean>(context, false, rxManager) {
                    @Override
                    protected void onSuccess(CountAllBean bean) {
                        if (bean.getCode() == 1) {

                            view.showCountAll(bean);

                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    public void loadBanners() {
        if (!isViewAttached()) {
            return;
        }
        model.getBanner()
                .compose(bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BannerBean>(context, false, rxManager) {
                    @Override
                    protected void onSuccess(BannerBean bean) {
                        // On any code other than 1, showBanner is not called, so the view keeps
                        // whatever banners it showed before, or none.
                        if (bean.getCode() == 1) {

                            view.showBanner(bean);

                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }
}
