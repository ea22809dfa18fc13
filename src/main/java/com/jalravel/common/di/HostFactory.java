/*
 * Same shape as BaseUrlFactory, for HostModule: each get() calls provideHostUrl anew with no
 * caching. A null result throws a NullPointerException through Preconditions.checkNotNull.
 */
package com.jalravel.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 *  HOST 工厂
 */
public final class HostFactory implements Factory<String> {
  private final HostModule module;

  public HostFactory(HostModule module) {
    this.module = module;
  }

  public static HostFactory create(HostModule module) {
    return new HostFactory(module);
  }

  public static String provideHostUrl(HostModule instance) {
    return Preconditions.checkNotNull(instance.provideHostUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public String get() {
    return provideHostUrl(module);
  }
}
