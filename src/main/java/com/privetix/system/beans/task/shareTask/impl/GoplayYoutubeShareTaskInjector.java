/*
 * Sets the httpClient and requestFactory of a GoplayYoutubeShareTask from two providers held since
 * construction. Each injectMembers call gets a value from each provider and assigns the fields
 * directly, so those fields must stay visible to this package.
 */
package com.privetix.system.beans.task.shareTask.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;

public final class GoplayYoutubeShareTaskInjector implements MembersInjector<GoplayYoutubeShareTask> {
  private final Provider<SimpleHttpClient> netClientProvider;
  private final Provider<HttpParamsFactory> netClientImplProvider;

  public GoplayYoutubeShareTaskInjector(Provider<SimpleHttpClient> netClientProvider,
      Provider<HttpParamsFactory> netClientImplProvider) {  
    // These assertions run only when enabled; otherwise a null provider is kept and fails at the
    // first injection.
    assert netClientProvider != null;
    this.netClientProvider = netClientProvider;
    assert netClientImplProvider != null;
    this.netClientImplProvider = netClientImplProvider;
  }

  public static MembersInjector<GoplayYoutubeShareTask> create(
      Provider<SimpleHttpClient> netClientProvider,
      Provider<HttpParamsFactory> netClientImplProvider) {  
    return new GoplayYoutubeShareTaskInjector(netClientProvider, netClientImplProvider);
  }

  @Override
  public void injectMembers(GoplayYoutubeShareTask instance) {  
    injectShareTask(instance);
  }

  public void injectShareTask(GoplayYoutubeShareTask instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.httpClient = netClientProvider.get();
    instance.requestFactory = netClientImplProvider.get();
  }
}
