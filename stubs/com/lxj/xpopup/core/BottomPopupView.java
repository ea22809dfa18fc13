package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

/** Stand-in for XPopup 2.8.2's BottomPopupView: a popup at the bottom of the window (no drag to close). */
public class BottomPopupView extends BasePopupView {

    public BottomPopupView(@NonNull Context context) {
        super(context);
    }
}
