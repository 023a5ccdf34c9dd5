/*
 * Connects a TrainPopup to its inflated views. The constructor fills the popup's five TextView
 * fields and gives four of them click listeners that forward to onViewClicked. unbind clears the
 * fields and the listeners. An instance is built by ButterKnife.bind in TrainPopup.onCreate and
 * released from onDestroy.
 */
package com.evvemex.yoga.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

public class TrainPopup_ViewBinding implements Unbinder {
    /**
     * unbind nulls this; a null here marks the bindings as already cleared.
     */
    private TrainPopup target;

    private View dialogBackView;
    private View openMemberView;
    private View replaceView;
    private View replaceAllView;

    public TrainPopup_ViewBinding(TrainPopup target, View view) {
        this.target = target;

        // A missing id makes findRequiredView throw IllegalStateException with the quoted field
        // description, so the layout must contain every id looked up here.
        View dialogBackViewLocal = Utils.findRequiredView(view, R.id.tv_dialog_back, "field 'tvDialogBack' and method 'onViewClicked'");
        target.tvDialogBack = Utils.castView(dialogBackViewLocal, R.id.tv_dialog_back, "field 'tvDialogBack'", TextView.class);
        dialogBackView = dialogBackViewLocal;
        // The debouncing listener passes one click and ignores more until the main thread
        // re-enables it, so a fast double tap reaches onViewClicked once.
        dialogBackViewLocal.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View openMemberViewLocal = Utils.findRequiredView(view, R.id.tv_open_member, "field 'tvOpenMember' and method 'onViewClicked'");
        target.tvOpenMember = Utils.castView(openMemberViewLocal, R.id.tv_open_member, "field 'tvOpenMember'", TextView.class);
        openMemberView = openMemberViewLocal;
        openMemberViewLocal.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View replaceViewLocal = Utils.findRequiredView(view, R.id.tv_replace, "field 'tvReplace' and method 'onViewClicked'");
        target.tvReplace = Utils.castView(replaceViewLocal, R.id.tv_replace, "field 'tvReplace'", TextView.class);
        replaceView = replaceViewLocal;
        replaceViewLocal.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // onCreate only shows or hides the member title, so it gets a field but no click listener
        // and needs no stored view.
        target.tvTitleMember = Utils.findRequiredViewAsType(view, R.id.tv_title_member, "field 'tvTitleMember'", TextView.class);

        View replaceAllViewLocal = Utils.findRequiredView(view, R.id.tv_replace_all, "field 'tvReplaceAll' and method 'onViewClicked'");
        target.tvReplaceAll = Utils.castView(replaceAllViewLocal, R.id.tv_replace_all, "field 'tvReplaceAll'", TextView.class);
        replaceAllView = replaceAllViewLocal;
        replaceAllViewLocal.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        TrainPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated call fail the check above, so it never touches
        // views that are already nulled.
        this.target = null;

        target.tvDialogBack = null;
        target.tvOpenMember = null;
        target.tvReplace = null;
        target.tvTitleMember = null;
        target.tvReplaceAll = null;

        // Removing the listeners drops their hold on the popup, which each one captured as target.
        dialogBackView.setOnClickListener(null);
        dialogBackView = null;
        openMemberView.setOnClickListener(null);
        openMemberView = null;
        replaceView.setOnClickListener(null);
        replaceView = null;
        replaceAllView.setOnClickListener(null);
        replaceAllView = null;
    }
}
