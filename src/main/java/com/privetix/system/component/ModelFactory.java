/*
 * Lets a ParentComponent graph obtain the StatisticsAgent held by its SystemComponent. When that
 * SystemComponent is a DaggerAppComponent, each get() returns the one agent cached by its
 * ScopedProvider; a null agent throws NullPointerException.
 */
package com.privetix.system.component;

import com.privetix.system.beans.statistics.StatisticsAgent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Forwards the StatisticsAgent returned by component.getStatisticsAgent(), using the component captured from
 * the builder.
 */
class ModelFactory implements Factory<StatisticsAgent> {
  final ParentComponent module;

  final ParentComponent.Builder builder;

  private final SystemComponent component;

  /**
   * A null systemComponent here fails only later, in get().
   */
  ModelFactory(ParentComponent module, ParentComponent.Builder builder) {  this.module = module;this.builder = builder;this.component = builder.systemComponent;  }

  @Override
  public StatisticsAgent get() {

    return provideStatisticsAgent();
  }

  public StatisticsAgent provideStatisticsAgent() {
    return Preconditions.checkNotNull(
        component.getStatisticsAgent(), "Cannot return null from a non-@Nullable component method");
  }
}
