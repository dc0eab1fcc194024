/*
 * Sets a TestFacebookShareTask's httpClient from requestProvider and requestFactory from
 * requestFactoryProvider, calling get on each provider at every injection, so sharing depends on
 * the providers. A null task is rejected with NullPointerException before either field is set.
 */
package com.privetix.system.beans.task.shareTask.impl;

import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestFacebookShareTaskMembersInjector
    implements MembersInjector<TestFacebookShareTask> {
  private final Provider<SimpleHttpClient> requestProvider;
  private final Provider<HttpParamsFactory> requestFactoryProvider;

  public TestFacebookShareTaskMembersInjector(
      Provider<SimpleHttpClient> requestProvider, Provider<HttpParamsFactory> requestFactoryProvider) {
    // Java asserts run only when enabled; otherwise a null provider is stored and fails at the
    // first injection.
    assert requestProvider != null;
    this.requestProvider = requestProvider;
    assert requestFactoryProvider != null;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  public static MembersInjector<TestFacebookShareTask> create(
      Provider<SimpleHttpClient> requestProvider, Provider<HttpParamsFactory> requestFactoryProvider) {
    return new TestFacebookShareTaskMembersInjector(requestProvider, requestFactoryProvider);
  }

  @Override
  public void injectMembers(TestFacebookShareTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.httpClient = requestProvider.get();
    instance.requestFactory = requestFactoryProvider.get();
  }
}
