package com.privetix.paidashi.injection;

import com.j256.ormlite.dao.Dao;
import com.privetix.paidashicore.domain.table.VideoWork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Dao<VideoWork, Integer> from the parent component's videoWorkDao() on every get().
 */
class CoreModule_GetVideoWorkDaoFactory implements Factory<Dao<VideoWork, Integer>> {
  private final AppComponent2 component;

  CoreModule_GetVideoWorkDaoFactory(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Dao<VideoWork, Integer> get() {
    return Preconditions.checkNotNull(
        component.videoWorkDao(), "Cannot return null from a non-@Nullable component method");
  }
}
