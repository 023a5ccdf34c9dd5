/*
 * attachView stores the view and context. detachView tears down in a fixed order: it ends the
 * bound streams, then clears rxManager, then nulls view and context.
 */
package com.evvemex.yoga.base;

import android.content.Context;

import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

/**
 * Holds the attached view and its context; requests made through bindLifecycle() stop when the view detaches.
 */
public class BasePresenter<V> {

    protected V view;
    protected Context context;
    protected CompositeDisposable rxManager = new CompositeDisposable();
    private final PublishSubject<Boolean> detached = PublishSubject.create();

    public void attachView(V view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void detachView() {
        // Emitting first completes every takeUntil stream before view becomes null.
        detached.onNext(true);
        // clear, unlike dispose, leaves the CompositeDisposable usable after a later attachView.
        rxManager.clear();
        view = null;
        context = null;
    }

    protected boolean isViewAttached() {
        return view != null;
    }

    protected <T> ObservableTransformer<T, T> bindLifecycle() {
        return upstream -> upstream.takeUntil(detached);
    }
}
