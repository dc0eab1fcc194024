/*
 * Provides the Integer-keyed ORMLite Dao for PhotoWork entries by forwarding every get() to
 * AppComponent2.photoWorkDao(), holding no Dao of its own.
 */
package com.privetix.paidashi.injection;

import com.privetix.paidashicore.domain.table.PhotoWork;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class PhotoWorkDaoFactory implements Factory<Dao<PhotoWork, Integer>> {
  final DaggerAppComponent2.Builder module;

  private final AppComponent2 component;

  final DaggerAppComponent2 holder;

  PhotoWorkDaoFactory(DaggerAppComponent2 holder, DaggerAppComponent2.Builder module) {
    this.holder = holder;
    this.module = module;
    this.component=module.appComponent;
  }

  @Override
  public Dao<PhotoWork, Integer> get() {
    return providePhotoWorkDao();
  }

  public Dao<PhotoWork, Integer> providePhotoWorkDao() {
   // A null Dao from the component is rejected here with NullPointerException and this message
   // instead of being injected.
   return Preconditions.checkNotNull(component.photoWorkDao(), "Cannot return null from a non-@Nullable component method");
  }
}
