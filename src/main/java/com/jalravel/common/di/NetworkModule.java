/*
 * Builds the default OkHttpClient, bound as @Named("default"), around one PersistentCookieJar that
 * the module creates from the context. Requests pass through three network interceptors in the
 * order added: a logging interceptor, a lambda that rebuilds the request from its own scheme,
 * host, method and body, and LcApiInterceptor.
 */
package com.jalravel.common.di;

import android.content.Context;

import com.jalravel.common.cookie.PersistentCookieJar;
import com.jalravel.common.http.client.interceptor.LcApiInterceptor;

import dagger.Module;
import dagger.Provides;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * 默认网络配置
 */
@Module
public class NetworkModule {
    private Context context;
    private final String CLIENT_KEY = "client";
    private final String DEVICE_ID_KEY = "deviceId";
    private final String CHANNEL_KEY = "channel";
    private final String DATE_KEY = "date";
    private final String SIGN_KEY = "sign1";
    private final String PLATFORM_ANDROID = "Android";
    private final String CHANNEL_GUANWANG = "guanwang";
    /**
     * Created once per module, so every client this module builds shares one cookie store.
     */
    private final PersistentCookieJar cookieJar;

    public NetworkModule(Context context) {
        // Building the jar loads every stored cookie from preferences right here, on the calling
        // thread.
        this.cookieJar = new PersistentCookieJar(context);
        this.context = context;
    }

    @Provides
    @Named("default")
    @Singleton
    public OkHttpClient provideOkHttpClient() {
        HttpLoggingInterceptor interceptor =new HttpLoggingInterceptor();
        // Level NONE makes this interceptor log nothing.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // Each call builds a fresh client from a default one, with 60-second connect, read and
        // write timeouts and retry on connection failure.
        return new OkHttpClient()
                .newBuilder()
                .cookieJar(cookieJar)
                .addNetworkInterceptor(interceptor)
                .addNetworkInterceptor(chain -> {
                    Request original = chain.request();
                    // 以原请求的 scheme 和 host 重建请求地址
                    HttpUrl.Builder url =
                            original.url()
                                    .newBuilder()
                                    .scheme(original.url().scheme())
                                    .host(original.url().host());
                    // Starts from original.newBuilder(), keeps original.method() and original.body(), and replaces
                    // only the URL.
                    Request.Builder request = original.newBuilder()
                            .method(original.method(), original.body())
                            .url(url.build());
                   // Hands the rebuilt request on to the next network interceptor,
                   // LcApiInterceptor.
                   return chain.proceed(request.build());
                })
                .addNetworkInterceptor(new LcApiInterceptor())
                .retryOnConnectionFailure(true)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }
}
