/*
 * Binds the name input and the next button of a UserNameFragment, and registers a debounced click
 * listener on each that calls the same onViewClicked. Both views are also kept in this object so
 * unbind can detach the listeners after nulling the fragment's fields. Unbind throws if called a
 * second time.
 */
package com.evvemex.yoga.mvp.frgment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;
import com.evvemex.yoga.widget.ForbidEmojiEditText;

public class UserNameFragment_ViewBinding implements Unbinder {
    private UserNameFragment target;

    private View userNameView;

    private View userNextView;

    public UserNameFragment_ViewBinding(final UserNameFragment target, View source) {
        this.target = target;

        View view;
        // If the id is absent from the layout, the required-view lookup throws an exception that
        // includes this description, instead of leaving the field null.
        view = Utils.findRequiredView(source, R.id.user_name, "field 'userName' and method 'onViewClicked'");
        target.userName = Utils.castView(view, R.id.user_name, "field 'userName'", ForbidEmojiEditText.class);
        userNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_next, "field 'userNext' and method 'onViewClicked'");
        target.userNext = Utils.castView(view, R.id.user_next, "field 'userNext'", TextView.class);
        userNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        UserNameFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeated unbind hit the check above.
        this.target = null;

        target.userName = null;
        target.userNext = null;

        userNameView.setOnClickListener(null);
        userNameView = null;
        userNextView.setOnClickListener(null);
        userNextView = null;
    }
}
