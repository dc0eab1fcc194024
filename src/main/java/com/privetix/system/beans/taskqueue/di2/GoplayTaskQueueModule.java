/*
 * Dagger module that binds TaskRegistry to a GoplayShareTaskQueue. Since TestTaskQueueModule binds
 * the same type, a component can install only one of the two.
 */
package com.privetix.system.beans.taskqueue.di2;

import com.privetix.framework.tools.taskqueue.TaskRegistry;
import com.privetix.system.beans.taskqueue.share.GoplayShareTaskQueue;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class GoplayTaskQueueModule {
    @Provides
    @Singleton
    public TaskRegistry provideTaskQueue(){
        GoplayShareTaskQueue testShareTaskQueue=new GoplayShareTaskQueue();
        // Runs before the registry is returned, so injected code always receives it with all four
        // ids already registered.
        testShareTaskQueue.registerTasks();
        return testShareTaskQueue;
    }
}
