/*
 * Dagger Factory that yields the ChangePasswordView a PasswordModule holds. The module is fixed
 * once through the constructor or create(). Every get() call goes through the static proxy, which
 * throws a NullPointerException with a fixed message if provideChangePasswordView() returns null.
 */
package com.jalravel.driver.module;

import com.jalravel.driver.mvp.view.ChangePasswordView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordApiFactory implements Factory<ChangePasswordView> {
  private final PasswordModule module;

  public PasswordApiFactory(PasswordModule module) {
    this.module = module;
  }

  @Override
  public ChangePasswordView get() {
    return proxyProvideChangePasswordView(module);
  }

  public static PasswordApiFactory create(PasswordModule module) {
    return new PasswordApiFactory(module);
  }

  public static ChangePasswordView proxyProvideChangePasswordView(PasswordModule instance) {
    return Preconditions.checkNotNull(instance.provideChangePasswordView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
