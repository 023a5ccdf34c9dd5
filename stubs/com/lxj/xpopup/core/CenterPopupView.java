// Stand-in for XPopup 2.x's CenterPopupView (com.lxj.xpopup, JitPack only): content centred on screen.
package com.lxj.xpopup.core;

import android.content.Context;

import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {

    /** Holds the content (the layout of getImplLayoutId, or views a subclass adds). */
    protected FrameLayout centerPopupContainer;

    public CenterPopupView(Context context) {
        super(context);
        centerPopupContainer = container;
    }

    @Override
    protected int getMaxWidth() {
        return popupInfo.maxWidth == 0 ? defaultMaxWidth(getContext()) : popupInfo.maxWidth;
    }
}
