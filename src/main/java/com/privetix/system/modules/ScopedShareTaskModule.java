/*
 * Dagger module that installs GoplayShareTaskModule and GoplayTaskQueueModule and exposes
 * ShareTaskManager as IShareTaskManager.
 */
package com.privetix.system.modules;

import com.privetix.system.beans.taskqueue.di2.GoplayTaskQueueModule;
import com.privetix.system.beans.task.shareTask.module.GoplayShareTaskModule;
import com.privetix.system.managers.IShareTaskManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        includes = {
                GoplayShareTaskModule.class,
                GoplayTaskQueueModule.class
        }
)
public class ScopedShareTaskModule {

    // As a scoped binding it needs a @Singleton component. ShareTaskModule also binds
    // IShareTaskManager, so install only one of the two.
    @Singleton // 单例
    @Provides
    public IShareTaskManager provideScopedShareTask(com.privetix.system.shareLogin.ShareTaskManager shareTaskManager) {
        return shareTaskManager;
    }
}
