package com.jalravel.common.base;

/**
 * A screen's presenter; the screen calls onDestroy when it goes away.
 */
public interface BasePresenter {
    void onDestroy();
}
