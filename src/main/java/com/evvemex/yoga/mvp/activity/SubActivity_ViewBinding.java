/*
 * Connects SubActivity's view fields to the views in its layout and sends clicks on six views to
 * SubActivity.onClick. The constructor looks up each required view, casts it to the field's type
 * and stores it on the target; views that have a click handler also get a debouncing listener and
 * a reference kept in this binding. unbind has to be called once: it clears the target's fields
 * and removes the listeners through those kept references, and a second call throws.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

public class SubActivity_ViewBinding implements Unbinder {
    private SubActivity target;

    /**
     * These six references exist only so that unbind can remove their click listeners; sub_open_ll
     * and the two policy text views have no field on the activity.
     */
    private View view2131230978;
    private View view2131231783;
    private View view2131231793;
    private View view2131231792;
    private View view2131231412;
    private View view2131231413;
    @UiThread
    public SubActivity_ViewBinding(SubActivity target) {
        // Binding against the window's decor view lets the lookups find any view in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubActivity_ViewBinding(final SubActivity target, View source) {
        this.target = target;

        View view;
        // The descriptive string is used in the error message if the view is missing or has the
        // wrong type.
        view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onClick'");
        target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
        view2131230978 = view;
        // The debouncing listener filters rapid repeated clicks before forwarding the view to
        // SubActivity.onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are only looked up and cast in a single call.
        target.subNo = Utils.findRequiredViewAsType(source, R.id.sub_no, "field 'subNo'", LinearLayout.class);
        target.subOpen = Utils.findRequiredViewAsType(source, R.id.sub_open, "field 'subOpen'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.sub_cancel, "field 'subCancel' and method 'onClick'");
        target.subCancel = Utils.castView(view, R.id.sub_cancel, "field 'subCancel'", TextView.class);
        view2131231783 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.subTime = Utils.findRequiredViewAsType(source, R.id.sub_time, "field 'subTime'", TextView.class);
        target.subContent = Utils.findRequiredViewAsType(source, R.id.sub_content, "field 'subContent'", TextView.class);
        target.subTimeContent = Utils.findRequiredViewAsType(source, R.id.sub_time_content, "field 'subTimeContent'", TextView.class);
        target.subHave = Utils.findRequiredViewAsType(source, R.id.sub_have, "field 'subHave'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.sub_pay_icon, "field 'subPayIcon' and method 'onClick'");
        target.subPayIcon = Utils.castView(view, R.id.sub_pay_icon, "field 'subPayIcon'", ImageView.class);
        view2131231793 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.subLl = Utils.findRequiredViewAsType(source, R.id.sub_ll, "field 'subLl'", LinearLayout.class);
        target.infoLlOne = Utils.findRequiredViewAsType(source, R.id.info_ll_one, "field 'infoLlOne'", RelativeLayout.class);
        target.infoLlTwo = Utils.findRequiredViewAsType(source, R.id.info_ll_two, "field 'infoLlTwo'", RelativeLayout.class);
        target.commonMiddleTitle = Utils.findRequiredViewAsType(source, R.id.common_middle_title, "field 'commonMiddleTitle'", TextView.class);
        target.subName = Utils.findRequiredViewAsType(source, R.id.sub_name, "field 'subName'", TextView.class);
        target.subInfo = Utils.findRequiredViewAsType(source, R.id.sub_info, "field 'subInfo'", TextView.class);
        // This view is bound for its click only, so no field on the target is set.
        view = Utils.findRequiredView(source, R.id.sub_open_ll, "method 'onClick'");
        view2131231792 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.member_police_tv_one, "method 'onClick'");
        view2131231412 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.member_police_tv_two, "method 'onClick'");
        view2131231413 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SubActivity target = this.target;
        // A cleared target means unbind already ran, so a second call fails at once and does not
        // touch the views again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.commonBack = null;
        target.subNo = null;
        target.subOpen = null;
        target.subCancel = null;
        target.subTime = null;
        target.subContent = null;
        target.subTimeContent = null;
        target.subHave = null;
        target.subPayIcon = null;
        target.subLl = null;
        target.infoLlOne = null;
        target.infoLlTwo = null;
        target.commonMiddleTitle = null;
        target.subName = null;
        target.subInfo = null;

        // Each kept view drops its listener before its reference is cleared, so no view keeps a
        // path back to the activity after unbinding.
        view2131230978.setOnClickListener(null);
        view2131230978 = null;
        view2131231783.setOnClickListener(null);
        view2131231783 = null;
        view2131231793.setOnClickListener(null);
        view2131231793 = null;
        view2131231792.setOnClickListener(null);
        view2131231792 = null;
        view2131231412.setOnClickListener(null);
        view2131231412 = null;
        view2131231413.setOnClickListener(null);
        view2131231413 = null;
    }
}
