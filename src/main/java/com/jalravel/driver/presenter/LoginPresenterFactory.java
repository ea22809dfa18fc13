/*
 * Supplies LoginPresenter instances to Dagger. Each get call takes one LoginView and one
 * ApiService from its providers, in that order. It passes them to newInstance, which reaches the
 * package-private constructor.
 */
package com.jalravel.driver.presenter;

import javax.inject.Provider;

import com.jalravel.driver.net.api.ApiService;
import com.jalravel.driver.mvp.view.LoginView;

import dagger.internal.Factory;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  private final Provider<LoginView> viewProvider;
  private final Provider<ApiService> apiServiceProvider;

  public LoginPresenterFactory(Provider<LoginView> viewProvider, Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static LoginPresenterFactory create(Provider<LoginView> viewProvider, Provider<ApiService> apiServiceProvider) {
    return new LoginPresenterFactory(viewProvider, apiServiceProvider);
  }

  /**
   * Public static route to the package-private LoginPresenter constructor, using values already in
   * hand.
   */
  public static LoginPresenter newInstance(LoginView view, ApiService apiService) {
    return new LoginPresenter(view, apiService);
  }

  @Override
  public LoginPresenter get() {
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }
}
