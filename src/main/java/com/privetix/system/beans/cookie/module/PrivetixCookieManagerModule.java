/*
 * Dagger module that binds PrivetixCookieManager as the ICookieManager implementation, shared as
 * one instance within a PrivetixGlobalScope component.
 */
package com.privetix.system.beans.cookie.module;

import com.privetix.system.beans.cookie.ICookieManager;
import com.privetix.system.beans.cookie.impl.PrivetixCookieManager;
import com.privetix.system.module.PrivetixGlobalScope;

import dagger.Module;
import dagger.Provides;

@Module
public class PrivetixCookieManagerModule {

	@Provides
	@PrivetixGlobalScope
	public ICookieManager provideCookieManager(PrivetixCookieManager cookieManager) {
		return cookieManager;
	}

}
