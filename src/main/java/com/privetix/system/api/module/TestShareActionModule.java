/*
 * Binds IShare to GoplayShareAction as a Singleton, like GoplayShareActionModule, but installs the
 * test share-task builder and test task-config modules instead of the Goplay ones.
 */
package com.privetix.system.api.module;

import com.privetix.system.api.IShare;
import com.privetix.system.api.impl.GoplayShareAction;
import com.privetix.system.beans.task.shareTask.module.TestShareTaskBuilderModule;
import com.privetix.system.beans.taskConfig.module.TestTaskConfigModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(includes = { TestShareTaskBuilderModule.class, TestTaskConfigModule.class })
public class TestShareActionModule {

	@Singleton
	@Provides
	public IShare provideGoplayAccount(GoplayShareAction loginAction) {
		return loginAction;
	}

}
