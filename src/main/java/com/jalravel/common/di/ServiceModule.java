/*
 * Builds a RetrofitHolder from the client bound as @Named("default"), which NetworkModule
 * provides, and from the unqualified String base URL.
 */
package com.jalravel.common.di;

import com.jalravel.common.net.client.RetrofitHolder;

import okhttp3.OkHttpClient;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 *  服务
 */
@Module
public class ServiceModule {

  @Provides
  @Singleton
  public RetrofitHolder provideService(@Named("default") OkHttpClient okHttpClient, String baseUrl) {
    return new RetrofitHolder(okHttpClient, baseUrl);
  }
}
