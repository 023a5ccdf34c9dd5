package com.evvemex.yoga.rx;

import android.content.Context;

import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one server reply. The reply bean goes to onSuccess whatever its code (the presenters
 * check code 1 and toast msg themselves); a request that fails on the way (no connection, HTTP
 * error, unreadable reply) toasts its message. The subscription is kept in the presenter's
 * rxManager, so detaching the view cancels it. context and showLoading are taken for the callers'
 * shape: toasts go through ToastUtils and no loading view is shown.
 */
public abstract class ApiObserver<T> implements Observer<T> {

    private static final String TAG = "ApiObserver";

    private final CompositeDisposable rxManager;

    public ApiObserver(Context context, boolean showLoading, CompositeDisposable rxManager) {
        this.rxManager = rxManager;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // A null rxManager leaves the request untracked, so detaching the view will not cancel it.
        if (rxManager != null) {
            rxManager.add(d);
        }
    }

    @Override
    public void onNext(T t) {
        // Every reply bean arrives here, including ones whose code is not 1.
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.logError(TAG, String.valueOf(e));
        // Toasts from whatever thread the chain observes on; with RxSchedulers that is the main
        // thread. A null message falls back to a fixed text.
        ToastUtils.showToast(e.getMessage() != null ? e.getMessage() : "网络请求失败");
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(T bean);
}
