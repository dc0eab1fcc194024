/*
 * Supplies GoplayFacebookShareTask.Creator objects: each get builds a fresh Creator and runs the
 * injector on it before returning, so callers never share one.
 */
package com.privetix.system.beans.task.shareTask.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GoplayFacebookCreatorFactory implements Factory<GoplayFacebookShareTask.Creator> {
  private final MembersInjector<GoplayFacebookShareTask.Creator> injector;

  public GoplayFacebookCreatorFactory(MembersInjector<GoplayFacebookShareTask.Creator> injector) {
    assert injector != null;
    this.injector = injector;
  }

  @Override
  public GoplayFacebookShareTask.Creator get() {
    return createInstance();
  }

  public GoplayFacebookShareTask.Creator createInstance() {
    // Dagger's MembersInjectors.injectMembers runs the injector on the instance and returns that
    // same instance.
    return MembersInjectors.injectMembers(injector, new GoplayFacebookShareTask.Creator());
  }

  public static Factory<GoplayFacebookShareTask.Creator> create(
      MembersInjector<GoplayFacebookShareTask.Creator> injector) {
    return new GoplayFacebookCreatorFactory(injector);
  }
}
