/*
 * Storage contract for OkHttp cookies keyed by HttpUrl, with single and bulk add, lookup per URL
 * or overall, and removal.
 */
package com.privetix.framework.beans.net;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface ICookieStore {

    void add(HttpUrl uri, Cookie cookie);

    List<Cookie> get(HttpUrl uri);

    List<Cookie> getCookies();

    boolean remove(HttpUrl uri, Cookie cookie);

    boolean removeAll();

    /**
     * 缓存cookie
     *
     * @param uri
     * @param cookies
     */
    void add(HttpUrl uri, List<Cookie> cookies);
}
