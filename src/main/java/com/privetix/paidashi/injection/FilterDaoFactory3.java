package com.privetix.paidashi.injection;

import com.j256.ormlite.dao.Dao;
import com.privetix.paidashicore.component.PaidashiComponent;
import com.privetix.paidashicore.story.domain.filter.FilterVO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Dao<FilterVO, Integer> from the parent component's filterDao() on every get().
 */
class FilterDaoFactory3 implements Factory<Dao<FilterVO, Integer>> {
  private final PaidashiComponent component;

  FilterDaoFactory3(AppComponent module, AppComponent.Builder builder) {
    this.component = builder.coreComponent;
  }

  @Override
  public Dao<FilterVO, Integer> get() {
    return Preconditions.checkNotNull(
        component.filterDao(), "Cannot return null from a non-@Nullable component method");
  }
}
