/*
 * Connects TaskConfigModule's provider method to Dagger's Factory interface. Each get call runs
 * the module method, which builds and initialises a new SuperTaskConfig. Any single shared
 * instance comes from the component's singleton scoping, not from this class. create is the static
 * entry point that wraps a module instance.
 */
package com.privetix.system.beans.taskConfig.module;

import com.privetix.framework.tools.taskqueue.ITaskConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskConfigModule_ProvideShareTaskBuilderFactory implements
        Factory<ITaskConfig> {
    private final TaskConfigModule module;

    public TaskConfigModule_ProvideShareTaskBuilderFactory(
            TaskConfigModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ITaskConfig get() {
        ITaskConfig provided = module.provideShareTaskBuilder();
        // The provider method is not marked @Nullable, so a null result fails here with this
        // message instead of being injected.
        return Preconditions.checkNotNull(provided,
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ITaskConfig> create(TaskConfigModule module) {
        return new TaskConfigModule_ProvideShareTaskBuilderFactory(module);
    }
}
