/*
 * Provides the TransferVO ORMLite DAO, keyed by Integer, to activity-scope injection by forwarding
 * each get() to the app component that the activity module held when this factory was built.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.injection.component.AppComponent;
import com.privetix.paidashicore.story.domain.transfer.TransferVO;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class TransferDaoFactory implements Factory<Dao<TransferVO, Integer>> {
  final ActivityComponent                activityComponent;
  final ActivityComponent.ActivityModule activityModule;
  private final AppComponent             appComponent;

  TransferDaoFactory(ActivityComponent activityComponent, ActivityComponent.ActivityModule activityModule) {
    this.activityComponent = activityComponent;
    this.activityModule = activityModule;
    this.appComponent = this.activityModule.component;
  }

  @Override
  public Dao<TransferVO, Integer> get() {
    return provideTransferDao();
  }

  public Dao<TransferVO, Integer> provideTransferDao() {
    // The check returns the DAO as is when present; a null from transferDao() becomes a
    // NullPointerException here.
    return Preconditions
        .checkNotNull(this.appComponent.transferDao(), "Cannot return null from a non-@Nullable component method");
  }
}
