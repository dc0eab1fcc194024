/*
 * Dagger members injector for PhotoPrePublishTask. It holds four providers and, on injectMembers,
 * fills the task's netClient, netImpl, context and system fields from them. The static inject
 * methods each set one field from a provider passed in, for callers that inject a single member.
 */
package com.privetix.paidashicore.publish.application.tasks;

import android.content.Context;

import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.system.beans.sharing.ShareConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoPrePublishTask_MembersInjector implements MembersInjector<PhotoPrePublishTask> {
  private final Provider<SimpleHttpClient> netClientProvider;
  private final Provider<HttpParamsFactory> netImplProvider;
  private final Provider<Context> contextProvider;
  private final Provider<ShareConfig> systemProvider;

  public PhotoPrePublishTask_MembersInjector(Provider<SimpleHttpClient> netClientProvider, Provider<HttpParamsFactory> netImplProvider, Provider<Context> contextProvider, Provider<ShareConfig> systemProvider) {  
    // These null asserts run only when assertions are enabled; otherwise a null provider is stored
    // and throws a NullPointerException at its first get().
    assert netClientProvider != null;
    this.netClientProvider = netClientProvider;
    assert netImplProvider != null;
    this.netImplProvider = netImplProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert systemProvider != null;
    this.systemProvider = systemProvider;
  }

  public static MembersInjector<PhotoPrePublishTask> create(Provider<SimpleHttpClient> netClientProvider, Provider<HttpParamsFactory> netImplProvider, Provider<Context> contextProvider, Provider<ShareConfig> systemProvider) {  
      return new PhotoPrePublishTask_MembersInjector(netClientProvider, netImplProvider, contextProvider, systemProvider);
  }

  @Override
  public void injectMembers(PhotoPrePublishTask instance) {  
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether two tasks share an object depends on each
    // provider's binding.
    instance.netClient = netClientProvider.get();
    instance.netImpl = netImplProvider.get();
    instance.context = contextProvider.get();
    instance.system = systemProvider.get();
  }

  public static void injectNetClient(PhotoPrePublishTask instance, Provider<SimpleHttpClient> netClientProvider) {
    instance.netClient = netClientProvider.get();
  }

  public static void injectNetImpl(PhotoPrePublishTask instance, Provider<HttpParamsFactory> netImplProvider) {
    instance.netImpl = netImplProvider.get();
  }

  public static void injectContext(PhotoPrePublishTask instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectSystem(PhotoPrePublishTask instance, Provider<ShareConfig> systemProvider) {
    instance.system = systemProvider.get();
  }
}
