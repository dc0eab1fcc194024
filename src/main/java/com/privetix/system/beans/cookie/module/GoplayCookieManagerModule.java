/*
 * Dagger module that binds GoplayCookieManager as the ICookieManager implementation, so every
 * request inside one Singleton component gets the same instance.
 */
package com.privetix.system.beans.cookie.module;

import com.privetix.system.beans.cookie.ICookieManager;
import com.privetix.system.beans.cookie.impl.GoplayCookieManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class GoplayCookieManagerModule {

	@Provides
	@Singleton
	public ICookieManager provideCookieManager(GoplayCookieManager cookieManager) {
		return cookieManager;
	}

}
