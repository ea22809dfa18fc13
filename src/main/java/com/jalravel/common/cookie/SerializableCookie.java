package com.jalravel.common.cookie;

import j.m_2;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 *  Class representing a Cookie that is Serializable.
 */
public class SerializableCookie implements Serializable {
    /**
     * Both fields are transient, so default serialization skips them and writeObject and
     * readObject carry the data by hand.
     */
    private transient final m_2 cookie;

    private transient m_2 decodedCookie;

    public SerializableCookie(m_2 cookie) {
        this.cookie = cookie;
    }

    /**
     * Must read the same fields in the same order that writeObject writes them.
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
        // This is read only to keep the stream in step, and no builder call uses it.
        boolean persistent = in.readBoolean(); // persistent field

        m_2.a builder = new m_2.a()
                .g(name)
                .j(value)
                .d(expiresAt);

        // The hostOnly flag picks e() over b() for the domain.
        builder = hostOnly ? builder.e(domain) : builder.b(domain);

        builder = builder.h(path);

        if (secure) {
            builder = builder.i();
        }

        if (httpOnly) {
            builder = builder.f();
        }

        decodedCookie = builder.a();
    }

    /**
     * Writes nine values in a fixed order, and changing that order makes stored entries
     * unreadable.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookie.s());
        out.writeObject(cookie.z());
        out.writeLong(cookie.o());
        out.writeObject(cookie.n());
        out.writeObject(cookie.v());
        out.writeBoolean(cookie.x());
        out.writeBoolean(cookie.q());
        out.writeBoolean(cookie.p());
        out.writeBoolean(cookie.w()); // writing the persistent field
    }

    /**
     * After deserialization the final cookie field is null, so decodedCookie is returned. A newly
     * built instance returns the wrapped cookie.
     */
    public m_2 getCookie() {
        m_2 bestCookie = cookie;
        if (decodedCookie != null) {
            bestCookie = decodedCookie;
        }

        return bestCookie;
    }
}
