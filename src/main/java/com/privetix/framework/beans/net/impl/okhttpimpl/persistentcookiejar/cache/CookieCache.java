package com.privetix.framework.beans.net.impl.okhttpimpl.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

/**
 * Interface for the cached cookies container
 */
public interface CookieCache extends Iterable<Cookie> {
    /**
     * Adds the given cookies to the cache
     */
    void addAll(Collection<Cookie> cookies);

    /**
     * Clears the cache
     */
    void clear();


}
