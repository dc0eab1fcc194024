/*
 * Builds DownloadManager instances for Dagger by passing the context from contextProvider to
 * DownloadModule.provideDownloadManager. The static create method only wraps the constructor.
 */
package com.privetix.framework.beans.download.di;

import android.content.Context;

import com.privetix.framework.beans.download.DownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloadManagerFactory implements Factory<DownloadManager> {
  private final DownloadModule module;
  private final Provider<Context> contextProvider;

  public DownloadManagerFactory(DownloadModule module, Provider<Context> contextProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null argument is stored
    // as is.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadManager get() {    
    // Each get() calls the module again, and a null result throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideDownloadManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DownloadManager> create(DownloadModule module, Provider<Context> contextProvider) {    
    return new DownloadManagerFactory(module, contextProvider);
  }
}
