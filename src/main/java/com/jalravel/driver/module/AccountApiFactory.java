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
    return proxyProvideAccountApi(module);
  }

  public static AccountApiFactory create(AccountModule module) {
    return new AccountApiFactory(module);
  }

  /**
   * Each call reads the module's LoginView. If it is null, checkNotNull throws
   * NullPointerException instead of returning it.
   */
  public static LoginView proxyProvideAccountApi(AccountModule instance) {
    return Preconditions.checkNotNull(instance.provideAccountApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
