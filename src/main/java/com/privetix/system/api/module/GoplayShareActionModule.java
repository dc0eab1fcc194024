/*
 * Binds IShare to GoplayShareAction and installs the Goplay share-task builder and task-config
 * modules; the Singleton scope makes a scoped component hand out one shared IShare.
 */
package com.privetix.system.api.module;

import com.privetix.system.api.IShare;
import com.privetix.system.api.impl.GoplayShareAction;
import com.privetix.system.beans.task.shareTask.module.GoplayShareTaskBuilderModule;
import com.privetix.system.beans.taskConfig.module.TaskConfigModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(includes = { GoplayShareTaskBuilderModule.class, TaskConfigModule.class })
public class GoplayShareActionModule {

	@Singleton
	@Provides
	public IShare provideGoplayAccount(GoplayShareAction loginAction) {
		return loginAction;
	}

}
