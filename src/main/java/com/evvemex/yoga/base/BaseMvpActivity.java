package com.evvemex.yoga.base;

/**
 * An activity with a presenter; the subclass creates and attaches it in its hooks, the base detaches it.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {

    /**
     * A subclass may keep its presenter in either field; onDestroy detaches both.
     */
    protected P presenter;
    protected P mPresenter;

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Detaching before super.onDestroy means a reply arriving during teardown finds the view
        // already cleared.
        super.onDestroy();
    }
}
