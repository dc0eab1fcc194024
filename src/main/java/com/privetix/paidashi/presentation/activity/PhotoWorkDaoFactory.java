/*
 * Lets activity-scope code receive the PhotoWork DAO, with Integer ids, which is owned by the
 * app-level component; this factory only forwards the request and null-checks the answer.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.injection.component.AppComponent;
import com.privetix.paidashicore.domain.table.PhotoWork;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class PhotoWorkDaoFactory implements Factory<Dao<PhotoWork, Integer>> {
  final ActivityComponent                activityComponent;
  final ActivityComponent.ActivityModule activityModule;
  private final AppComponent             appComponent;

  PhotoWorkDaoFactory(ActivityComponent activityComponent, ActivityComponent.ActivityModule activityModule) {
    this.activityComponent = activityComponent;
    this.activityModule = activityModule;
    this.appComponent = this.activityModule.component;
  }

  @Override
  public Dao<PhotoWork, Integer> get() {
    return providePhotoWorkDao();
  }

  public Dao<PhotoWork, Integer> providePhotoWorkDao() {
    // Nothing is stored between calls, so each get() returns exactly what photoWorkDao() returns
    // at that moment, or throws NullPointerException when that is null.
    return Preconditions
        .checkNotNull(this.appComponent.photoWorkDao(), "Cannot return null from a non-@Nullable component method");
  }
}
