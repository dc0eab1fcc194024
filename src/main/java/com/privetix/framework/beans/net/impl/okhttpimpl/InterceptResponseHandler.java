/*
 * Handler that takes the raw response stream and content type; its onSuccess does nothing.
 */
package com.privetix.framework.beans.net.impl.okhttpimpl;

import java.io.InputStream;

/**
 * 无需回调处理器
 *
 */

public abstract class InterceptResponseHandler extends ByteResponseHandle {

	@Override
	public void onInterceptHandle(InputStream inputStream, String contentType) {
		onInterceptResponseInfo(inputStream, contentType);
	}

	@Override
	public void onSuccess(byte[] responseBody) {
	}

	/**
	 * The second argument holds the Content-Type value.
	 */
	public abstract void onInterceptResponseInfo(InputStream inputStream, String headers);

}
