/*
 * Binds ActivePopup's views: it assigns the activeImg field and routes clicks on the image and the
 * close button to ActivePopup.onClick. Clicks pass through DebouncingOnClickListener, which drops
 * rapid repeat clicks. unbind clears the field, the listeners and the held views, and it may run
 * only once.
 */
package com.evvemex.yoga.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ActivePopup_ViewBinding implements Unbinder {
    private ActivePopup target;

    private View activeImgView;
    private View clickView;

    public ActivePopup_ViewBinding(ActivePopup target, View view) {
        this.target = target;

        // findRequiredView throws if the layout lacks the id, and the message names the field and
        // method that needed it.
        View view1 = Utils.findRequiredView(view, R.id.active_img, "field 'activeImg' and method 'onClick'");
        target.activeImg = Utils.castView(view1, R.id.active_img, "field 'activeImg'", SimpleDraweeView.class);
        activeImgView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(view, R.id.close_btn, "method 'onClick'");
        clickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ActivePopup target = this.target;
        // A cleared target means unbind already ran, so a second call fails right away.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a second call reaches the exception above and does not touch
        // views that were already nulled.
        this.target = null;

        target.activeImg = null;

        activeImgView.setOnClickListener(null);
        activeImgView = null;
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
