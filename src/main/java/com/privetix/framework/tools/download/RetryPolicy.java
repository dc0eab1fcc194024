package com.privetix.framework.tools.download;

/**
 * The retry policy of the older download API; the same as tools.retry.RetryPolicy.
 */
public interface RetryPolicy extends com.privetix.framework.tools.retry.RetryPolicy {
}
