/*
 * Dagger module that exposes the Application passed to its constructor, and that Application's
 * context under the applicatonContext qualifier, both as singletons.
 */
package com.privetix.framework.di;

import android.app.Application;
import android.content.Context;

import com.privetix.framework.core.QualifierApplicationContext;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppContextModule {

	private Application application;

	public AppContextModule(Application application) {
		this.application = application;
	}

	@Provides
	@Singleton
	public Application provideApplication() {
		return this.application;
	}

	@QualifierApplicationContext.applicatonContext
	@Provides
	@Singleton
	public Context provideApplicationContext() {
		// Resolved from the stored Application on each call, so a null Application throws here.
		return this.application.getApplicationContext();
	}

}
