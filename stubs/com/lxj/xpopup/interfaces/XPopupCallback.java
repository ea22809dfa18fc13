package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/** Stand-in for XPopup 2.8.2's XPopupCallback: told once the popup's content is created. */
public interface XPopupCallback {
    void onCreated(BasePopupView popupView);
}
