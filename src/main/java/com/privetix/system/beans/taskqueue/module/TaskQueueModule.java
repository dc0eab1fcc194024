/*
 * Dagger module with no bindings of its own; it only includes TaskConfigModule.
 */
package com.privetix.system.beans.taskqueue.module;

import com.privetix.system.beans.taskConfig.module.TaskConfigModule;

import dagger.Module;

@Module(includes = {TaskConfigModule.class})
public class TaskQueueModule {
}
