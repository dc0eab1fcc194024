package com.privetix.paidashi.injection;

import com.privetix.system.beans.statistics.StatisticsAgent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies StatisticsAgent from the parent component's getStatisticsAgent() on every get().
 */
class StatisticsAgentFactory implements Factory<StatisticsAgent> {
  private final AppComponent2 component;

  StatisticsAgentFactory(DaggerAppComponent module, DaggerAppComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public StatisticsAgent get() {
    return Preconditions.checkNotNull(
        component.getStatisticsAgent(), "Cannot return null from a non-@Nullable component method");
  }
}
