/*
 * Forwards requests for Dao<PhotoWork, Integer> to the component's photoWorkDao().
 */
package com.privetix.paidashi.injection;

import com.privetix.paidashicore.domain.table.PhotoWork;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class PhotoWorkDaoFactory4 implements Factory<Dao<PhotoWork, Integer>> {
  private final AppComponent2 component;

  /**
   * Constructing this factory before the builder's appComponent is assigned leaves component null,
   * and the first get() then throws NullPointerException.
   */
  PhotoWorkDaoFactory4(DaggerAppComponent module, DaggerAppComponent.Builder holder) {
    this.module = module;
    this.holder = holder;
    this.component = holder.appComponent;
  }

  final DaggerAppComponent.Builder holder;

  @Override
  public Dao<PhotoWork, Integer> get() {
    return createPhotoWorkDao();
  }

  final DaggerAppComponent module;

  public Dao<PhotoWork, Integer> createPhotoWorkDao() {
     // A null result is turned into an exception here rather than returned.
     return Preconditions.checkNotNull(component.photoWorkDao(), "Cannot return null from a non-@Nullable component method");
  }
}
