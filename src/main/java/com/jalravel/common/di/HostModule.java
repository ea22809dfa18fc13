/*
 * Provides a fixed HTTPS address as an unqualified singleton String binding.
 */
package com.jalravel.common.di;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class HostModule {
  @Provides @Singleton public String provideHostUrl() {
    return "https://m.service.example";
  }
}
