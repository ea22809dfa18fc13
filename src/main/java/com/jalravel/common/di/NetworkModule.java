package com.jalravel.common.di;

import android.content.Context;

import com.jalravel.common.cookie.PersistentCookieJar;
import com.jalravel.common.http.client.interceptor.LcApiInterceptor;

import dagger.Module;
import dagger.Provides;

import j.b0;
import j.d0;
import j.v;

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
    private final PersistentCookieJar cookieJar;

    /**
     * The cookie store reads all saved cookies on the calling thread. Every client this module
     * instance provides shares this one jar.
     */
    public NetworkModule(Context context) {
        this.cookieJar = new PersistentCookieJar(context);
        this.context = context;
    }

    @Provides
    @Named("default")
    @Singleton
    public b0 provideOkHttpClient() {
        j.m0.a interceptor =new j.m0.a();
        interceptor.h(j.m0.a.a_2.NONE);
        return new b0()
                .Z()
                .o(cookieJar)
                .d(interceptor)
                .d(chain -> {
                    d0 original = chain.request();
                    String deviceId = System.currentTimeMillis()+"";
                    // 以原请求的 scheme 和 host 重建请求地址
                    v.a url =
                            original.q()
                                    .H()
                                    .M(original.q().X())
                                    .x(original.q().F());
                    // Starts from original.n(), keeps original.m() and original.f(), and replaces
                    // only the URL.
                    d0.a request = original.n()
                            .p(original.m(), original.f())
                            .D(url.h());
                   // The rebuilt request replaces the original for every later step in the chain.
                   return chain.e(request.b());
                })
                .d(new LcApiInterceptor())
                .l0(true)
                .k(60, TimeUnit.SECONDS)
                .j0(60, TimeUnit.SECONDS)
                .R0(60, TimeUnit.SECONDS)
                .f();
    }
}
