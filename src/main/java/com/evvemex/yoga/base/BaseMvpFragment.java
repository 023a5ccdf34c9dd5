package com.evvemex.yoga.base;

/**
 * A fragment with a presenter; the subclass creates and attaches it in initView, the base detaches it.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment {

    protected P presenter;

    @Override
    public void onDestroy() {
        // The field is null if the subclass never created a presenter, and then there is nothing
        // to detach.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
