package com.jalravel.common.di;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 *  API接口前缀
 */
@Module
public class ApiUrlModule {

    /**
     * This is an unqualified String binding, so only one such provider may sit in a component.
     * The system property driver.api.base, when set, points the app at another backend (such as
     * the stand-in on this machine).
     */
    @Provides @Singleton public String provideBaseUrl() {
        return System.getProperty("driver.api.base", "https://m.service.example");
    }
}
