/*
 * Dagger members injector for VideoPrePublishTask. injectMembers fills netClient, netImpl and
 * context from three providers, and the static inject methods each set one of those fields from a
 * provider passed in. Unlike the photo task's injector, it has no system field.
 */
package com.privetix.paidashicore.publish.application.tasks;

import android.content.Context;

import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPrePublishTask_MembersInjector implements MembersInjector<VideoPrePublishTask> {
  private final Provider<SimpleHttpClient> netClientProvider;
  private final Provider<HttpParamsFactory> netImplProvider;
  private final Provider<Context> contextProvider;

  public VideoPrePublishTask_MembersInjector(Provider<SimpleHttpClient> netClientProvider, Provider<HttpParamsFactory> netImplProvider, Provider<Context> contextProvider) {  
    // These asserts check the providers only when assertions are enabled at run time; otherwise a
    // null provider is stored and throws at its first get().
    assert netClientProvider != null;
    this.netClientProvider = netClientProvider;
    assert netImplProvider != null;
    this.netImplProvider = netImplProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<VideoPrePublishTask> create(Provider<SimpleHttpClient> netClientProvider, Provider<HttpParamsFactory> netImplProvider, Provider<Context> contextProvider) {  
      return new VideoPrePublishTask_MembersInjector(netClientProvider, netImplProvider, contextProvider);
  }

  @Override
  public void injectMembers(VideoPrePublishTask instance) {  
    // A null instance throws before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() anew, so the provider's binding decides whether objects are
    // shared between tasks.
    instance.netClient = netClientProvider.get();
    instance.netImpl = netImplProvider.get();
    instance.context = contextProvider.get();
  }

  public static void injectNetClient(VideoPrePublishTask instance, Provider<SimpleHttpClient> netClientProvider) {
    instance.netClient = netClientProvider.get();
  }

  public static void injectNetImpl(VideoPrePublishTask instance, Provider<HttpParamsFactory> netImplProvider) {
    instance.netImpl = netImplProvider.get();
  }

  public static void injectContext(VideoPrePublishTask instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
