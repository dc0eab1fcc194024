package com.privetix.framework.beans.net.impl.okhttpimpl.persistentcookiejar;

import okhttp3.CookieJar;

/**
 * Interface for a {@link CookieJar} that can be cleared.
 */
public interface ClearableCookieJar extends CookieJar {
    /**
     * Empties the jar, so later requests carry no cookies until new ones are stored.
     */
    void clear();


}
