/*
 * Assigns the context field of a NetStateListenerImpl from a Context provider; the listener uses
 * that context to register and unregister its broadcast receiver.
 */
package com.privetix.framework.beans.net.impl;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class NetStateListenerImpl_MembersInjector
    implements MembersInjector<NetStateListenerImpl> {
  private final Provider<Context> contextProvider;

  public NetStateListenerImpl_MembersInjector(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<NetStateListenerImpl> create(Provider<Context> contextProvider) {
    return new NetStateListenerImpl_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(NetStateListenerImpl instance) {
    // A null instance is rejected with a message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

  // Static form that injects the context into one instance, with no null check on it.
  public static void injectContext(
      NetStateListenerImpl instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
