/*
 * Dagger Factory for PasswordPresenter. get reads a ChangePasswordView and an ApiService from
 * their Providers and passes them to newInstance, which calls the public constructor; create is
 * the static way to build a factory from the two Providers.
 */
package com.jalravel.driver.presenter;

import com.jalravel.driver.net.api.ApiService;
import com.jalravel.driver.mvp.view.ChangePasswordView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordPresenter_Factory implements Factory<PasswordPresenter> {
    private final Provider<ChangePasswordView> viewProvider;
    private final Provider<ApiService> apiProvider;

    public PasswordPresenter_Factory(Provider<ChangePasswordView> viewProvider, Provider<ApiService> apiProvider) {

        this.viewProvider = viewProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public PasswordPresenter get() {
        // Providers are consulted on every get, so each call returns a new presenter with its own
        // CompositeDisposable.
        return newInstance(viewProvider.get(), apiProvider.get());
    }

    public static PasswordPresenter_Factory create(Provider<ChangePasswordView> view, Provider<ApiService> api) {
        return new PasswordPresenter_Factory(view, api);
    }

    public static PasswordPresenter newInstance(ChangePasswordView view, ApiService api) {
        return new PasswordPresenter(view, api);
    }
}
