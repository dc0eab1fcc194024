/*
 * Builds a TwitterLogin with its no-argument constructor, then applies the member injector so that
 * its injected fields are set before get returns. Each call gives a new instance.
 */
package com.privetix.system.beans.login;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TwitterLoginFactory implements Factory<TwitterLogin>  {
  private final MembersInjector<TwitterLogin> injector;

  public TwitterLoginFactory(MembersInjector<TwitterLogin> injector) {  
    assert injector != null;
    this.injector = injector;
  }

  @Override
  public TwitterLogin get() {  
    return MembersInjectors.injectMembers(injector, new TwitterLogin());
  }

  public static Factory<TwitterLogin> create(MembersInjector<TwitterLogin> injector) {  
    return new TwitterLoginFactory(injector);
  }
}
