package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Stand-in for XPopup 2.8.2's PopupInfo: the flags XPopup.Builder sets on a popup. enableDrag and
 * popupAnimation are kept but not acted on (the popup shows without drag or custom animation).
 */
public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean autoDismiss = true;
    public Boolean hasShadowBg = true;
    public Boolean autoOpenSoftInput = false;
    public boolean enableDrag = true;
    public boolean isDestroyOnDismiss = false;
    public int maxWidth;
    public PopupAnimation popupAnimation;
    public XPopupCallback xPopupCallback;
}
