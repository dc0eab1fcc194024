/*
 * Dagger factory that gets the StatisticsAgent from StatisticsModule. It does not cache; reuse of
 * one agent comes from the @AppScope the component applies to this binding.
 */
package com.privetix.system.beans.statistics.di;

import com.privetix.system.beans.statistics.StatisticsAgent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StatisticsAgentFactory implements Factory<StatisticsAgent> {
    private final StatisticsModule module;

    public StatisticsAgentFactory(StatisticsModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public StatisticsAgent get() {
        return provideStatisticsAgent();
    }

    public StatisticsAgent provideStatisticsAgent() {
        // This throws a NullPointerException with the given message if the module returns null,
        // instead of injecting null.
        return Preconditions.checkNotNull(module.provideStatisticsAgent(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StatisticsAgent> create(StatisticsModule module) {
        return new StatisticsAgentFactory(module);
    }
}
