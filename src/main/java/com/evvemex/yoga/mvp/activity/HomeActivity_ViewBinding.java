/*
 * Wires HomeActivity's container field and its four tab click listeners from a root view, and
 * removes that wiring in unbind. Each tab view is kept in its own field so that unbind can clear
 * its listener. All four listeners forward to onViewClicked, so the tabs share one switch.
 * Bindings can be cleared only once, because unbind nulls the target first and throws on a second
 * call.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

public class HomeActivity_ViewBinding  implements Unbinder {
    private HomeActivity aloneTarget;

    private View viewTabMin;
    private View viewTabHome;
    private View viewTabRecord;
    private View viewTabCount;

    @UiThread
    public HomeActivity_ViewBinding(final HomeActivity aloneTarget, View source) {
        this.aloneTarget = aloneTarget;

        // Throws if the id is missing or the view is not a FrameLayout, so the layout must contain
        // this container.
        aloneTarget.frameLayoutContainer = Utils.findRequiredViewAsType(source, R.id.frame_layout_container, "field 'frameLayoutContainer'", FrameLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tab_home, "method 'onViewClicked'");
        viewTabHome = view;
        // The debouncing listener suppresses rapid repeat clicks before forwarding the view to the
        // activity's tab switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View aloneClickView) {
                aloneTarget.onViewClicked(aloneClickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_count, "method 'onViewClicked'");
        viewTabCount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View aloneClickView) {
                aloneTarget.onViewClicked(aloneClickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_record, "method 'onViewClicked'");
        viewTabRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View aloneClickView) {
                aloneTarget.onViewClicked(aloneClickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_min, "method 'onViewClicked'");
        viewTabMin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View aloneClickView) {
                aloneTarget.onViewClicked(aloneClickView);
            }
        });
    }

    @Override
    public void unbind() {
        HomeActivity aloneTarget = this.aloneTarget;
        // The target is nulled before the fields are cleared, so a second unbind hits this check
        // instead of dereferencing cleared views.
        if (aloneTarget == null) throw new IllegalStateException("Bindings already cleared.");
        this.aloneTarget = null;
        aloneTarget.frameLayoutContainer = null;

        // Removing each listener drops its reference to the activity, so the views no longer call
        // back into it after unbinding.
        viewTabHome.setOnClickListener(null);
        viewTabHome = null;
        viewTabCount.setOnClickListener(null);
        viewTabCount = null;
        viewTabRecord.setOnClickListener(null);
        viewTabRecord = null;
        viewTabMin.setOnClickListener(null);
        viewTabMin = null;

    }
}
