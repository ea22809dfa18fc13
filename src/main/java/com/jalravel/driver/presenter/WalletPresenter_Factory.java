package com.jalravel.driver.presenter;

import com.jalravel.driver.net.api.ApiService;
import com.jalravel.driver.mvp.view.PrepayView;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger Factory that builds WalletPresenter2 from a PrepayView and an ApiService. get reads both
 * Providers and passes their values to newInstance, which calls the public constructor; create
 * wraps two Providers in a new factory.
 */
public final class WalletPresenter_Factory implements Factory<WalletPresenter2> {
    private final Provider<PrepayView> viewProvider;
    private final Provider<ApiService> apiProvider;

    public WalletPresenter_Factory(Provider<PrepayView> viewProvider, Provider<ApiService> apiProvider) {

        this.viewProvider = viewProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public WalletPresenter2 get() {
        // Providers are read on every get, so each call yields a new presenter with its own
        // CompositeDisposable.
        return newInstance(viewProvider.get(), apiProvider.get());
    }

    public static WalletPresenter_Factory create(Provider<PrepayView> view, Provider<ApiService> api) {
        return new WalletPresenter_Factory(view, api);
    }

    public static WalletPresenter2 newInstance(PrepayView view, ApiService api) {
        return new WalletPresenter2(view, api);
    }
}
