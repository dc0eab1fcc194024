/*
 * Supplies Dao<VideoWork, Integer> by delegating to the component's videoWorkDao().
 */
package com.privetix.paidashi.injection;

import com.privetix.paidashicore.domain.table.VideoWork;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class VideoWorkDaoFactory4 implements Factory<Dao<VideoWork, Integer>> {
  private final AppComponent2 component;

  /**
   * Captures holder.appComponent at construction; if the builder assigns it later, this factory
   * keeps the earlier value, possibly null.
   */
  VideoWorkDaoFactory4(DaggerAppComponent module, DaggerAppComponent.Builder holder) {
    this.module = module;
    this.holder = holder;
    this.component = holder.appComponent;
  }

  final DaggerAppComponent.Builder holder;

  @Override
  public Dao<VideoWork, Integer> get() {
    return createVideoWorkDao();
  }

  final DaggerAppComponent module;

  public Dao<VideoWork, Integer> createVideoWorkDao() {
     // checkNotNull converts a null Dao into NullPointerException with the quoted message.
     return Preconditions.checkNotNull(component.videoWorkDao(), "Cannot return null from a non-@Nullable component method");
  }
}
