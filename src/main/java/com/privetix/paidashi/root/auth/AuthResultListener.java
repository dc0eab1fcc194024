package com.privetix.paidashi.root.auth;

/**
 * Told how an automatic root request ended: 0 when root was granted, otherwise the recorder's
 * failure code.
 */
public interface AuthResultListener {
    void onAuthResult(int result);
}
