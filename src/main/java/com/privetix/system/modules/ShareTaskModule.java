/*
 * Dagger module that installs TestShareTaskModule and TestTaskQueueModule and binds
 * IShareTaskManager to ShareTaskManager.
 */
package com.privetix.system.modules;

import com.privetix.system.beans.taskqueue.di2.TestTaskQueueModule;
import com.privetix.system.beans.task.shareTask.module.TestShareTaskModule;
import com.privetix.system.managers.IShareTaskManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        includes = {
                TestShareTaskModule.class,
                TestTaskQueueModule.class
        }
)
public class ShareTaskModule {

    // ScopedShareTaskModule makes the same scoped binding with the Goplay modules. A component
    // installs one of the two, and that component must carry the @Singleton scope.
    @Singleton // 单例
    @Provides
    public IShareTaskManager provideShareTask(com.privetix.system.shareLogin.ShareTaskManager shareTaskManager) {
        return shareTaskManager;
    }
}
