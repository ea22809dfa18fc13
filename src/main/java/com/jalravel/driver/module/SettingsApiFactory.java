/*
 * Dagger Factory that returns the AboutView a SettingsModule holds. get() calls the static proxy,
 * which invokes provideAboutView() and throws a NullPointerException with a fixed message on a
 * null result.
 */
package com.jalravel.driver.module;

import com.jalravel.driver.mvp.view.AboutView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsApiFactory implements Factory<AboutView> {
  private final SettingsModule module;

  public SettingsApiFactory(SettingsModule module) {
    this.module = module;
  }

  @Override
  public AboutView get() {
    return proxyProvideAboutView(module);
  }

  public static SettingsApiFactory create(SettingsModule module) {
    return new SettingsApiFactory(module);
  }

  public static AboutView proxyProvideAboutView(SettingsModule instance) {
    return Preconditions.checkNotNull(instance.provideAboutView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
