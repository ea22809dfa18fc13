package com.jalravel.driver.presenter;

import com.jalravel.driver.net.api.ApiService;
import com.jalravel.driver.mvp.view.DriverView;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger Factory for OrderPresenter. get reads a DriverView and an ApiService from its Providers
 * and passes them to newInstance, which can reach the package-private constructor because it
 * shares the package.
 */
public final class OrderPresenter_Factory implements Factory<OrderPresenter> {
    private final Provider<DriverView> viewProvider;
    private final Provider<ApiService> apiProvider;

    public OrderPresenter_Factory(Provider<DriverView> viewProvider, Provider<ApiService> apiProvider) {

        this.viewProvider = viewProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public OrderPresenter get() {
        // Each call reads both Providers again and returns a separate OrderPresenter.
        return newInstance(viewProvider.get(), apiProvider.get());
    }

    public static OrderPresenter_Factory create(Provider<DriverView> view, Provider<ApiService> api) {
        return new OrderPresenter_Factory(view, api);
    }

    public static OrderPresenter newInstance(DriverView view, ApiService api) {
        return new OrderPresenter(view, api);
    }
}
