/*
 * Binds the back button, the two title views and the text view of UserDealActivity by id, adding
 * no listeners. unbind nulls those four fields once, and a second call throws. The right title is
 * bound so that initView can hide it.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

public class UserDealActivity_ViewBinding implements Unbinder {
    private UserDealActivity target;

    public UserDealActivity_ViewBinding(UserDealActivity target, View source) {
        this.target = target;

        target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", LinearLayout.class);
        target.commonMiddleTitle = Utils.findRequiredViewAsType(source, R.id.common_middle_title, "field 'commonMiddleTitle'", TextView.class);
        target.commonRightTitle = Utils.findRequiredViewAsType(source, R.id.common_right_title, "field 'commonRightTitle'", TextView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    }

    @Override
    public void unbind() {
        UserDealActivity target = this.target;
        // A null target means unbind already ran, so the call is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonBack = null;
        target.commonMiddleTitle = null;
        target.commonRightTitle = null;
        target.tv = null;
    }
}
