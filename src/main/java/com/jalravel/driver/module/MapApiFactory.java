/*
 * Dagger Factory that returns the WalletView of a MapModule. get() goes through the static proxy,
 * which calls provideWalletView() and throws a NullPointerException if the result is null.
 */
package com.jalravel.driver.module;

import com.jalravel.driver.mvp.view.WalletView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapApiFactory implements Factory<WalletView> {
  private final MapModule module;

  public MapApiFactory(MapModule module) {
    this.module = module;
  }

  @Override
  public WalletView get() {
    return proxyProvideWalletView(module);
  }

  public static MapApiFactory create(MapModule module) {
    return new MapApiFactory(module);
  }

  public static WalletView proxyProvideWalletView(MapModule instance) {
    return Preconditions.checkNotNull(instance.provideWalletView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
