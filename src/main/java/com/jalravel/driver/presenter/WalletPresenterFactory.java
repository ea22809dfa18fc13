/*
 * Supplies WalletPresenter instances to Dagger. Each get call takes one BankCardView and one
 * ApiService from the providers, in that order, and builds the presenter through newInstance.
 */
package com.jalravel.driver.presenter;

import javax.inject.Provider;

import com.jalravel.driver.net.api.ApiService;
import com.jalravel.driver.mvp.view.BankCardView;

import dagger.internal.Factory;

public final class WalletPresenterFactory implements Factory<WalletPresenter> {
  private final Provider<BankCardView> viewProvider;
  private final Provider<ApiService> apiServiceProvider;

  public WalletPresenterFactory(Provider<BankCardView> viewProvider, Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static WalletPresenterFactory create(Provider<BankCardView> viewProvider, Provider<ApiService> apiServiceProvider) {
    return new WalletPresenterFactory(viewProvider, apiServiceProvider);
  }

  /**
   * Builds a WalletPresenter directly from a BankCardView and ApiService the caller already holds.
   */
  public static WalletPresenter newInstance(BankCardView view, ApiService apiService) {
    return new WalletPresenter(view, apiService);
  }

  @Override
  public WalletPresenter get() {
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }
}
