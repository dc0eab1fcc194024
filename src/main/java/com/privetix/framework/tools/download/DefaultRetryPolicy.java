package com.privetix.framework.tools.download;

/**
 * tools.retry.DefaultRetryPolicy under the older download API.
 */
public class DefaultRetryPolicy extends com.privetix.framework.tools.retry.DefaultRetryPolicy implements RetryPolicy {

    public DefaultRetryPolicy() {
        super();
    }

    public DefaultRetryPolicy(int initialTimeout, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeout, maxNumRetries, backoffMultiplier);
    }
}
