package com.privetix.framework.tools.retry;

/**
 * How often and with which timeout a download is tried again.
 */
public interface RetryPolicy {

    /** The timeout (ms) of the next attempt. */
    int getCurrentTimeout();

    int getRetryCount();

    float getBackoffMultiplier();

    /** Counts an attempt; throws when no attempts are left. */
    void retry() throws RetryException;
}
