/*
 * Dagger module that supplies the DownloadManager as a DownloadManagerImpl built on the
 * application-qualified Context, scoped with AppScope.
 */
package com.privetix.framework.beans.download.di;

import android.content.Context;

import com.privetix.framework.beans.download.DownloadManager;
import com.privetix.framework.beans.download.impl.DownloadManagerImpl;
import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.scope.AppScope;

import dagger.Module;
import dagger.Provides;

@Module
public class DownloadModule {
	@AppScope @Provides
	public DownloadManager provideDownloadManager(@QualifierApplicationContext.applicatonContext Context context)
	{
		return new DownloadManagerImpl(context);
	}
}
