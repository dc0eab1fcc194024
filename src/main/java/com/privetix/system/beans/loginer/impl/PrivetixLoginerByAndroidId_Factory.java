package com.privetix.system.beans.loginer.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PrivetixLoginerByAndroidId_Factory implements Factory<PrivetixLoginerByAndroidId> {
  private final MembersInjector<PrivetixLoginerByAndroidId> privetixLoginerByAndroidIdMembersInjector;

  public PrivetixLoginerByAndroidId_Factory(
      MembersInjector<PrivetixLoginerByAndroidId> privetixLoginerByAndroidIdMembersInjector) {
    assert privetixLoginerByAndroidIdMembersInjector != null;
    this.privetixLoginerByAndroidIdMembersInjector = privetixLoginerByAndroidIdMembersInjector;
  }

  @Override
  public PrivetixLoginerByAndroidId get() {
    return MembersInjectors.injectMembers(
        privetixLoginerByAndroidIdMembersInjector, new PrivetixLoginerByAndroidId());
  }

  public static Factory<PrivetixLoginerByAndroidId> create(
      MembersInjector<PrivetixLoginerByAndroidId> privetixLoginerByAndroidIdMembersInjector) {
    return new PrivetixLoginerByAndroidId_Factory(privetixLoginerByAndroidIdMembersInjector);
  }
}
