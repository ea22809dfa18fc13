/*
 * Supplies AccountPresenter instances to Dagger. create wraps a Provider of ApiService, and each
 * get call asks that provider for an ApiService and hands it to newInstance.
 */
package com.jalravel.driver.presenter;

import javax.inject.Provider;

import com.jalravel.driver.net.api.ApiService;

import dagger.internal.Factory;

public final class AccountPresenterFactory implements Factory<AccountPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public AccountPresenterFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static AccountPresenterFactory create(Provider<ApiService> apiServiceProvider) {
    return new AccountPresenterFactory(apiServiceProvider);
  }

  /**
   * Public static route to the package-private constructor, for callers that already hold an
   * ApiService; each call builds a new presenter.
   */
  public static AccountPresenter newInstance(ApiService apiService) {
    return new AccountPresenter(apiService);
  }

  @Override
  public AccountPresenter get() {
    return newInstance(apiServiceProvider.get());
  }
}
