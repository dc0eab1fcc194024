/*
 * Produces GoplayYoutubeShareTask.Creator instances for Dagger. get builds a new Creator with its
 * no-argument constructor and runs the stored members injector on it before returning it, so every
 * Creator handed out has had injection applied.
 */
package com.privetix.system.beans.task.shareTask.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GoplayYoutubeShareTaskCallbackFactory implements Factory<GoplayYoutubeShareTask.Creator> {
  private final MembersInjector<GoplayYoutubeShareTask.Creator> membersInjector;

  public GoplayYoutubeShareTaskCallbackFactory(MembersInjector<GoplayYoutubeShareTask.Creator> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public GoplayYoutubeShareTask.Creator get() {  
    // A fresh Creator is built on every call; none is shared between callers.
    return newGoplayYoutubeShareTaskCreator();
  }

  public static Factory<GoplayYoutubeShareTask.Creator> create(MembersInjector<GoplayYoutubeShareTask.Creator> membersInjector) {  
    return new GoplayYoutubeShareTaskCallbackFactory(membersInjector);
  }

  /**
   * Creates a new {@code GoplayYoutubeShareTask.Creator} with its members injected.
   */
  public GoplayYoutubeShareTask.Creator newGoplayYoutubeShareTaskCreator() {  
    return MembersInjectors.injectMembers(membersInjector, new GoplayYoutubeShareTask.Creator());
  }
}
