package com.jalravel.driver.core.callback;

/** What a popup hands back when its confirm button is pressed (the entered text, or null). */
public interface ConfirmCallback {
    void onConfirm(String text);
}
