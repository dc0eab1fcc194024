package com.privetix.paidashi.presentation.component;

import com.privetix.framework.beans.net.SimpleHttpClient;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills StyleChooseView's http client from the app component's provider.
 */
public final class StyleChooseViewMembersInjector implements MembersInjector<StyleChooseView> {
  private final Provider<SimpleHttpClient> httpClientProvider;

  public StyleChooseViewMembersInjector(Provider<SimpleHttpClient> httpClientProvider) {
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
  }

  public static MembersInjector<StyleChooseView> create(Provider<SimpleHttpClient> httpClientProvider) {
    return new StyleChooseViewMembersInjector(httpClientProvider);
  }

  @Override
  public void injectMembers(StyleChooseView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.httpClient = httpClientProvider.get();
  }
}
