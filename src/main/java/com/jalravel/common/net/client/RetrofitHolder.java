package com.jalravel.common.net.client;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit instance for the backend at baseUrl, calling through the given client,
 * reading JSON with Gson and handing replies out as RxJava 3 types.
 */
public class RetrofitHolder {
    private final Retrofit retrofit;

    public RetrofitHolder(OkHttpClient okHttpClient, String baseUrl) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    public Retrofit retrofit() {
        return retrofit;
    }
}
