/*
 * Dagger factory for ErrandImprestModule's view binding. create() wraps a module, and get()
 * delegates to the static proxy, which calls provideErrandImprestView. A null result raises a
 * NullPointerException carrying the quoted message instead of injecting null, so the module must
 * be constructed with a real view.
 */
package com.jalravel.driver.mvp.module;

import com.jalravel.driver.mvp.view.ErrandImprestView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ErrandImprestModule_ProvideErrandImprestViewFactory implements Factory<ErrandImprestView> {
  private final ErrandImprestModule module;

  public ErrandImprestModule_ProvideErrandImprestViewFactory(ErrandImprestModule module) {
    this.module = module;
  }

  @Override
  public ErrandImprestView get() {
    return proxyProvideErrandImprestView(module);
  }

  public static ErrandImprestModule_ProvideErrandImprestViewFactory create(ErrandImprestModule module) {
    return new ErrandImprestModule_ProvideErrandImprestViewFactory(module);
  }

  public static ErrandImprestView proxyProvideErrandImprestView(ErrandImprestModule instance) {
    return Preconditions.checkNotNull(instance.provideErrandImprestView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
