/*
 * Connects OkHttp's CookieJar callbacks to one CookieStore built from the context. Cookies from
 * each response go into the store, and each request gets the cookies stored for its exact host.
 */
package com.jalravel.common.cookie;

import android.content.Context;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * A cookie jar that persists its cookies to SharedPreferences.
 */
public class PersistentCookieJar implements CookieJar {
    private final CookieStore cookieStore;

    public PersistentCookieJar(Context context) {
        this.cookieStore = new CookieStore(context);
    }

    @Override
    public void saveFromResponse(@NotNull HttpUrl url, @NotNull List<Cookie> cookies) {
        // An empty list writes nothing; otherwise each cookie is added separately, with one
        // preference apply per cookie.
        if (cookies.size() > 0) {
            for (Cookie item : cookies) {
                cookieStore.addCookie(url, item);
            }
        }
    }

    @NotNull
    @Override
    public List<Cookie> loadForRequest(@NotNull HttpUrl url) {
        return cookieStore.getCookies(url);
    }
}
