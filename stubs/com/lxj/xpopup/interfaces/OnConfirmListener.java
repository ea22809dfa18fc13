package com.lxj.xpopup.interfaces;

/** Stand-in for XPopup 2.8.2's OnConfirmListener: the confirm button of a confirm popup. */
public interface OnConfirmListener {
    void onConfirm();
}
