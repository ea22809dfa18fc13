package com.jalravel.common.base;

/**
 * What every presenter may call on its screen: loading, toasts, errors and lost connections.
 */
public interface BaseView {
    void showLoading(String message);

    void hideLoading();

    void showToast(String message);

    void showToast(int resId);

    void onError(Throwable throwable);

    void onError(String tag, Throwable throwable);

    void onError(String tag, String message);

    void onError(String tag, String message, Boolean isRefresh);

    void netDisconnection(String tag);

    void netDisconnection(Boolean isRefresh);
}
