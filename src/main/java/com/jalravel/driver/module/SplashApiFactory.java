/*
 * Dagger Factory that yields a SplashModule's PlainView. get() runs the static proxy, which calls
 * providePlainView() and throws a NullPointerException if that returns null.
 */
package com.jalravel.driver.module;

import com.jalravel.driver.mvp.view.PlainView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashApiFactory implements Factory<PlainView> {
  private final SplashModule module;

  public SplashApiFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public PlainView get() {
    return proxyProvidePlainView(module);
  }

  public static SplashApiFactory create(SplashModule module) {
    return new SplashApiFactory(module);
  }

  public static PlainView proxyProvidePlainView(SplashModule instance) {
    return Preconditions.checkNotNull(instance.providePlainView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
