/*
 * Butter Knife binding for FaceTestActivity. The constructor binds login_btn as both a field and a
 * click source, and binds two views by raw numeric id for clicks only. All three clicks forward to
 * onViewClicked, which tells them apart by view id. Each clickable view is kept so unbind can
 * detach its listener. unbind nulls the activity's field and throws if it is called a second time.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

public class FaceTestActivity_ViewBinding implements Unbinder {
    private FaceTestActivity target;

    private View loginBtnView;

    private View selectPhotoView;

    private View otherSelectPhotoView;

    public FaceTestActivity_ViewBinding(final FaceTestActivity target, View source) {
        this.target = target;

        View view;
        // The lookup throws if login_btn is missing or is not a RelativeLayout, so the layout must
        // provide it with that type.
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
        target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", RelativeLayout.class);
        loginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Click-only binding: the activity gets no field for this view, and the view is stored
        // only so its listener can be removed later.
        view = Utils.findRequiredView(source, 2131231167, "method 'onViewClicked'");
        selectPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131231652, "method 'onViewClicked'");
        otherSelectPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Setting target to null first makes a second call fail. Removing the listeners drops their
     * captured reference to the activity.
     */
    @Override
    public void unbind() {
        FaceTestActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginBtn = null;

        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
        selectPhotoView.setOnClickListener(null);
        selectPhotoView = null;
        otherSelectPhotoView.setOnClickListener(null);
        otherSelectPhotoView = null;
    }
}
