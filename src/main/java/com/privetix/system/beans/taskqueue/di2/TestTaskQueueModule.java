/*
 * Dagger module that binds TaskRegistry to a TestShareTaskQueue. It binds the same type as
 * GoplayTaskQueueModule, so only one of the two can be installed in one component.
 */
package com.privetix.system.beans.taskqueue.di2;

import com.privetix.framework.tools.taskqueue.TaskRegistry;
import com.privetix.system.beans.taskqueue.share.TestShareTaskQueue;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class TestTaskQueueModule {
    @Provides
    @Singleton
    public TaskRegistry provideTaskQueue(){
        TestShareTaskQueue testShareTaskQueue=new TestShareTaskQueue();
        // Registration happens here, before the registry is handed out, so consumers never see it
        // without the four ids registered.
        testShareTaskQueue.registerTasks();
        return testShareTaskQueue;
    }
}
