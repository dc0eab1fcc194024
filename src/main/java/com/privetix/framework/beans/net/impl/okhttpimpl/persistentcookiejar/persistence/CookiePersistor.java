package com.privetix.framework.beans.net.impl.okhttpimpl.persistentcookiejar.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

/**
 * Interface for the Cookie persistence
 */
public interface CookiePersistor {
    /**
     * Load cookies from persistence layer
     */
    List<Cookie> loadAll();

    /**
     * Save all cookies to persistence layer
     */
    void saveAll(Collection<Cookie> cookies);

    /**
     * Remove specify cookies from persistence layer
     */
    void removeAll(Collection<Cookie> cookies);

    /**
     * Clear all cookies from persistence layer
     */
    void clear();
}
