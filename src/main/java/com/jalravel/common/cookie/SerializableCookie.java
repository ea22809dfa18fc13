/*
 * Wraps an OkHttp Cookie so it can go through Java serialization. writeObject writes its fields
 * one by one, and readObject rebuilds a new Cookie with Cookie.Builder. Both fields are transient,
 * so only what writeObject writes reaches the stream.
 */
package com.jalravel.common.cookie;

import okhttp3.Cookie;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 *  Class representing a Cookie that is Serializable.
 */
public class SerializableCookie implements Serializable {
    private transient final Cookie cookie;

    private transient Cookie decodedCookie;

    public SerializableCookie(Cookie cookie) {
        this.cookie = cookie;
    }

    /**
     * Reads fields in exactly the order writeObject writes them; reordering either side makes
     * cookies already saved in preferences unreadable.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        // The value is read from the stream but not passed to the builder.
        boolean persistent = in.readBoolean(); // persistent field

        Cookie.Builder builder = new Cookie.Builder()
                .name(name)
                .value(value)
                .expiresAt(expiresAt);

        // The hostOnly flag picks hostOnlyDomain() over domain().
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);

        builder = builder.path(path);

        if (secure) {
            builder = builder.secure();
        }

        if (httpOnly) {
            builder = builder.httpOnly();
        }

        decodedCookie = builder.build();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookie.name());
        out.writeObject(cookie.value());
        out.writeLong(cookie.expiresAt());
        out.writeObject(cookie.domain());
        out.writeObject(cookie.path());
        out.writeBoolean(cookie.secure());
        out.writeBoolean(cookie.httpOnly());
        out.writeBoolean(cookie.hostOnly());
        out.writeBoolean(cookie.persistent()); // writing the persistent field
    }

    /**
     * On an instance made by deserialization, the final cookie field is left null and
     * decodedCookie is set. On one made by the constructor, only cookie is set. Either way this
     * returns whichever exists.
     */
    public Cookie getCookie() {
        Cookie bestCookie = cookie;
        if (decodedCookie != null) {
            bestCookie = decodedCookie;
        }

        return bestCookie;
    }
}
