/*
 * Dagger Factory for the IncomeAndWithdrawView held by an ImprestModule. The module is fixed at
 * construction, either directly or through create(). Each get() call goes through the static
 * proxy, which asks the module again and turns a null result into a NullPointerException.
 */
package com.jalravel.driver.module;

import com.jalravel.driver.mvp.view.IncomeAndWithdrawView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImprestApiFactory implements Factory<IncomeAndWithdrawView> {
  private final ImprestModule module;

  public ImprestApiFactory(ImprestModule module) {
    this.module = module;
  }

  @Override
  public IncomeAndWithdrawView get() {
    return proxyProvideIncomeAndWithdrawView(module);
  }

  public static ImprestApiFactory create(ImprestModule module) {
    return new ImprestApiFactory(module);
  }

  public static IncomeAndWithdrawView proxyProvideIncomeAndWithdrawView(ImprestModule instance) {
    return Preconditions.checkNotNull(instance.provideIncomeAndWithdrawView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
