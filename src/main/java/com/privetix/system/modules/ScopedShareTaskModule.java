package com.privetix.system.modules;

import com.privetix.system.beans.queue.di.DefaultTaskQueueModule;
import com.privetix.system.beans.task.shareTask.di.DefaultShareTaskModule;
import com.privetix.system.manager.ShareTaskManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        includes = {
                DefaultShareTaskModule.class,
                DefaultTaskQueueModule.class
        }
)
public class ScopedShareTaskModule {

    // One instance per component, and the installing component must carry @Singleton.
    // ShareTaskModule binds the same type, so never install both.
    @Singleton // 单例
    @Provides
    public ShareTaskManager provideScopedShareTask(com.privetix.system.manager.impl.ShareTaskManagerImpl shareTaskManager) {
        return shareTaskManager;
    }
}
