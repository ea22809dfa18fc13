/*
 * Dagger Factory for NewsPresenter. get pulls a NewsListView and an ApiService from its Providers
 * and hands them to newInstance, which calls the constructor; create wraps two Providers in a new
 * factory.
 */
package com.jalravel.driver.presenter;

import com.jalravel.driver.net.api.ApiService;
import com.jalravel.driver.mvp.view.NewsListView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsPresenter_Factory implements Factory<NewsPresenter> {
    private final Provider<NewsListView> viewProvider;
    private final Provider<ApiService> apiProvider;

    public NewsPresenter_Factory(Provider<NewsListView> viewProvider, Provider<ApiService> apiProvider) {

        this.viewProvider = viewProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public NewsPresenter get() {
        // Each get reads the Providers anew and yields a separate NewsPresenter with its own page
        // counter.
        return newInstance(viewProvider.get(), apiProvider.get());
    }

    public static NewsPresenter_Factory create(Provider<NewsListView> view, Provider<ApiService> api) {
        return new NewsPresenter_Factory(view, api);
    }

    public static NewsPresenter newInstance(NewsListView view, ApiService api) {
        return new NewsPresenter(view, api);
    }
}
