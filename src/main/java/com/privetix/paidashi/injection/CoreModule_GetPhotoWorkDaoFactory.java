package com.privetix.paidashi.injection;

import com.j256.ormlite.dao.Dao;
import com.privetix.paidashicore.domain.table.PhotoWork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Dao<PhotoWork, Integer> from the parent component's photoWorkDao() on every get().
 */
class CoreModule_GetPhotoWorkDaoFactory implements Factory<Dao<PhotoWork, Integer>> {
  private final AppComponent2 component;

  CoreModule_GetPhotoWorkDaoFactory(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Dao<PhotoWork, Integer> get() {
    return Preconditions.checkNotNull(
        component.photoWorkDao(), "Cannot return null from a non-@Nullable component method");
  }
}
