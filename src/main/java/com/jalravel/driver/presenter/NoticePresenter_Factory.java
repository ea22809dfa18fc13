package com.jalravel.driver.presenter;

import com.jalravel.driver.net.api.ApiService;
import com.jalravel.driver.mvp.view.PlainView;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger Factory for NoticePresenter. get asks the PlainView and ApiService Providers for their
 * values and passes them to newInstance, which calls the constructor; create builds a factory from
 * the two Providers.
 */
public final class NoticePresenter_Factory implements Factory<NoticePresenter> {
    private final Provider<PlainView> viewProvider;
    private final Provider<ApiService> apiProvider;

    public NoticePresenter_Factory(Provider<PlainView> viewProvider, Provider<ApiService> apiProvider) {

        this.viewProvider = viewProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public NoticePresenter get() {
        // The Providers are read on every get, so each call builds a new presenter.
        return newInstance(viewProvider.get(), apiProvider.get());
    }

    public static NoticePresenter_Factory create(Provider<PlainView> view, Provider<ApiService> api) {
        return new NoticePresenter_Factory(view, api);
    }

    public static NoticePresenter newInstance(PlainView view, ApiService api) {
        return new NoticePresenter(view, api);
    }
}
