/*
 * Dagger Factory that returns the ImprestListView an OrderModule holds. Each get() calls the
 * static proxy, which reads provideImprestListView() afresh and throws a NullPointerException with
 * a fixed message on null.
 */
package com.jalravel.driver.module;

import com.jalravel.driver.mvp.view.ImprestListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderApiFactory implements Factory<ImprestListView> {
  private final OrderModule module;

  public OrderApiFactory(OrderModule module) {
    this.module = module;
  }

  @Override
  public ImprestListView get() {
    return proxyProvideImprestListView(module);
  }

  public static OrderApiFactory create(OrderModule module) {
    return new OrderApiFactory(module);
  }

  public static ImprestListView proxyProvideImprestListView(OrderModule instance) {
    return Preconditions.checkNotNull(instance.provideImprestListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
