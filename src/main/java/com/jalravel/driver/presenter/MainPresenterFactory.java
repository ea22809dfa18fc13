/*
 * Supplies MainPresenter instances to Dagger. Each get call takes one WalletView and one
 * ApiService from the providers, in that order, and builds the presenter through newInstance.
 */
package com.jalravel.driver.presenter;

import javax.inject.Provider;

import com.jalravel.driver.net.api.ApiService;
import com.jalravel.driver.mvp.view.WalletView;

import dagger.internal.Factory;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  private final Provider<WalletView> viewProvider;
  private final Provider<ApiService> apiServiceProvider;

  public MainPresenterFactory(Provider<WalletView> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MainPresenterFactory create(Provider<WalletView> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new MainPresenterFactory(viewProvider, apiServiceProvider);
  }

  /**
   * Builds a MainPresenter directly from a WalletView and ApiService the caller already holds.
   */
  public static MainPresenter newInstance(WalletView view, ApiService apiService) {
    return new MainPresenter(view, apiService);
  }

  @Override
  public MainPresenter get() {
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }
}
