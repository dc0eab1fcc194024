package com.privetix.system.beans.taskqueue.di;

import com.privetix.system.beans.taskqueue.di2.GoplayTaskQueueModule;

import dagger.Module;

/**
 * Holds no bindings of its own; everything it contributes comes from GoplayTaskQueueModule.
 */
@Module(includes = { GoplayTaskQueueModule.class })
public class TaskQueueModule {
}
