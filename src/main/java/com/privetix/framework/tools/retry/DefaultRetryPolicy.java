/*
 * Retry policy holding a timeout that grows on each retry and a limit on how many retries pass.
 * retry increments the count and grows the timeout before checking the limit, and throws
 * RetryException once the count exceeds maxRetries.
 */
package com.privetix.framework.tools.retry;

/**
 * The default retry policy.
 */
public class DefaultRetryPolicy implements RetryPolicy {

	/** 默认尝试次数为1 */
	public static final int DEFAULT_MAX_RETRIES = 1;

	public static final float DEFAULT_BACKOFF_MULTIPLIER = 1f;

	/** 默认的超时时间为25s */
	public static final int DEFAULT_TIMEOUT = 25000;

	/**
	 * In milliseconds, as the 25s default shows; it grows on every retry() call, including the one
	 * that throws.
	 */
	private int currentTimeout;
	private int retryCount;
	private final int maxRetries;
	private final float backoffMultiplier;

	public DefaultRetryPolicy() {
		this(DEFAULT_TIMEOUT, DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULTIPLIER);
	}

	public DefaultRetryPolicy(int initialTimeout, int maxNumRetries,
			float backoffMultiplier) {
		this.currentTimeout = initialTimeout;
		this.maxRetries = maxNumRetries;
		this.backoffMultiplier = backoffMultiplier;
	}

	@Override
	public float getBackoffMultiplier() {
		return backoffMultiplier;
	}

	@Override
	public int getCurrentTimeout() {
		return currentTimeout;
	}

	@Override
	public int getRetryCount() {
		return retryCount;
	}

	@Override
	public void retry() throws RetryException {
		retryCount++;
		// Adds currentTimeout × multiplier, truncated back to int. With the defaults, 25000
		// becomes 50000, so a multiplier of 1 doubles the timeout on each retry.
		currentTimeout += (currentTimeout * backoffMultiplier);
		if (!hasAttemptsLeft()) {
			throw new RetryException();
		}
	}

	protected boolean hasAttemptsLeft() {
		// Inclusive limit: with maxRetries 1 the first retry (count 1) passes and the second
		// (count 2) throws; with maxRetries 0 the first retry throws.
		return (retryCount <= maxRetries);
	}

}
