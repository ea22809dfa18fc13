/*
 * Binds ApiService as a singleton, made by Retrofit from the shared RetrofitHolder's instance for
 * that interface.
 */
package com.jalravel.driver.app;

import com.jalravel.common.net.client.RetrofitHolder;
import com.jalravel.driver.net.api.ApiService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ApiModule {

    @Provides
    @Singleton
    public ApiService provideApiService(RetrofitHolder retrofitHolder) {
        return retrofitHolder.retrofit().create(ApiService.class);
    }
}
