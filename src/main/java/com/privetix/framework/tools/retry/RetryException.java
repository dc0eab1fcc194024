package com.privetix.framework.tools.retry;

/**
 * Thrown by RetryPolicy.retry() when no attempts are left.
 */
public class RetryException extends Exception {
    public RetryException() {
        super("Maximum retry exceeded");
    }

    public RetryException(Throwable cause) {
        super(cause);
    }
}
