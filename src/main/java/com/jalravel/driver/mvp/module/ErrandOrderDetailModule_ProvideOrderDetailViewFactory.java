/*
 * Dagger factory for ErrandOrderDetailModule's binding. get() and the static proxy both call
 * provideOrderDetailView on the held module. Preconditions throws a NullPointerException with the
 * quoted message if the module returns null, so the activity must pass itself or another non-null
 * view when building the module.
 */
package com.jalravel.driver.mvp.module;

import com.jalravel.driver.mvp.view.OrderDetailView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ErrandOrderDetailModule_ProvideOrderDetailViewFactory implements Factory<OrderDetailView> {
  private final ErrandOrderDetailModule module;

  public ErrandOrderDetailModule_ProvideOrderDetailViewFactory(ErrandOrderDetailModule module) {
    this.module = module;
  }

  @Override
  public OrderDetailView get() {
    return proxyProvideOrderDetailView(module);
  }

  public static ErrandOrderDetailModule_ProvideOrderDetailViewFactory create(ErrandOrderDetailModule module) {
    return new ErrandOrderDetailModule_ProvideOrderDetailViewFactory(module);
  }

  public static OrderDetailView proxyProvideOrderDetailView(ErrandOrderDetailModule instance) {
    return Preconditions.checkNotNull(instance.provideOrderDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
