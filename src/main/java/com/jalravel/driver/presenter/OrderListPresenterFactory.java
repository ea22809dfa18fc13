/*
 * Supplies OrderListPresenter instances to Dagger. Each get call asks the view provider and then
 * the ApiService provider for a value, and passes both to newInstance. create is a static
 * shorthand for the constructor.
 */
package com.jalravel.driver.presenter;

import javax.inject.Provider;

import com.jalravel.driver.net.api.ApiService;
import com.jalravel.driver.mvp.view.OrderListView;

import dagger.internal.Factory;

public final class OrderListPresenterFactory implements Factory<OrderListPresenter> {
  private final Provider<OrderListView> viewProvider;
  private final Provider<ApiService> apiServiceProvider;

  public OrderListPresenterFactory(Provider<OrderListView> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static OrderListPresenterFactory create(Provider<OrderListView> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new OrderListPresenterFactory(viewProvider, apiServiceProvider);
  }

  /**
   * Builds a presenter directly from an OrderListView and ApiService already in hand.
   */
  public static OrderListPresenter newInstance(OrderListView view, ApiService apiService) {
    return new OrderListPresenter(view, apiService);
  }

  @Override
  public OrderListPresenter get() {
    return newInstance(viewProvider.get(), apiServiceProvider.get());
  }
}
