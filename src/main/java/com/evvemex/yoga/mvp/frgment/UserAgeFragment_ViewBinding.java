/*
 * Binds the age input of a UserAgeFragment and routes debounced clicks on the next button to its
 * onViewClicked. Unbind may run only once; it nulls the field and removes that listener.
 */
package com.evvemex.yoga.mvp.frgment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;
import com.evvemex.yoga.widget.ForbidEmojiEditText;

public class UserAgeFragment_ViewBinding implements Unbinder {
    private UserAgeFragment target;

    private View userNextView;

    public UserAgeFragment_ViewBinding(final UserAgeFragment target, View source) {
        this.target = target;

        View view;
        target.userAge = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'userAge'", ForbidEmojiEditText.class);
        // The next button has no field in the fragment, so only this binding holds the view, which
        // keeps it reachable for listener removal in unbind.
        view = Utils.findRequiredView(source, R.id.user_age_next, "method 'onViewClicked'");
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
        UserAgeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userAge = null;

        userNextView.setOnClickListener(null);
        userNextView = null;
    }
}
