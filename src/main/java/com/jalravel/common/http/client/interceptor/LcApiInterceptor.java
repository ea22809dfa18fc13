package com.jalravel.common.http.client.interceptor;

import com.jalravel.common.app.DaggerApplication;
import com.jalravel.driver.util.DeviceIdUtils;
import com.jalravel.driver.util.Md5Utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Marks every request with the client platform, the device id, the release channel and the time,
 * and signs the four with sign1 (the MD5 of their concatenation).
 */
public class LcApiInterceptor implements Interceptor {
    private static final String CLIENT = "Android";
    private static final String CHANNEL = "guanwang";

    @Override
    public Response intercept(Chain chain) throws IOException {
        String deviceId = DeviceIdUtils.getDeviceUuid(DaggerApplication.getInstance());
        String date = String.valueOf(System.currentTimeMillis() / 1000);
        Request request = chain.request().newBuilder()
                .header("client", CLIENT)
                .header("deviceId", deviceId)
                .header("channel", CHANNEL)
                .header("date", date)
                .header("sign1", Md5Utils.md5(CLIENT + deviceId + CHANNEL + date))
                .build();
        return chain.proceed(request);
    }
}
