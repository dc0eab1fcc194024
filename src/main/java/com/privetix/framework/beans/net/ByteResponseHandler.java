package com.privetix.framework.beans.net;

import com.privetix.framework.beans.net.impl.okhttpimpl.BaseBinaryHandler;
import com.privetix.framework.support.IntervalThrottle;

import org.apache.http.Header;

public abstract class ByteResponseHandler extends BaseBinaryHandler {
	private IntervalThrottle rateLimiter = new IntervalThrottle(500);

	private long totalBytes = 0;

	@Override
	public void onTotalLength(long total) {
		// The total stays 0 until the base handler reports a length.
		totalBytes = total;
	}

	public long getTotalBytes() {
		return totalBytes;
	}


	@Override
	public void onBytesSuccess(byte[] bytes) {
		// The status code is always -1 and the headers are always null, because only the bytes are
		// available.
		onBytes(-1, null, bytes);
	}

	/**
	 * Called when request succeeds
	 *
	 * @param statusCode
	 *            status code
	 * @param headers
	 *            response headers if any
	 * @param responseBody
	 *            the response body, if any
	 */
	public void onBytes(int statusCode, Header headers[], byte[] responseBody) {
	}

	@Override
	public void onFailure(int i, String s) {
		// A null message gives a null body. Otherwise the message is encoded with the platform
		// default charset by String.getBytes().
		if (s == null)
			onBytesFailure(i, null, null, null);
		else
			onBytesFailure(i, null, s.getBytes(), null);
	}

	/**
	 * Called when request fails
	 *
	 * @param statusCode
	 *            status code
	 * @param headers
	 *            response headers if any
	 * @param responseBody
	 *            the response body, if any
	 * @param error
	 *            the cause of failure, if any
	 */
	public void onBytesFailure(int statusCode, Header headers[],
			byte[] responseBody, Throwable error) {
	}

	protected void onProgressUpdate(final long current, final long total) {
	};

	@Override
	public void onProgress(long current, long total) {
		// The base progress handling runs first, and then the subclass hook receives the same
		// current and total values.
		super.onProgress(current, total);
		onProgressUpdate(current, total);
	}

}
