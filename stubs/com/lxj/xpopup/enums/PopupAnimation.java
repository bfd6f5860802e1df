// Stand-in for XPopup's PopupAnimation (com.lxj.xpopup, not served by the registry): how a popup
// enters; this stand-in shows popups without animation.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    NoAnimation,
    TranslateFromTop
}
