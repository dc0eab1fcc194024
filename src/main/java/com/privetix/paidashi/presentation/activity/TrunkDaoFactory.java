/*
 * Exposes the app component's TrunkVO DAO, with Integer ids, to activity-scope injection; get()
 * forwards to provideTrunkDao, and no instance is cached between calls.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.injection.component.AppComponent;
import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class TrunkDaoFactory implements Factory<Dao<TrunkVO, Integer>> {
  final ActivityComponent                activityComponent;
  final ActivityComponent.ActivityModule activityModule;
  private final AppComponent             appComponent;

  TrunkDaoFactory(ActivityComponent activityComponent, ActivityComponent.ActivityModule activityModule) {
    this.activityComponent = activityComponent;
    this.activityModule = activityModule;
    this.appComponent = this.activityModule.component;
  }

  @Override
  public Dao<TrunkVO, Integer> get() {
    return provideTrunkDao();
  }

  public Dao<TrunkVO, Integer> provideTrunkDao() {
    // Null from the component throws NullPointerException with this message, so callers of get()
    // never receive a null DAO.
    return Preconditions
        .checkNotNull(this.appComponent.trunkDao(), "Cannot return null from a non-@Nullable component method");
  }
}
