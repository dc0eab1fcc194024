/*
 * Provides the ORMLite DAO for FilterVO, keyed by Integer, by asking the app component held by the
 * activity module. get delegates to provideFilterDao, whose checkNotNull throws instead of passing
 * a null DAO on.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.injection.component.AppComponent;
import com.privetix.paidashicore.story.domain.filter.FilterVO;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This class can be used to create instances of {@link Dao}
 * for injection into other objects.
 */
class FilterDaoFactory implements Factory<Dao<FilterVO, Integer>> {
  final ActivityComponent module;

final ActivityComponent.ActivityModule component;
  private final AppComponent daoProvider;

  FilterDaoFactory(ActivityComponent module, final ActivityComponent.ActivityModule component) {
    this.module = module;
    this.component = component;
    // The app component is read once here, so later changes to the module's field are not seen.
    this.daoProvider = component.injectionComponent;
  }

  @Override
  public Dao<FilterVO, Integer> get() {
    return provideFilterDao();
  }

  public Dao<FilterVO, Integer> provideFilterDao() {
    return Preconditions.<Dao<FilterVO, Integer>>checkNotNull(
    	daoProvider.filterDao(), "Cannot return null from a non-@Nullable component method");
  }
}
