/*
 * Dagger factory that builds a new VideoPrePublishTask on every get() and runs the members
 * injector on it before returning it.
 */
package com.privetix.paidashicore.publish.application.tasks;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VideoPrePublishTask_Factory implements Factory<VideoPrePublishTask> {
  private final MembersInjector<VideoPrePublishTask> membersInjector;

  public VideoPrePublishTask_Factory(MembersInjector<VideoPrePublishTask> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public VideoPrePublishTask get() {  
    return createInstance();
  }

  public VideoPrePublishTask createInstance() {
    // The task is constructed first so the injected fields are set on the returned object; each
    // caller gets its own instance.
    return MembersInjectors.injectMembers(membersInjector, new VideoPrePublishTask());
  }

  public static Factory<VideoPrePublishTask> create(MembersInjector<VideoPrePublishTask> membersInjector) {  
      return new VideoPrePublishTask_Factory(membersInjector);
  }
}
