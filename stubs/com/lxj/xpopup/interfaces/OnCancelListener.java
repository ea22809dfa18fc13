package com.lxj.xpopup.interfaces;

/** Stand-in for XPopup 2.8.2's OnCancelListener: the cancel button of a confirm popup. */
public interface OnCancelListener {
    void onCancel();
}
