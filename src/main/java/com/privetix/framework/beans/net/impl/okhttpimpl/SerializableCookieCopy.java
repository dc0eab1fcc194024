/*
 * Wraps an OkHttp Cookie for Java serialization with the same hand-written layout as
 * SerializableCookie: name, value, expiry, domain and path, then the secure, httpOnly, hostOnly
 * and persistent flags. Unlike that class, it declares no serialVersionUID.
 */
package com.privetix.framework.beans.net.impl.okhttpimpl;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class SerializableCookieCopy implements Serializable {

    private final transient Cookie cookie;
    private transient Cookie decodedCookie;

    public SerializableCookieCopy(Cookie cookie) {
        this.cookie = cookie;
    }

    /**
     * On an instance read from a stream the transient cookie is null, so the decoded one is
     * returned; on one built by the constructor, decodedCookie is null and the wrapped cookie is
     * returned.
     */
    public Cookie getCookie() {
        Cookie bestCookie = cookie;
        if (decodedCookie != null) {
            bestCookie = decodedCookie;
        }
        return bestCookie;
    }

    /**
     * Writes nine values in a fixed order, and a null wrapped cookie makes the first call throw
     * NullPointerException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookie.name());
        out.writeObject(cookie.value());
        out.writeLong(cookie.expiresAt());
        out.writeObject(cookie.domain());
        out.writeObject(cookie.path());
        out.writeBoolean(cookie.secure());
        out.writeBoolean(cookie.httpOnly());
        out.writeBoolean(cookie.hostOnly());
        out.writeBoolean(cookie.persistent());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        // persistent flag, not used
        in.readBoolean();

        Cookie.Builder builder = new Cookie.Builder()
                .name(name)
                .value(value)
                .expiresAt(expiresAt);
        // hostOnly selects hostOnlyDomain, otherwise domain, and secure and httpOnly are applied
        // only when their flags were true.
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
        builder = builder.path(path);
        builder = secure ? builder.secure() : builder;
        builder = httpOnly ? builder.httpOnly() : builder;
        decodedCookie = builder.build();
    }
}
