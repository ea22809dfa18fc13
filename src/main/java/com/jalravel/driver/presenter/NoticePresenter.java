/*
 * Holds a PlainView, an ApiService and a CompositeDisposable created empty in the constructor; it
 * starts no requests of its own, and onDestroy disposes the composite.
 */
package com.jalravel.driver.presenter;

import com.jalravel.common.base.BasePresenter;
import com.jalravel.driver.net.api.ApiService;
import com.jalravel.driver.mvp.view.PlainView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Inject;

public class NoticePresenter implements BasePresenter{
    private CompositeDisposable disposables;
    private PlainView view;
    private ApiService api;

    @Inject
    public NoticePresenter(PlainView view, ApiService api) {
        this.view = view;
        this.api = api;
        disposables = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
