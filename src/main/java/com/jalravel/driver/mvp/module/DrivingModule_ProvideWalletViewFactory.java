/*
 * Dagger factory for DrivingModule's WalletView binding. get() and the static proxy both call
 * provideWalletView on the held module. If that returns null, Preconditions throws a
 * NullPointerException with the quoted message, so a module built with a null view fails at
 * injection time.
 */
package com.jalravel.driver.mvp.module;

import com.jalravel.driver.mvp.view.WalletView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DrivingModule_ProvideWalletViewFactory implements Factory<WalletView> {
  private final DrivingModule module;

  public DrivingModule_ProvideWalletViewFactory(DrivingModule module) {
    this.module = module;
  }

  @Override
  public WalletView get() {
    return proxyProvideWalletView(module);
  }

  public static DrivingModule_ProvideWalletViewFactory create(DrivingModule module) {
    return new DrivingModule_ProvideWalletViewFactory(module);
  }

  public static WalletView proxyProvideWalletView(DrivingModule instance) {
    return Preconditions.checkNotNull(instance.provideWalletView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
