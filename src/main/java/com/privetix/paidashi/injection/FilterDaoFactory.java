/*
 * Exposes the ORMLite Dao for FilterVO rows, keyed by Integer ids, by delegating each get() to
 * AppComponent2.filterDao().
 */
package com.privetix.paidashi.injection;

import com.privetix.paidashicore.story.domain.filter.FilterVO;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class FilterDaoFactory implements Factory<Dao<FilterVO, Integer>> {
  final DaggerAppComponent2.Builder module;

  private final AppComponent2 component;

  final DaggerAppComponent2 holder;

  FilterDaoFactory(DaggerAppComponent2 holder, DaggerAppComponent2.Builder module) {
    this.holder = holder;
    this.module = module;
    this.component=module.appComponent;
  }

  @Override
  public Dao<FilterVO, Integer> get() {
    return provideFilterDao();
  }

  public Dao<FilterVO, Integer> provideFilterDao() {
   // No Dao is created or cached here; the component owns it, and a null result throws
   // NullPointerException with this message.
   return Preconditions.checkNotNull(component.filterDao(), "Cannot return null from a non-@Nullable component method");
  }
}
