/*
 * Dagger Factory that returns the BankCardView of a WithdrawModule. Each get() calls the static
 * proxy, which re-reads provideBankCardView() and throws a NullPointerException with a fixed
 * message on null.
 */
package com.jalravel.driver.module;

import com.jalravel.driver.mvp.view.BankCardView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawApiFactory implements Factory<BankCardView> {
  private final WithdrawModule module;

  public WithdrawApiFactory(WithdrawModule module) {
    this.module = module;
  }

  @Override
  public BankCardView get() {
    return proxyProvideBankCardView(module);
  }

  public static WithdrawApiFactory create(WithdrawModule module) {
    return new WithdrawApiFactory(module);
  }

  public static BankCardView proxyProvideBankCardView(WithdrawModule instance) {
    return Preconditions.checkNotNull(instance.provideBankCardView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
