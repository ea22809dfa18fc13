/*
 * Popup callback for MainActivity that recolours the confirm text of each popup it is attached to,
 * once that popup has been created.
 */
package com.jalravel.driver.ui.activity;

import android.graphics.Color;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.impl.ConfirmPopupView;

/**
 * onCreated casts to ConfirmPopupView, so attaching this to any other popup type throws
 * ClassCastException.
 */
class MainActivityPopupListener extends SimpleCallback {

    final MainActivity activity;

    MainActivityPopupListener(MainActivity activity) {
        this.activity = activity;
    }

    // Tints the confirm button of the popup orange.
    @Override
    public void onCreated(BasePopupView popupView) {
        ((ConfirmPopupView) popupView).getConfirmTextView().setTextColor(Color.parseColor("#FF7D00"));
    }
}
