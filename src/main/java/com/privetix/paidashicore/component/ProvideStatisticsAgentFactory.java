/*
 * Supplies the statisticsAgent binding by forwarding getStatisticsAgent() from the builder's
 * SystemComponent on each get(), without caching the result.
 */
package com.privetix.paidashicore.component;

import com.privetix.system.beans.statistics.StatisticsAgent;
import com.privetix.system.component.SystemComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// 从系统组件获取统计对象
class ProvideStatisticsAgentFactory implements Factory<StatisticsAgent> {
    final AppComponentImpl component;
    final AppComponentImpl.AppComponentBuilder builder;
    private final SystemComponent systemComponent;

    ProvideStatisticsAgentFactory(final AppComponentImpl component, final AppComponentImpl.AppComponentBuilder builder) {
        this.component = component;
        this.builder = builder;
        this.systemComponent = this.builder.systemComponent;
    }

    @Override
    public StatisticsAgent get() {
        return this.provideStatisticsAgent();
    }

    public StatisticsAgent provideStatisticsAgent() {
        // A null from the SystemComponent becomes a NullPointerException carrying this message
        // instead of being returned.
        return Preconditions.checkNotNull(this.systemComponent.getStatisticsAgent(), "Cannot return null from a non-@Nullable component method");
    }
}
