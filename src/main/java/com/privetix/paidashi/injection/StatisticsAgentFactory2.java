package com.privetix.paidashi.injection;

import com.privetix.paidashicore.component.PaidashiComponent;
import com.privetix.system.beans.statistics.StatisticsAgent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies StatisticsAgent from the parent component's getStatisticsAgent() on every get().
 */
class StatisticsAgentFactory2 implements Factory<StatisticsAgent> {
  private final PaidashiComponent component;

  StatisticsAgentFactory2(AppComponent module, AppComponent.Builder builder) {
    this.component = builder.coreComponent;
  }

  @Override
  public StatisticsAgent get() {
    return Preconditions.checkNotNull(
        component.getStatisticsAgent(), "Cannot return null from a non-@Nullable component method");
  }
}
