/*
 * Dagger factory for TestTwitterShareTask.Builder: each get call builds a fresh Builder with its
 * no-argument constructor and runs it through the supplied members injector, so the caller
 * receives a builder whose injected fields are already set.
 */
package com.privetix.system.beans.task.shareTask.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TestTwitterShareTask$Builder_Factory implements
		Factory<TestTwitterShareTask.Builder> {
	private final MembersInjector<TestTwitterShareTask.Builder> builderMembersInjector;

	public TestTwitterShareTask$Builder_Factory(
			MembersInjector<TestTwitterShareTask.Builder> builderMembersInjector) {
		assert builderMembersInjector != null;
		this.builderMembersInjector = builderMembersInjector;
	}

	@Override
	public TestTwitterShareTask.Builder get() {
		// A new Builder is made on every call, so this factory never hands out the same instance
		// twice.
		return MembersInjectors.injectMembers(builderMembersInjector,
				new TestTwitterShareTask.Builder());
	}

	public static Factory<TestTwitterShareTask.Builder> create(
			MembersInjector<TestTwitterShareTask.Builder> builderMembersInjector) {
		return new TestTwitterShareTask$Builder_Factory(
				builderMembersInjector);
	}
}
