/*
 * Dagger Factory for the WalletOrderView a UserModule holds. The module is bound once via the
 * constructor or create(). get() goes through the static proxy, which throws a
 * NullPointerException if provideWalletOrderView() returns null.
 */
package com.jalravel.driver.module;

import com.jalravel.driver.mvp.view.WalletOrderView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserApiFactory implements Factory<WalletOrderView> {
  private final UserModule module;

  public UserApiFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public WalletOrderView get() {
    return proxyProvideWalletOrderView(module);
  }

  public static UserApiFactory create(UserModule module) {
    return new UserApiFactory(module);
  }

  public static WalletOrderView proxyProvideWalletOrderView(UserModule instance) {
    return Preconditions.checkNotNull(instance.provideWalletOrderView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
