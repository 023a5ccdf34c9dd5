// Stand-in for XPopup 2.x's BottomPopupView (com.lxj.xpopup, JitPack only): content across the bottom.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BottomPopupView extends BasePopupView {

    /** Holds the content (the layout of getImplLayoutId, or views a subclass adds). */
    protected FrameLayout bottomPopupContainer;

    public BottomPopupView(Context context) {
        super(context);
        bottomPopupContainer = container;
    }

    @Override
    int contentGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    LayoutParams contentLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
