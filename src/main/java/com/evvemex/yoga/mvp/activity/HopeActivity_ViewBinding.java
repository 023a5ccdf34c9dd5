/*
 * Binds HopeActivity's views to its fields and sends clicks on the two hope buttons and back to
 * its onViewClicked method. The three clicked views are stored here so unbind can clear their
 * listeners. unbind also nulls every bound field and throws if it is called a second time.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

public class HopeActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the binding as already released.
     */
    private HopeActivity target;

    private View hopeButtonOneView;
    private View hopeButtonTwoView;
    private View backView;

    public HopeActivity_ViewBinding(final HopeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or has the wrong view type, so layout
        // mismatches fail at bind time.
        target.commonMiddleTitle = Utils.findRequiredViewAsType(source, R.id.common_middle_title, "field 'commonMiddleTitle'", TextView.class);
        target.hopeName = Utils.findRequiredViewAsType(source, R.id.hope_name, "field 'hopeName'", TextView.class);
        target.hopeAge = Utils.findRequiredViewAsType(source, R.id.hope_age, "field 'hopeAge'", TextView.class);
        target.hopeTime = Utils.findRequiredViewAsType(source, R.id.hope_time, "field 'hopeTime'", TextView.class);
        target.hopeRecycler = Utils.findRequiredViewAsType(source, R.id.hope_recycler, "field 'hopeRecycler'", RecyclerView.class);
        // The hope buttons are fields and click targets at once. Each is found once, cast for its
        // field, and then given the shared listener.
        View view = Utils.findRequiredView(source, R.id.hope_button_one, "field 'hopeButtonOne' and method 'onViewClicked'");
        target.hopeButtonOne = Utils.castView(view, R.id.hope_button_one, "field 'hopeButtonOne'", TextView.class);
        hopeButtonOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.hope_button_two, "field 'hopeButtonTwo' and method 'onViewClicked'");
        target.hopeButtonTwo = Utils.castView(view, R.id.hope_button_two, "field 'hopeButtonTwo'", TextView.class);
        hopeButtonTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.hopeMore = Utils.findRequiredViewAsType(source, R.id.hope_more, "field 'hopeMore'", TextView.class);
        // back has no field in HopeActivity; only its click is bound.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Target is taken and cleared first, so a repeated call throws instead of clearing views
        // twice.
        HopeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonMiddleTitle = null;
        target.hopeName = null;
        target.hopeAge = null;
        target.hopeTime = null;
        target.hopeRecycler = null;
        target.hopeButtonOne = null;
        target.hopeButtonTwo = null;
        target.hopeMore = null;

        // Detaching listeners releases the anonymous classes that captured the activity.
        hopeButtonOneView.setOnClickListener(null);
        hopeButtonOneView = null;
        hopeButtonTwoView.setOnClickListener(null);
        hopeButtonTwoView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
