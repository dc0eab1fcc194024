package com.privetix.framework.beans.net.impl;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies the application Context that ConnectivityMonitor needs to register and unregister its
 * connectivity receiver. The factory runs injectMembers on each new monitor, and the provider is
 * asked again on each injection.
 */
public final class ConnectivityMonitorMembersInjector
    implements MembersInjector<ConnectivityMonitor> {
  private final Provider<Context> contextProvider;

  public ConnectivityMonitorMembersInjector(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ConnectivityMonitor> create(Provider<Context> contextProvider) {
    return new ConnectivityMonitorMembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(ConnectivityMonitor instance) {
    // Failing here with a described message is clearer than a bare NullPointerException on the
    // field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Must happen before setNetworkListener or unregister, which both call methods on context.
    instance.context = contextProvider.get();
  }

  /**
   * Single-field static form; unlike injectMembers it does no null check on the instance.
   */
  public static void injectContext(
      ConnectivityMonitor instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
