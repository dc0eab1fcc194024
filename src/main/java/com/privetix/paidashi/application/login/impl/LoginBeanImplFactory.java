/*
 * A Dagger Factory that builds LoginBeanImpl with its no-argument constructor and then fills its
 * @Inject fields through the given MembersInjector. Each get() call returns a new, fully injected
 * instance.
 */
package com.privetix.paidashi.application.login.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoginBeanImplFactory implements Factory<LoginBeanImpl> {
  private final MembersInjector<LoginBeanImpl> membersInjector;

  public LoginBeanImplFactory(MembersInjector<LoginBeanImpl> membersInjector) {  
    // This check runs only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public LoginBeanImpl get() {  
    return MembersInjectors.injectMembers(membersInjector, new LoginBeanImpl());
  }

  public static Factory<LoginBeanImpl> create(
      MembersInjector<LoginBeanImpl> membersInjector) {
    return new LoginBeanImplFactory(membersInjector);
  }
}
