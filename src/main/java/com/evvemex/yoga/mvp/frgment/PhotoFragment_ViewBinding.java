/*
 * Wires a PhotoFragment to its inflated layout. The constructor looks up six required views by id
 * and stores each one in a field of the fragment. Two of those views also get click listeners, and
 * both listeners forward to the fragment's single onViewClicked handler. This binding keeps its
 * own references to the two clickable views so unbind can detach their listeners after it clears
 * the fragment's fields. The binding must be created after the layout is inflated, and unbind may
 * run only once.
 */
package com.evvemex.yoga.mvp.frgment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoFragment_ViewBinding implements Unbinder {
    private PhotoFragment target;

    /**
     * Held here as well as in the fragment's field, so unbind can still remove the listener after
     * that field is nulled.
     */
    private View magicLastImgView;

    private View magicSpaceView;

    public PhotoFragment_ViewBinding(final PhotoFragment target, View source) {
        this.target = target;

        View view;
        target.magicFirstImg = Utils.<SimpleDraweeView>findRequiredViewAsType(source, R.id.magic_first_img, "field 'magicFirstImg'", SimpleDraweeView.class);
        // The lookup and the cast are split because this view serves both a field and a click
        // handler, and the same View reference is reused for the listener below.
        view = Utils.findRequiredView(source, R.id.magic_last_img, "field 'magicLastImg' and method 'onViewClicked'");
        target.magicLastImg = Utils.castView(view, R.id.magic_last_img, "field 'magicLastImg'", SimpleDraweeView.class);
        magicLastImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.magicRecycler = Utils.findRequiredViewAsType(source, R.id.magic_recycler, "field 'magicRecycler'", RecyclerView.class);
        target.magicTv = Utils.findRequiredViewAsType(source, R.id.magic_tv, "field 'magicTv'", TextView.class);
        target.lastTime = Utils.findRequiredViewAsType(source, R.id.last_time, "field 'lastTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.magic_space, "field 'magicSpace' and method 'onViewClicked'");
        target.magicSpace = Utils.castView(view, R.id.magic_space, "field 'magicSpace'", RelativeLayout.class);
        magicSpaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PhotoFragment target = this.target;
        // A second unbind call lands here, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicFirstImg = null;
        target.magicLastImg = null;
        target.magicRecycler = null;
        target.magicTv = null;
        target.lastTime = null;
        target.magicSpace = null;

        magicLastImgView.setOnClickListener(null);
        magicLastImgView = null;
        magicSpaceView.setOnClickListener(null);
        magicSpaceView = null;
    }
}
