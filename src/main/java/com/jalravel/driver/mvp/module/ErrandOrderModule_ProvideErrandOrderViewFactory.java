/*
 * Dagger factory for ErrandOrderModule's view binding. get() delegates to the static proxy, which
 * calls provideErrandOrderView on the module it holds. A null return is turned into a
 * NullPointerException with the quoted message instead of a null injection.
 */
package com.jalravel.driver.mvp.module;

import com.jalravel.driver.mvp.view.ErrandOrderView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ErrandOrderModule_ProvideErrandOrderViewFactory implements Factory<ErrandOrderView> {
  private final ErrandOrderModule module;

  public ErrandOrderModule_ProvideErrandOrderViewFactory(ErrandOrderModule module) {
    this.module = module;
  }

  @Override
  public ErrandOrderView get() {
    return proxyProvideErrandOrderView(module);
  }

  public static ErrandOrderModule_ProvideErrandOrderViewFactory create(ErrandOrderModule module) {
    return new ErrandOrderModule_ProvideErrandOrderViewFactory(module);
  }

  public static ErrandOrderView proxyProvideErrandOrderView(ErrandOrderModule instance) {
    return Preconditions.checkNotNull(instance.provideErrandOrderView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
