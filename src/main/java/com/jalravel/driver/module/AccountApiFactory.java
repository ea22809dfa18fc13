/*
 * Dagger Factory that yields the LoginView an AccountModule holds. get() defers to the static
 * proxy, which calls provideLoginView(). Through Preconditions.checkNotNull, the proxy throws a
 * NullPointerException with a fixed message if the module returns null.
 */
package com.jalravel.driver.module;

import com.jalravel.driver.mvp.view.LoginView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountApiFactory implements Factory<LoginView> {
  private final AccountModule module;

  public AccountApiFactory(AccountModule module) {
    this.module = module;
  }

  @Override
  public LoginView get() {
    return proxyProvideLoginView(module);
  }

  public static AccountApiFactory create(AccountModule module) {
    return new AccountApiFactory(module);
  }

  public static LoginView proxyProvideLoginView(AccountModule instance) {
    return Preconditions.checkNotNull(instance.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
