package com.jalravel.driver.presenter;

import com.jalravel.driver.net.api.ApiService;
import com.jalravel.driver.mvp.view.AboutView;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger Factory for ProfilePresenter. get reads an AboutView and an ApiService from its Providers
 * and hands them to newInstance, which can call the package-private constructor because it shares
 * the package.
 */
public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
    private final Provider<AboutView> viewProvider;
    private final Provider<ApiService> apiProvider;

    public ProfilePresenter_Factory(Provider<AboutView> viewProvider, Provider<ApiService> apiProvider) {

        this.viewProvider = viewProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public ProfilePresenter get() {
        // Each get reads the Providers again and returns a separate ProfilePresenter.
        return newInstance(viewProvider.get(), apiProvider.get());
    }

    public static ProfilePresenter_Factory create(Provider<AboutView> view, Provider<ApiService> api) {
        return new ProfilePresenter_Factory(view, api);
    }

    public static ProfilePresenter newInstance(AboutView view, ApiService api) {
        return new ProfilePresenter(view, api);
    }
}
