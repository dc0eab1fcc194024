/*
 * Supplies TestYoutubeShareTask.Creator objects, building a new one on every get and running the
 * injector on it, so no Creator is shared.
 */
package com.privetix.system.beans.task.shareTask.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TestYoutubeCreatorFactory implements Factory<TestYoutubeShareTask.Creator> {
  private final MembersInjector<TestYoutubeShareTask.Creator> injector;

  public TestYoutubeCreatorFactory(MembersInjector<TestYoutubeShareTask.Creator> injector) {
    assert injector != null;
    this.injector = injector;
  }

  @Override
  public TestYoutubeShareTask.Creator get() {
    return createInstance();
  }

  public TestYoutubeShareTask.Creator createInstance() {
    // injectMembers from Dagger's MembersInjectors injects the new Creator and returns that same
    // object.
    return MembersInjectors.injectMembers(injector, new TestYoutubeShareTask.Creator());
  }

  public static Factory<TestYoutubeShareTask.Creator> create(
      MembersInjector<TestYoutubeShareTask.Creator> injector) {
    return new TestYoutubeCreatorFactory(injector);
  }
}
