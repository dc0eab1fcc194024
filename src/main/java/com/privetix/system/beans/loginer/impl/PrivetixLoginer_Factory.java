package com.privetix.system.beans.loginer.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PrivetixLoginer_Factory implements Factory<PrivetixLoginer> {
  private final MembersInjector<PrivetixLoginer> privetixLoginerMembersInjector;

  public PrivetixLoginer_Factory(
      MembersInjector<PrivetixLoginer> privetixLoginerMembersInjector) {
    assert privetixLoginerMembersInjector != null;
    this.privetixLoginerMembersInjector = privetixLoginerMembersInjector;
  }

  @Override
  public PrivetixLoginer get() {
    return MembersInjectors.injectMembers(
        privetixLoginerMembersInjector, new PrivetixLoginer());
  }

  public static Factory<PrivetixLoginer> create(
      MembersInjector<PrivetixLoginer> privetixLoginerMembersInjector) {
    return new PrivetixLoginer_Factory(privetixLoginerMembersInjector);
  }
}
