/*
 * Dagger factory whose get() calls NetworkModule.provideOkHttpClient every time, so each call
 * builds a new client that still shares the module's cookie jar. A null result throws a
 * NullPointerException through Preconditions.checkNotNull.
 */
package com.jalravel.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 *  默认配置
 */

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  public OkHttpClientFactory(NetworkModule module) {
    this.module = module;
  }

  public static OkHttpClientFactory create(NetworkModule module) {
    return new OkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }
}
