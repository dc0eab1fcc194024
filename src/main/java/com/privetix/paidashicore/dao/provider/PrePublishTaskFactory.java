/*
 * Exposes the pre-publish step as a plain Task. Each call takes a VideoPrePublishTask from its
 * provider and passes it through AppModule.providePrePublishTask, which returns it unchanged.
 */
package com.privetix.paidashicore.dao.provider;

import com.privetix.framework.tools.taskqueue.Task;
import com.privetix.paidashicore.publish.application.tasks.VideoPrePublishTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrePublishTaskFactory implements Factory<Task> {
  private final AppModule module;

  private final Provider<VideoPrePublishTask> provider;

  public PrePublishTaskFactory(
      AppModule module,
      Provider<VideoPrePublishTask> provider) {  
    // The asserts run only with assertions enabled. Otherwise a null module or provider is kept
    // and fails inside get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Because the module method does nothing to the task, whether instances are shared depends only
   * on how the VideoPrePublishTask provider behaves. A null task is rejected with the message
   * below.
   */
  @Override
  public Task get() {  
    return Preconditions.checkNotNull(
        module.providePrePublishTask(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Task> create(
      AppModule module,
      Provider<VideoPrePublishTask> provider) {   
     return new PrePublishTaskFactory(module, provider);
  }
}
