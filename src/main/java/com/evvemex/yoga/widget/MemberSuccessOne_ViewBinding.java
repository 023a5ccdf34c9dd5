/*
 * Connects a MemberSuccessOne to its layout. The title, content and PAG view become fields, while
 * the confirm and cancel views only get debounced listeners that forward to the popup's
 * onClick(View). Those two views are held here so unbind() can detach their listeners. unbind()
 * runs once and throws on a second call.
 */
package com.evvemex.yoga.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

import org.libpag.PAGImageView;

public class MemberSuccessOne_ViewBinding implements Unbinder {
    private MemberSuccessOne target;

    private View viewTvConfirm;

    private View viewTvCancel;

    @UiThread
    public MemberSuccessOne_ViewBinding(MemberSuccessOne target) {
        this(target, target);
    }

    @UiThread
    public MemberSuccessOne_ViewBinding(final MemberSuccessOne target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // Throws if member_pag4 is missing or is not a PAGImageView.
        target.memberPag4 = Utils.findRequiredViewAsType(source, R.id.member_pag4, "field 'memberPag4'", PAGImageView.class);
        // The popup has no field for tv_confirm, so viewTvConfirm is the only handle kept for it.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        viewTvConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberSuccessOne target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.memberPag4 = null;

        // Detaching each listener frees the anonymous instance that captures the popup.
        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
    }
}
