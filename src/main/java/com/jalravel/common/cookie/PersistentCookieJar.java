package com.jalravel.common.cookie;

import android.content.Context;

import j.m_2;
import j.n_2;
import j.v;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * A cookie jar that persists its cookies to SharedPreferences.
 */
public class PersistentCookieJar implements n_2 {
    private final CookieStore cookieStore;

    public PersistentCookieJar(Context context) {
        this.cookieStore = new CookieStore(context);
    }

    @Override
    public void a(@NotNull v url, @NotNull List<m_2> cookies) {
        if (cookies.size() > 0) {
            for (m_2 item : cookies) {
                cookieStore.addCookie(url, item);
            }
        }
    }

    @NotNull
    @Override
    public List<m_2> b(@NotNull v url) {
        return cookieStore.getCookies(url);
    }
}
