/*
 * Supplies the Integer-keyed ORMLite Dao for WorkPhotoTable rows; the component method it calls is
 * workPhotoDao(), not a name matching the table type.
 */
package com.privetix.paidashi.injection;

import com.privetix.paidashicore.domain.table.WorkPhotoTable;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class WorkPhotoTableDaoFactory implements Factory<Dao<WorkPhotoTable, Integer>> {
  final DaggerAppComponent2.Builder module;

  private final AppComponent2 component;

  final DaggerAppComponent2 holder;

  WorkPhotoTableDaoFactory(DaggerAppComponent2 holder, DaggerAppComponent2.Builder module) {
    this.holder = holder;
    this.module = module;
    this.component=module.appComponent;
  }

  @Override
  public Dao<WorkPhotoTable, Integer> get() {
    return provideWorkPhotoTableDao();
  }

  public Dao<WorkPhotoTable, Integer> provideWorkPhotoTableDao() {
   // Each call re-queries the component, and a null result throws NullPointerException with this
   // message rather than reaching callers.
   return Preconditions.checkNotNull(component.workPhotoDao(), "Cannot return null from a non-@Nullable component method");
  }
}
