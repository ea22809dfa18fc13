/*
 * Dagger Factory that builds an AccountPresenter2 from a WalletOrderView and an ApiService. get
 * reads both Providers and passes their values to newInstance, which calls the constructor; create
 * is the static way to obtain a factory from the two Providers.
 */
package com.jalravel.driver.presenter;

import com.jalravel.driver.net.api.ApiService;
import com.jalravel.driver.mvp.view.WalletOrderView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountPresenter_Factory implements Factory<AccountPresenter2> {
    private final Provider<WalletOrderView> viewProvider;
    private final Provider<ApiService> apiProvider;

    public AccountPresenter_Factory(Provider<WalletOrderView> viewProvider, Provider<ApiService> apiProvider) {

        this.viewProvider = viewProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public AccountPresenter2 get() {
        // The Providers are read on each get rather than once at construction, and each call
        // returns a new presenter.
        return newInstance(viewProvider.get(), apiProvider.get());
    }

    public static AccountPresenter_Factory create(Provider<WalletOrderView> view, Provider<ApiService> api) {
        return new AccountPresenter_Factory(view, api);
    }

    public static AccountPresenter2 newInstance(WalletOrderView view, ApiService api) {
        return new AccountPresenter2(view, api);
    }
}
