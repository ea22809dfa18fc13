/*
 * Caches OkHttp cookies in memory per request host and mirrors them into a private
 * SharedPreferences file. The constructor rebuilds the map from preferences, where each host key
 * holds a comma-joined list of cookie keys and each cookie key holds a hex string of a serialized
 * SerializableCookie. addCookie and removeCookie change memory first and then rewrite that host's
 * key list, while the getters read memory only. The public methods other than the constructor are
 * synchronized on the store.
 */
package com.jalravel.common.cookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import com.orhanobut.logger.Logger;

/**
 * Keeps cookies in memory, grouped by host, and persists them to SharedPreferences.
 */
public class CookieStore {

    /**
     * Host lists and serialized cookies share this one key space, so a host name and a cookie key
     * must not coincide.
     */
    private final SharedPreferences prefs;
    private static final String PREFS_NAME = "Cookies_Prefs";
    /**
     * Maps a url.host() key to a map keyed by name@domain. Preferences mirror this as host to
     * comma-joined names, and each name to a hex-encoded serialized cookie.
     */
    private final Map<String, HashMap<String, Cookie>> cookies;

    public CookieStore(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.cookies = new HashMap<>();

        // Load any previously stored cookies into the store
        Map<String, ?> prefsMap = prefs.getAll();
        for (Map.Entry<String, ?> entry : prefsMap.entrySet()) {
            String[] cookieNames = TextUtils.split((String) entry.getValue(), ",");
            for (String name : cookieNames) {
                String encodedCookie = prefs.getString(name, null);
                if (encodedCookie != null) {
                    // A cookie that fails to decode comes back null and is left out of memory,
                    // though its preference entry stays.
                    Cookie decodedCookie = deserializeCookie(encodedCookie);
                    if (decodedCookie != null) {
                        // A host map is created only once a cookie under it decodes, so hosts with
                        // no readable cookie get no entry.
                        if (!cookies.containsKey(entry.getKey())) {
                            cookies.put(entry.getKey(), new HashMap<>());
                        }
                        if (entry.getKey() != null && cookies.get(entry.getKey()) != null) {
                            Objects.requireNonNull(cookies.get(entry.getKey())).put(name, decodedCookie);
                        }
                    }
                }
            }
        }
    }

    /**
     * When persistent() is true, the entry is taken out of memory. Otherwise it is added, or it replaces
     * one with the same name@domain.
     */
    public synchronized void addCookie(HttpUrl url, Cookie cookie) {
        // The key is name@domain, not the host, so one cookie reached through two hosts sits in
        // both host maps but under a single preference key, where the later write wins.
        String name = getCookieKey(cookie);

        // Update the in-memory cookies
        if (!cookie.persistent()) {
            if (!cookies.containsKey(url.host())) {
                cookies.put(url.host(), new HashMap<>());
            }
            if (cookies.get(url.host()) != null) {
                Objects.requireNonNull(cookies.get(url.host())).put(name, cookie);
            }
        } else {
            if (cookies.containsKey(url.host())) {
                Objects.requireNonNull(cookies.get(url.host())).remove(name);
            }
        }

        // Save cookie into persistent store
        SharedPreferences.Editor prefsWriter = prefs.edit();
        if (cookies.get(url.host()) != null) {
            prefsWriter.putString(url.host(), TextUtils.join(",", Objects.requireNonNull(cookies.get(url.host())).keySet()));
        }
        prefsWriter.putString(name, serializeCookie(new SerializableCookie(cookie)));
        prefsWriter.apply();
    }

    /**
     * Each byte becomes two uppercase hex digits: -1 gives v = 255 and "FF", while 10 gives "a",
     * padded to "0A". The output is always twice the input length.
     */
    protected String bytesToHex(byte[] bytes) {
        final StringBuilder builder = new StringBuilder(2 * bytes.length);
        for (byte b : bytes) {
            final int v = b & 0xFF;
            if (v < 16) {
                builder.append('0');
            }
            builder.append(Integer.toHexString(v));
        }
        return builder.toString().toUpperCase(Locale.US);
    }

    /**
     * Reverses serializeCookie: hex to bytes, then one SerializableCookie whose readObject
     * rebuilds the Cookie. On IOException or ClassNotFoundException it logs and returns null,
     * which the constructor skips.
     */
    protected Cookie deserializeCookie(String cookieString) {
        Cookie cookie = null;
        byte[] bytes = hexToBytes(cookieString);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            cookie = ((SerializableCookie) objectInputStream.readObject()).getCookie();
        } catch (IOException | ClassNotFoundException e) {
            Logger.e(e.getMessage());
        }
        return cookie;
    }

    /**
     * Returns null for a null wrapper or a failed write; otherwise the serialized bytes as hex.
     */
    protected String serializeCookie(SerializableCookie cookie) {
        if (cookie == null) {
            return null;
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();

        try {
            ObjectOutputStream outputStream = new ObjectOutputStream(os);
            outputStream.writeObject(cookie);
        } catch (IOException e) {
            Logger.e(e.getMessage());
            return null;
        }

        return bytesToHex(os.toByteArray());
    }

    /**
     * Matches url.host() exactly and applies no domain, path or expiry filtering. The result is
     * always a new list.
     */
    public synchronized List<Cookie> getCookies(HttpUrl url) {
        List<Cookie> ret = new ArrayList<>();
        if (cookies.containsKey(url.host())) {
            if (cookies.get(url.host()) != null) {
                ret.addAll(Objects.requireNonNull(cookies.get(url.host())).values());
            }
        }
        return ret;
    }

    /**
     * Two cookies with the same name() and domain() share a key, so the later one replaces the earlier.
     * Keys are joined with commas, so they must not contain one.
     */
    protected String getCookieKey(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain();
    }

    /**
     * Flattens every host's map into a new list in unspecified HashMap order; a cookie stored
     * under two hosts appears twice.
     */
    public synchronized List<Cookie> getAllCookies() {
        List<Cookie> ret = new ArrayList<>();
        for (String key : cookies.keySet()) {
            if (cookies.get(key) != null) {
                ret.addAll(Objects.requireNonNull(cookies.get(key)).values());
            }
        }
        return ret;
    }

    /**
     * Reads two digits per byte: "0AFF" gives {10, -1}, since (15 << 4) + 15 = 255 wraps to -1 as
     * a byte. An odd-length string throws StringIndexOutOfBoundsException on its last pair.
     */
    protected byte[] hexToBytes(String hexString) {
        int len = hexString.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                    + Character.digit(hexString.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * Returns true only when the host's map held the key; otherwise neither memory nor preferences
     * change.
     */
    public synchronized boolean removeCookie(HttpUrl url, Cookie cookie) {
        String name = getCookieKey(cookie);

        if (cookies.get(url.host()) != null &&
                cookies.containsKey(url.host()) &&
                Objects.requireNonNull(cookies.get(url.host())).containsKey(name)) {
            Objects.requireNonNull(cookies.get(url.host())).remove(name);

            SharedPreferences.Editor prefsWriter = prefs.edit();
            if (prefs.contains(name)) {
                prefsWriter.remove(name);
            }
            // The list is rewritten even when it becomes empty, leaving an empty string that the
            // constructor splits into no names.
            prefsWriter.putString(url.host(), TextUtils.join(",", Objects.requireNonNull(cookies.get(url.host())).keySet()));
            prefsWriter.apply();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Clears every key in the preferences file, not only cookie entries, then the memory map; it
     * always returns true.
     */
    public synchronized boolean clearAll() {
        SharedPreferences.Editor prefsWriter = prefs.edit();
        prefsWriter.clear();
        prefsWriter.apply();
        cookies.clear();
        return true;
    }
}
