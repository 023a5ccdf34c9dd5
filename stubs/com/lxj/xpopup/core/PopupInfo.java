// Stand-in for XPopup 2.x (com.lxj.xpopup, JitPack only): the options XPopup.Builder gives a popup.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public boolean hasStatusBarShadow = false;
    /** Recorded only: the stand-in has no drag gesture. */
    public boolean enableDrag = true;
    public boolean isCenterHorizontal = false;
    public boolean isDestroyOnDismiss = false;
    public Boolean isMoveUpToKeyboard = true;
    public int maxWidth;
    public int maxHeight;
    public PopupAnimation popupAnimation;
    public PopupPosition popupPosition;
    public XPopupCallback xPopupCallback;
}
