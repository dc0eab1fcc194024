/*
 * Fills an AbsShareTask's two injected fields from providers: requestProvider supplies httpClient
 * and requestFactoryProvider supplies requestFactory. Each injection calls get on the providers
 * again, so whether tasks share one client depends on the providers. The static helpers set a
 * single field each.
 */
package com.privetix.system.beans.task.shareTask.impl;

import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbsShareTaskMembersInjector implements MembersInjector<AbsShareTask> {
  private final Provider<SimpleHttpClient> requestProvider;
  private final Provider<HttpParamsFactory> requestFactoryProvider;

  public AbsShareTaskMembersInjector(
      Provider<SimpleHttpClient> requestProvider, Provider<HttpParamsFactory> requestFactoryProvider) {
    // Java asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails only when get is called on it.
    assert requestProvider != null;
    this.requestProvider = requestProvider;
    assert requestFactoryProvider != null;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  public static MembersInjector<AbsShareTask> create(
      Provider<SimpleHttpClient> requestProvider, Provider<HttpParamsFactory> requestFactoryProvider) {
    return new AbsShareTaskMembersInjector(requestProvider, requestFactoryProvider);
  }

  @Override
  public void injectMembers(AbsShareTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.httpClient = requestProvider.get();
    instance.requestFactory = requestFactoryProvider.get();
  }

  /**
   * Unlike injectMembers there is no explicit null check, so a null instance throws
   * NullPointerException at the field write.
   */
  public static void injectHttpClient(
      AbsShareTask instance, Provider<SimpleHttpClient> requestProvider) {
    instance.httpClient = requestProvider.get();
  }

  public static void injectRequestFactory(
      AbsShareTask instance, Provider<HttpParamsFactory> requestFactoryProvider) {
    instance.requestFactory = requestFactoryProvider.get();
  }
}
