package com.jalravel.common.di;

import com.jalravel.common.net.client.RetrofitHolder;

import j.b0;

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
  public RetrofitHolder provideService(@Named("default") b0 okHttpClient, String baseUrl) {
    return new RetrofitHolder(okHttpClient, baseUrl);
  }
}
