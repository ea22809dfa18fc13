/*
 * Dagger factory for ErrandIncomeModule's view binding. get() goes through the static proxy, which
 * asks the held module for its ErrandIncomeView. Preconditions turns a null answer into a
 * NullPointerException with the quoted message, so injection stops rather than leaving a null view
 * in the fragment.
 */
package com.jalravel.driver.mvp.module;

import com.jalravel.driver.mvp.view.ErrandIncomeView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ErrandIncomeModule_ProvideErrandIncomeViewFactory implements Factory<ErrandIncomeView> {
  private final ErrandIncomeModule module;

  public ErrandIncomeModule_ProvideErrandIncomeViewFactory(ErrandIncomeModule module) {
    this.module = module;
  }

  @Override
  public ErrandIncomeView get() {
    return proxyProvideErrandIncomeView(module);
  }

  public static ErrandIncomeModule_ProvideErrandIncomeViewFactory create(ErrandIncomeModule module) {
    return new ErrandIncomeModule_ProvideErrandIncomeViewFactory(module);
  }

  public static ErrandIncomeView proxyProvideErrandIncomeView(ErrandIncomeModule instance) {
    return Preconditions.checkNotNull(instance.provideErrandIncomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
