package com.jalravel.common.cookie;

import android.content.Context;

import j.m_2;
import j.n_2;
import j.v;

import java.util.List;

import l.b.a.d_2;

/**
 * A cookie jar that persists its cookies to SharedPreferences.
 */
public class PersistentCookieJar implements n_2 {
    private final CookieStore cookieStore;

    public PersistentCookieJar(Context context) {
        this.cookieStore = new CookieStore(context);
    }

    @Override
    public void a(@d_2 v url, @d_2 List<m_2> cookies) {
        if (cookies.size() > 0) {
            for (m_2 item : cookies) {
                cookieStore.addCookie(url, item);
            }
        }
    }

    @d_2
    @Override
    public List<m_2> b(@d_2 v url) {
        return cookieStore.getCookies(url);
    }
}
