/*
 * Builds a PrivetixShare by calling its constructor and then running the member injector on that
 * object. Each get therefore returns a new instance whose applicatonContext is already set.
 */
package com.privetix.system.beans.appshare.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PrivetixShare_Factory implements Factory<PrivetixShare> {
  private final MembersInjector<PrivetixShare> privetixShareMembersInjector;

  public PrivetixShare_Factory(MembersInjector<PrivetixShare> privetixShareMembersInjector) {  
    // This check is active only with assertions enabled.
    assert privetixShareMembersInjector != null;
    this.privetixShareMembersInjector = privetixShareMembersInjector;
  }

  @Override
  public PrivetixShare get() {  
    return MembersInjectors.injectMembers(privetixShareMembersInjector, new PrivetixShare());
  }

  public static Factory<PrivetixShare> create(
      MembersInjector<PrivetixShare> privetixShareMembersInjector) {  
    return new PrivetixShare_Factory(privetixShareMembersInjector);
  }
}
