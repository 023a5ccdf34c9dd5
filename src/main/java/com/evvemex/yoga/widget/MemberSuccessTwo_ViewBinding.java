/*
 * Connects a MemberSuccessTwo to its layout. Eight views become popup fields, and tv_confirm and
 * tv_cancel get debounced listeners that forward clicks to the popup's onClick(View). The two
 * listened views are held here so unbind() can remove their listeners. Binding needs the layout
 * already inflated under the root, and unbind() may run only once.
 */
package com.evvemex.yoga.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

import org.libpag.PAGImageView;

public class MemberSuccessTwo_ViewBinding implements Unbinder {
    private MemberSuccessTwo target;

    private View viewTvConfirm;

    private View viewTvCancel;

    @UiThread
    public MemberSuccessTwo_ViewBinding(MemberSuccessTwo target) {
        this(target, target);
    }

    @UiThread
    public MemberSuccessTwo_ViewBinding(final MemberSuccessTwo target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is missing or the view has another class, so the layout
        // must hold every one of these ids.
        target.memberImg = Utils.findRequiredViewAsType(source, R.id.member_img, "field 'memberImg'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // tv_confirm is both a field and a click target, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        viewTvConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.memberPag4 = Utils.findRequiredViewAsType(source, R.id.member_pag4, "field 'memberPag4'", PAGImageView.class);
        target.kai = Utils.findRequiredViewAsType(source, R.id.kai, "field 'kai'", TextView.class);
        target.twoMember = Utils.findRequiredViewAsType(source, R.id.two_member, "field 'twoMember'", FrameLayout.class);
        target.lineLayout = Utils.findRequiredViewAsType(source, R.id.line_Layout, "field 'lineLayout'", LinearLayout.class);
        // tv_cancel has no popup field, and its clicks still reach onClick, which does nothing for
        // that id.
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
        MemberSuccessTwo target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind() call fail at the check above.
        this.target = null;

        // Nulling tvConfirm also stops the popup's repeating button pulse, because its restart
        // checks that field.
        target.memberImg = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvConfirm = null;
        target.memberPag4 = null;
        target.kai = null;
        target.twoMember = null;
        target.lineLayout = null;

        // Removing the listeners frees the anonymous instances that hold the popup.
        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
    }
}
