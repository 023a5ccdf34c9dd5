// Stand-in for XPopup 2.x (com.lxj.xpopup, JitPack only): told of a popup's lifecycle.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    /** The popup's views exist (after its onCreate), before it first shows. */
    void onCreated(BasePopupView popupView);
}
