package com.privetix.framework.beans.net.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory that builds a new ConnectivityMonitor on every get. The constructor runs first
 * and creates the monitor's receiver, then the members injector fills in the context, so the
 * returned monitor is ready for setNetworkListener. Instances are never cached or shared between
 * calls.
 */
public final class ConnectivityMonitorFactory implements Factory<ConnectivityMonitor> {
  private final MembersInjector<ConnectivityMonitor> connectivityMonitorMembersInjector;

  public ConnectivityMonitorFactory(
      MembersInjector<ConnectivityMonitor> connectivityMonitorMembersInjector) {
    // The assert only checks when assertions are enabled; otherwise a null injector is stored
    // unchecked.
    assert connectivityMonitorMembersInjector != null;
    this.connectivityMonitorMembersInjector = connectivityMonitorMembersInjector;
  }

  @Override
  public ConnectivityMonitor get() {
    return newConnectivityMonitor();
  }

  public static Factory<ConnectivityMonitor> create(
      MembersInjector<ConnectivityMonitor> connectivityMonitorMembersInjector) {
    return new ConnectivityMonitorFactory(connectivityMonitorMembersInjector);
  }

  public ConnectivityMonitor newConnectivityMonitor() {
    // injectMembers fills the fresh instance and returns that same object.
    return MembersInjectors.injectMembers(
        connectivityMonitorMembersInjector, new ConnectivityMonitor());
  }
}
