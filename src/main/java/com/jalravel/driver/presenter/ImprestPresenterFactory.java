/*
 * Supplies ImprestPresenter instances to Dagger. Each get call asks the view provider and then the
 * ApiService provider for one value each, and passes both to newInstance. create is a static
 * shorthand for the constructor.
 */
package com.jalravel.driver.presenter;

import javax.inject.Provider;

import com.jalravel.driver.net.api.ApiService;
import com.jalravel.driver.mvp.view.ImprestListView;

import dagger.internal.Factory;

public final class ImprestPresenterFactory implements Factory<ImprestPresenter> {
  private final Provider<ImprestListView> viewProvider;
  private final Provider<ApiService> apiServiceProvider;

  public ImprestPresenterFactory(Provider<ImprestListView> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static ImprestPresenterFactory create(Provider<ImprestListView> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new ImprestPresenterFactory(viewProvider, apiServiceProvider);
  }

  /**
   * Builds a presenter directly from a view and ApiService that are already in hand, skipping the
   * providers.
   */
  public static ImprestPresenter newInstance(ImprestListView view, ApiService apiService) {
    return new ImprestPresenter(view, apiService);
  }

  @Override
  public ImprestPresenter get() {
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }
}
