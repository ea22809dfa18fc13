/*
 * Dagger factory for ErrandNewsModule's view binding. The static create() wraps a module, and
 * get() calls provideErrandNewsView through the proxy. A null return raises a NullPointerException
 * with the quoted message rather than injecting null.
 */
package com.jalravel.driver.mvp.module;

import com.jalravel.driver.mvp.view.ErrandNewsView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ErrandNewsModule_ProvideErrandNewsViewFactory implements Factory<ErrandNewsView> {
  private final ErrandNewsModule module;

  public ErrandNewsModule_ProvideErrandNewsViewFactory(ErrandNewsModule module) {
    this.module = module;
  }

  @Override
  public ErrandNewsView get() {
    return proxyProvideErrandNewsView(module);
  }

  public static ErrandNewsModule_ProvideErrandNewsViewFactory create(ErrandNewsModule module) {
    return new ErrandNewsModule_ProvideErrandNewsViewFactory(module);
  }

  public static ErrandNewsView proxyProvideErrandNewsView(ErrandNewsModule instance) {
    return Preconditions.checkNotNull(instance.provideErrandNewsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
