// Stand-in for XPopup 2.x (com.lxj.xpopup, JitPack only): where the popup sits on the screen.
package com.lxj.xpopup.enums;

/**
 * Only Bottom exists in this stub; XPopup also has Left, Right and Top.
 */
public enum PopupPosition {
    Bottom
}
