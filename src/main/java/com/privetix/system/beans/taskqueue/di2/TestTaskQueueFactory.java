/*
 * Dagger factory that supplies the TaskRegistry from TestTaskQueueModule. It stores no instance;
 * sharing one registry relies on the component applying the @Singleton scope.
 */
package com.privetix.system.beans.taskqueue.di2;

import com.privetix.framework.tools.taskqueue.TaskRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestTaskQueueFactory implements Factory<TaskRegistry> {
    private final TestTaskQueueModule module;

    public TestTaskQueueFactory(TestTaskQueueModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public TaskRegistry get() {
        return provideTaskQueue();
    }

    public TaskRegistry provideTaskQueue() {
        // This turns a null return from the module into a NullPointerException with this message,
        // so null is never injected.
        return Preconditions.checkNotNull(module.provideTaskQueue(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TaskRegistry> create(TestTaskQueueModule module) {
        return new TestTaskQueueFactory(module);
    }
}
