/*
 * Dagger module that supplies ITaskConfig as a TestTaskConfig with init already run, as a
 * component singleton.
 */
package com.privetix.system.beans.taskConfig.module;

import com.privetix.framework.tools.taskqueue.ITaskConfig;
import com.privetix.system.beans.taskConfig.impl.TestTaskConfig;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class TestTaskConfigModule {

	@Provides @Singleton
	public ITaskConfig provideShareTaskBuilder(){
		TestTaskConfig taskConfig = new TestTaskConfig();
		taskConfig.init();
		return taskConfig;
	}
}
