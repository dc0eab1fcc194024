/*
 * Provides the ORMLite Dao for WorkPhotoTable rows, keyed by Integer, from workPhotoDao() to the
 * DaggerAppComponent graph.
 */
package com.privetix.paidashi.injection;

import com.privetix.paidashicore.domain.table.WorkPhotoTable;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class WorkPhotoDaoFactory3 implements Factory<Dao<WorkPhotoTable, Integer>> {
  private final AppComponent2 component;

  WorkPhotoDaoFactory3(DaggerAppComponent module, DaggerAppComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Dao<WorkPhotoTable, Integer> get() {
    // workPhotoDao() is called on every request with nothing cached here, and a null Dao throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        component.workPhotoDao(), "Cannot return null from a non-@Nullable component method");
  }
}
