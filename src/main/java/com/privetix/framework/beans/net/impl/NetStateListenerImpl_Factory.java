/*
 * Produces NetStateListenerImpl objects: get creates a new listener with the empty constructor and
 * runs the members injector on it, so the context field is set before the caller receives it.
 * create is a static shorthand for the constructor.
 */
package com.privetix.framework.beans.net.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 *
 * @see NetStateListenerImpl
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NetStateListenerImpl_Factory implements Factory<NetStateListenerImpl> {
  private final MembersInjector<NetStateListenerImpl> netStateListenerImplMembersInjector;

  public NetStateListenerImpl_Factory(
      MembersInjector<NetStateListenerImpl> netStateListenerImplMembersInjector) {
    assert netStateListenerImplMembersInjector != null;
    this.netStateListenerImplMembersInjector = netStateListenerImplMembersInjector;
  }

  @Override
  public NetStateListenerImpl get() {
    // Each call returns a distinct instance with its own receiver field, so receivers registered
    // through one listener are not shared with another.
    return MembersInjectors.injectMembers(
        netStateListenerImplMembersInjector, new NetStateListenerImpl());
  }

  public static Factory<NetStateListenerImpl> create(
      MembersInjector<NetStateListenerImpl> netStateListenerImplMembersInjector) {
    return new NetStateListenerImpl_Factory(netStateListenerImplMembersInjector);
  }
}
