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
     */
    @Provides @Singleton public String provideBaseUrl() {
        return "https://m.service.example";
    }
}
