// Stand-in for XPopup 2.x (com.lxj.xpopup, JitPack only): an XPopupCallback to subclass.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public abstract class SimpleCallback implements XPopupCallback {
    @Override
    public void onCreated(BasePopupView popupView) {
    }
}
