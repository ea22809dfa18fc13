package com.lxj.xpopup.enums;

/** Stand-in for XPopup 2.8.2's PopupAnimation: the one animation the app names. */
public enum PopupAnimation {
    ScrollAlphaFromBottom
}
