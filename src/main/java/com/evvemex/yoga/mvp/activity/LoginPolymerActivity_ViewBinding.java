/*
 * Binds clicks on the gift and login buttons of LoginPolymerActivity to its onViewClicked method,
 * with no view fields. The two views are kept only so unbind can remove their listeners. Calling
 * unbind twice throws.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

public class LoginPolymerActivity_ViewBinding implements Unbinder {
    private LoginPolymerActivity target;

    private View wishPoolView;
    private View loginView;

    public LoginPolymerActivity_ViewBinding(final LoginPolymerActivity target, View source) {
        this.target = target;

        // A missing id makes this lookup throw, so both buttons must exist in the layout.
        View view = Utils.findRequiredView(source, R.id.gift_button, "method 'onViewClicked'");
        wishPoolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_button, "method 'onViewClicked'");
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Target is cleared first, so a second unbind throws; there are no fields to null, only
        // the two listeners.
        LoginPolymerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        wishPoolView.setOnClickListener(null);
        wishPoolView = null;
        loginView.setOnClickListener(null);
        loginView = null;
    }
}
