/*
 * Dagger Factory yielding the DriverView a NewsModule holds. get() calls the static proxy, and the
 * proxy's checkNotNull throws a NullPointerException when provideDriverView() gives null.
 */
package com.jalravel.driver.module;

import com.jalravel.driver.mvp.view.DriverView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsApiFactory implements Factory<DriverView> {
  private final NewsModule module;

  public NewsApiFactory(NewsModule module) {
    this.module = module;
  }

  @Override
  public DriverView get() {
    return proxyProvideDriverView(module);
  }

  public static NewsApiFactory create(NewsModule module) {
    return new NewsApiFactory(module);
  }

  public static DriverView proxyProvideDriverView(NewsModule instance) {
    return Preconditions.checkNotNull(instance.provideDriverView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
