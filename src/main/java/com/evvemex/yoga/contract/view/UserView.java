package com.evvemex.yoga.contract.view;

import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.bean.UserWishBean;

/**
 * Receives UserPresenter results: the user's wishes, and whether submitting them was accepted.
 */
public interface UserView {

    /** The wishes were stored. */
    void onSuccess(BaseResponse result);

    /** The server refused the name, age or wishes; result carries its message. */
    void onError(BaseResponse result);

    /**
     * The wishes loaded by getUserWish. This is called only for code 1.
     */
    void showWishData(UserWishBean bean);
}
