package com.privetix.system.beans.taskqueue.di;

import com.privetix.system.beans.taskregistry.di.GameTaskQueueModule;

import dagger.Module;

/**
 * Holds no bindings of its own; everything it contributes comes from GameTaskQueueModule.
 */
@Module(includes = { GameTaskQueueModule.class })
public class TaskQueueModule {
}
