// Stand-in for XPopup 2.x (com.lxj.xpopup, JitPack only): the popup's show/dismiss animation.
package com.lxj.xpopup.enums;

/**
 * XPopup defines more animations than these three.
 */
public enum PopupAnimation {
    NoAnimation,
    ScaleAlphaFromCenter,
    TranslateFromBottom
}
