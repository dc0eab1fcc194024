/*
 * Produces GoplayYoutubeShareTask.Builder objects for Dagger, constructing a new Builder on each
 * get() call and passing it through the members injector given at construction, so callers receive
 * Builders whose injected fields are already set.
 */
package com.privetix.system.beans.task.shareTask.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GoplayYoutubeShareTask$Builder_Factory implements Factory<GoplayYoutubeShareTask.Builder> {
  private final MembersInjector<GoplayYoutubeShareTask.Builder> builderMembersInjector;
  
  public GoplayYoutubeShareTask$Builder_Factory(MembersInjector<GoplayYoutubeShareTask.Builder> builderMembersInjector)
  {
    // This check only runs with assertions enabled; without them a null injector is stored
    // silently.
    assert (builderMembersInjector != null);
    this.builderMembersInjector = builderMembersInjector;
  }
  
  @Override
  public GoplayYoutubeShareTask.Builder get()
  {
    return MembersInjectors.injectMembers(this.builderMembersInjector, new GoplayYoutubeShareTask.Builder());
  }
  
  public static Factory<GoplayYoutubeShareTask.Builder> create(MembersInjector<GoplayYoutubeShareTask.Builder> builderMembersInjector)
  {
    return new GoplayYoutubeShareTask$Builder_Factory(builderMembersInjector);
  }
}
