package com.jalravel.common.di;

import com.jalravel.common.http.service.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

/**
 *  服务 工厂
 */

public final class ServiceFactory implements Factory<ApiService> {
  private final ServiceModule module;

  /**
   * Both providers are resolved only inside get().
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> baseUrlProvider;

  public ServiceFactory(ServiceModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  public static ServiceFactory create(ServiceModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider) {
    return new ServiceFactory(module, okHttpClientProvider, baseUrlProvider);
  }

  /**
   * Throws NullPointerException with the given text if the module returns null.
   */
  public static ApiService provideService(ServiceModule instance, OkHttpClient okHttpClient,
      String baseUrl) {
    return Preconditions.checkNotNull(instance.provideService(okHttpClient, baseUrl), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Pulls the client before the base URL and builds a new ApiService on each call. Any singleton
   * caching must wrap this factory.
   */
  @Override
  public ApiService get() {
    return provideService(module, okHttpClientProvider.get(), baseUrlProvider.get());
  }
}
