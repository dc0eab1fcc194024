/*
 * Sets the taskConfig field of an AbsShareTaskBuilder from a provider, fetching a fresh value on
 * every injection so each builder gets whatever the provider returns at that time.
 */
package com.privetix.system.beans.task.shareTask.impl;

import com.privetix.framework.tools.taskqueue.ITaskConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbsShareTaskBuilder_MembersInjector
        implements MembersInjector<AbsShareTaskBuilder> {
    private final Provider<ITaskConfig> taskConfigProvider;

    public AbsShareTaskBuilder_MembersInjector(Provider<ITaskConfig> taskConfigProvider) {
        assert taskConfigProvider != null;
        this.taskConfigProvider = taskConfigProvider;
    }

    public static MembersInjector<AbsShareTaskBuilder> create(
            Provider<ITaskConfig> taskConfigProvider) {
        return new AbsShareTaskBuilder_MembersInjector(taskConfigProvider);
    }

    @Override
    public void injectMembers(AbsShareTaskBuilder instance) {
        // Checks for null before touching the field so the failure names the cause; the static
        // injectTaskConfig below has no such check and fails on the field access instead.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.taskConfig = taskConfigProvider.get();
    }

    public static void injectTaskConfig(
            AbsShareTaskBuilder instance, Provider<ITaskConfig> taskConfigProvider) {
        instance.taskConfig = taskConfigProvider.get();
    }
}
