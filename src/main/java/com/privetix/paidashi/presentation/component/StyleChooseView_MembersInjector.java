/*
 * Sets a StyleChooseView's httpClient from a provider, either through injectMembers on an instance
 * built by create or through the static injectMClient.
 */
package com.privetix.paidashi.presentation.component;

import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.framework.beans.net.SimpleHttpClient;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The client provider gives the app's one http client, which is both an IHttpRequestClient and a
 * SimpleHttpClient (see PrivetixNetModule).
 */
public final class StyleChooseView_MembersInjector implements MembersInjector<StyleChooseView> {
  private final Provider<IHttpRequestClient> mClientProvider;

  public StyleChooseView_MembersInjector(Provider<IHttpRequestClient> mClientProvider) {  
    // Runs only with assertions enabled; otherwise a null provider is stored and fails at the
    // first injection.
    assert mClientProvider != null;
    this.mClientProvider = mClientProvider;
  }

  public static MembersInjector<StyleChooseView> create(Provider<IHttpRequestClient> mClientProvider) {  
      return new StyleChooseView_MembersInjector(mClientProvider);
  }

  @Override
  public void injectMembers(StyleChooseView instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The cast throws ClassCastException unless the provided client is a SimpleHttpClient.
    instance.httpClient = (SimpleHttpClient) mClientProvider.get();
  }

  /**
   * Lacks the null check in injectMembers, so a null instance fails on the field write instead.
   */
  public static void injectMClient(StyleChooseView instance, Provider<IHttpRequestClient> mClientProvider) {  
    instance.httpClient = (SimpleHttpClient) mClientProvider.get();
  }
}
