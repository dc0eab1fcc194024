/*
 * Creates SocialBinder instances: each get() makes a new object with the empty constructor and
 * fills its fields through the held members injector, so callers never share an instance.
 */
package com.privetix.system.shareLogin;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SocialBinderFactory implements Factory<SocialBinder> {
  private final MembersInjector<SocialBinder> membersInjector;

  public SocialBinderFactory(MembersInjector<SocialBinder> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SocialBinder get() {  
    return MembersInjectors.injectMembers(membersInjector, new SocialBinder());
  }

  public static Factory<SocialBinder> create(MembersInjector<SocialBinder> membersInjector) {    
    return new SocialBinderFactory(membersInjector);
  }
}
