/*
 * Lets Dagger obtain a VideoPrePublishTask as a plain Task. Each get() takes the task from
 * videoPrePublishProvider and passes it through PaidashiCoreModule.provideVideoPrePublishTask,
 * which returns it unchanged.
 */
package com.privetix.paidashicore.controller.module;

import com.privetix.framework.tools.taskqueue.Task;
import com.privetix.paidashicore.publish.application.tasks.VideoPrePublishTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds the "prePublish" Task to whatever VideoPrePublishTask its provider returns.
 */
public final class PaidashiCoreModule_ProvideVideoPrePublishTaskFactory implements Factory<Task> {
  private final PaidashiCoreModule module;
  private final Provider<VideoPrePublishTask> videoPrePublishProvider;

  public PaidashiCoreModule_ProvideVideoPrePublishTaskFactory(PaidashiCoreModule module,
      Provider<VideoPrePublishTask> videoPrePublishProvider) {
    // These asserts act only when assertions are enabled; otherwise a null module or provider
    // would fail on the first get().
    assert module != null;
    this.module = module;
    assert videoPrePublishProvider != null;
    this.videoPrePublishProvider = videoPrePublishProvider;
  }

  @Override 
  public Task get() {
    // The provider is asked on every call, so each get() returns whatever instance that provider
    // gives at that moment. A null value throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideVideoPrePublishTask(videoPrePublishProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Task> create(PaidashiCoreModule module,
      Provider<VideoPrePublishTask> videoPrePublishProvider) {
    return new PaidashiCoreModule_ProvideVideoPrePublishTaskFactory(module, videoPrePublishProvider);
  }
}
