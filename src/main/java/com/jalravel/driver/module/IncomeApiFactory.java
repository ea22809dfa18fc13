/*
 * Dagger Factory over an IncomeModule that produces its OrderListView. get() and the static proxy
 * both call provideOrderListView(), and Preconditions.checkNotNull throws a NullPointerException
 * if that returns null.
 */
package com.jalravel.driver.module;

import com.jalravel.driver.mvp.view.OrderListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IncomeApiFactory implements Factory<OrderListView> {
  private final IncomeModule module;

  public IncomeApiFactory(IncomeModule module) {
    this.module = module;
  }

  @Override
  public OrderListView get() {
    return proxyProvideOrderListView(module);
  }

  public static IncomeApiFactory create(IncomeModule module) {
    return new IncomeApiFactory(module);
  }

  public static OrderListView proxyProvideOrderListView(IncomeModule instance) {
    return Preconditions.checkNotNull(instance.provideOrderListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
