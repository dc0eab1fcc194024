package com.privetix.system.beans.loginer.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PrivetixLoginerByQQ_Factory implements Factory<PrivetixLoginerByQQ> {
  private final MembersInjector<PrivetixLoginerByQQ> privetixLoginerByQQMembersInjector;

  public PrivetixLoginerByQQ_Factory(
      MembersInjector<PrivetixLoginerByQQ> privetixLoginerByQQMembersInjector) {
    assert privetixLoginerByQQMembersInjector != null;
    this.privetixLoginerByQQMembersInjector = privetixLoginerByQQMembersInjector;
  }

  @Override
  public PrivetixLoginerByQQ get() {
    return MembersInjectors.injectMembers(
        privetixLoginerByQQMembersInjector, new PrivetixLoginerByQQ());
  }

  public static Factory<PrivetixLoginerByQQ> create(
      MembersInjector<PrivetixLoginerByQQ> privetixLoginerByQQMembersInjector) {
    return new PrivetixLoginerByQQ_Factory(privetixLoginerByQQMembersInjector);
  }
}
