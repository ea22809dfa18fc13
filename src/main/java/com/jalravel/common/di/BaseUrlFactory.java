/*
 * Dagger factory for the ApiUrlModule base URL: get() calls provideBaseUrl on every call with no
 * caching. A null result makes Preconditions.checkNotNull throw a NullPointerException with the
 * given message.
 */
package com.jalravel.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 *  API接口前缀工厂
 */
public final class BaseUrlFactory implements Factory<String> {
  private final ApiUrlModule module;

  public BaseUrlFactory(ApiUrlModule module) {
    this.module = module;
  }

  public static BaseUrlFactory create(ApiUrlModule module) {
    return new BaseUrlFactory(module);
  }

  public static String provideBaseUrl(ApiUrlModule instance) {
    return Preconditions.checkNotNull(instance.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public String get() {
    return provideBaseUrl(module);
  }
}
