/*
 * Dagger module that supplies the ITaskConfig binding as a SuperTaskConfig whose init has already
 * run. The binding is a singleton within its component.
 */
package com.privetix.system.beans.taskConfig.module;

import com.privetix.framework.tools.taskqueue.ITaskConfig;
import com.privetix.system.beans.taskConfig.impl.SuperTaskConfig;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class TaskConfigModule {

	@Provides @Singleton
	public ITaskConfig provideShareTaskBuilder(){
		SuperTaskConfig taskConfig = new SuperTaskConfig();
		taskConfig.init();
		return taskConfig;
	}
}
