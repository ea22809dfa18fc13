/*
 * Hands out ApiService objects on demand: get() reads a RetrofitHolder from the stored provider
 * and passes it, with the stored ApiModule, to the static provideApiService. Nothing is kept here,
 * so each get() asks the module again unless the caller wraps this factory in a cache.
 */
package com.jalravel.driver.app;

import com.jalravel.common.net.client.RetrofitHolder;
import com.jalravel.driver.net.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<ApiService> {
    private final ApiModule module;

    private final Provider<RetrofitHolder> retrofitProvider;

    public ApiServiceFactory(ApiModule module, Provider<RetrofitHolder> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static ApiServiceFactory create(ApiModule module, Provider<RetrofitHolder> retrofitProvider) {
        return new ApiServiceFactory(module, retrofitProvider);
    }

    public static ApiService provideApiService(ApiModule instance, RetrofitHolder retrofit) {
        // A null from the module becomes a NullPointerException with the quoted message, so
        // callers never receive null.
        return Preconditions.checkNotNull(instance.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ApiService get() {
        return provideApiService(module, retrofitProvider.get());
    }
}
