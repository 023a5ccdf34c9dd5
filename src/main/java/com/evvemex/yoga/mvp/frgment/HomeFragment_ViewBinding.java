/*
 * Connects HomeFragment to its layout by finding the image, list and tap area in the source view
 * and storing them in the fragment's fields. unbind sets the three fields back to null and throws
 * if the binding was already cleared.
 */
package com.evvemex.yoga.mvp.frgment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given type.
        target.faceImg = Utils.findRequiredViewAsType(source, R.id.face_img, "field 'faceImg'", SimpleDraweeView.class);
        target.itemRecycler = Utils.findRequiredViewAsType(source, R.id.item_recycler, "field 'itemRecycler'", RecyclerView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.faceImg = null;
        target.itemRecycler = null;
        target.rl = null;
    }
}
