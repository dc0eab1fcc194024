/*
 * Fills a TestYoutubeShareTask's httpClient from requestProvider and its requestFactory from
 * requestFactoryProvider. Both providers are asked again on every injection, so whether tasks
 * share a client depends on them. A null task raises NullPointerException before any field is
 * written.
 */
package com.privetix.system.beans.task.shareTask.impl;

import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestYoutubeShareTaskMembersInjector
    implements MembersInjector<TestYoutubeShareTask> {
  private final Provider<SimpleHttpClient> requestProvider;
  private final Provider<HttpParamsFactory> requestFactoryProvider;

  public TestYoutubeShareTaskMembersInjector(
      Provider<SimpleHttpClient> requestProvider, Provider<HttpParamsFactory> requestFactoryProvider) {
    // These asserts only run with Java assertions enabled; without them a null provider is stored
    // and fails at the first injection.
    assert requestProvider != null;
    this.requestProvider = requestProvider;
    assert requestFactoryProvider != null;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  public static MembersInjector<TestYoutubeShareTask> create(
      Provider<SimpleHttpClient> requestProvider, Provider<HttpParamsFactory> requestFactoryProvider) {
    return new TestYoutubeShareTaskMembersInjector(requestProvider, requestFactoryProvider);
  }

  @Override
  public void injectMembers(TestYoutubeShareTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.httpClient = requestProvider.get();
    instance.requestFactory = requestFactoryProvider.get();
  }
}
