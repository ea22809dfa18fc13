/*
 * Supplies IncomePresenter instances to Dagger. Each get call asks the view provider and then the
 * ApiService provider for a value, and builds the presenter through newInstance. create only wraps
 * the constructor.
 */
package com.jalravel.driver.presenter;

import javax.inject.Provider;

import com.jalravel.driver.net.api.ApiService;
import com.jalravel.driver.mvp.view.IncomeAndWithdrawView;

import dagger.internal.Factory;

public final class IncomePresenterFactory implements Factory<IncomePresenter> {
  private final Provider<IncomeAndWithdrawView> viewProvider;
  private final Provider<ApiService> apiServiceProvider;

  public IncomePresenterFactory(Provider<IncomeAndWithdrawView> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static IncomePresenterFactory create(Provider<IncomeAndWithdrawView> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new IncomePresenterFactory(viewProvider, apiServiceProvider);
  }

  /**
   * Builds a presenter straight from an IncomeAndWithdrawView and ApiService that are already in
   * hand.
   */
  public static IncomePresenter newInstance(IncomeAndWithdrawView view, ApiService apiService) {
    return new IncomePresenter(view, apiService);
  }

  @Override
  public IncomePresenter get() {
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }
}
