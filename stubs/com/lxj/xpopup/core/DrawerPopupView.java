// Stand-in for XPopup 2.x's DrawerPopupView (com.lxj.xpopup, JitPack only): a full-height panel at the
// left edge.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

public class DrawerPopupView extends BasePopupView {

    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    int contentGravity() {
        return Gravity.START | Gravity.TOP;
    }

    @Override
    LayoutParams contentLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
