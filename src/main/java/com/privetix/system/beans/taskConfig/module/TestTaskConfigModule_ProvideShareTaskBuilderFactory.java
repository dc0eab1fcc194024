/*
 * Exposes TestTaskConfigModule's provider method as a Dagger Factory of ITaskConfig. Each get call
 * asks the module for a freshly built, initialised TestTaskConfig and rejects a null result.
 * Caching to one instance depends on the component's singleton scope, not on this factory.
 */
package com.privetix.system.beans.taskConfig.module;

import com.privetix.framework.tools.taskqueue.ITaskConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestTaskConfigModule_ProvideShareTaskBuilderFactory implements
        Factory<ITaskConfig> {
    private final TestTaskConfigModule module;

    public TestTaskConfigModule_ProvideShareTaskBuilderFactory(
            TestTaskConfigModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ITaskConfig get() {
        // No caching happens here; each call makes a new TestTaskConfig.
        ITaskConfig provided = module.provideShareTaskBuilder();
        return Preconditions.checkNotNull(provided,
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ITaskConfig> create(TestTaskConfigModule module) {
        return new TestTaskConfigModule_ProvideShareTaskBuilderFactory(module);
    }
}
