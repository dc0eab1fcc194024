/*
 * Interceptor settings that report both the URL and the OkHttp interceptor as on.
 */
package com.privetix.framework.beans.net.impl.okhttpimpl;

import com.privetix.framework.beans.net.INetInterceptorSet;

/**
 * 拦截器
 *
 */

public class NetInterceptorSetImpl implements INetInterceptorSet {

	@Override
	public boolean getURLInterceptor() {
		return true;
	}

	@Override
	public boolean getOkHttpInterceptor() {
		return true;
	}

}
