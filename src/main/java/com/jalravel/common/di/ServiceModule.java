package com.jalravel.common.di;

import com.jalravel.common.http.service.ApiService;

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
  public ApiService provideService(@Named("default") OkHttpClient okHttpClient, String baseUrl) {
    return new ApiService(okHttpClient, baseUrl);
  }
}
