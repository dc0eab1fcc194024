/*
 * Dagger members injector for TestTwitterShareTask.Builder that fills the builder's taskConfig
 * field from an ITaskConfig provider; it fits the MembersInjector slot the builder factory takes.
 */
package com.privetix.system.beans.task.shareTask.impl;

import com.privetix.framework.tools.taskqueue.ITaskConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestTwitterShareTask$Builder_MembersInjector implements
		MembersInjector<TestTwitterShareTask.Builder> {
	private final Provider<ITaskConfig> taskConfigProvider;

	public TestTwitterShareTask$Builder_MembersInjector(
			Provider<ITaskConfig> taskConfigProvider) {
		assert taskConfigProvider != null;
		this.taskConfigProvider = taskConfigProvider;
	}

	public static MembersInjector<TestTwitterShareTask.Builder> create(
			Provider<ITaskConfig> taskConfigProvider) {
		return new TestTwitterShareTask$Builder_MembersInjector(
				taskConfigProvider);
	}

	@Override
	public void injectMembers(final TestTwitterShareTask.Builder instance) {
		// A null instance is rejected with NullPointerException before the provider is asked for
		// anything.
		if (instance == null) {
			throw new NullPointerException(
					"Cannot inject members into a null reference");
		}
		// The provider is queried on each injection, so whether builders share one ITaskConfig
		// depends on that provider's scope.
		instance.taskConfig = taskConfigProvider.get();
	}
}
