/*
 * Provides the ORMLite Dao for VideoWork entries keyed by Integer, delegating each get() through
 * provideVideoWorkDao() to AppComponent2.videoWorkDao().
 */
package com.privetix.paidashi.injection;

import com.privetix.paidashicore.domain.table.VideoWork;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class VideoWorkDaoFactory implements Factory<Dao<VideoWork, Integer>> {
  final DaggerAppComponent2.Builder module;

  private final AppComponent2 component;

  final DaggerAppComponent2 holder;

  VideoWorkDaoFactory(DaggerAppComponent2 holder, DaggerAppComponent2.Builder module) {
    this.holder = holder;
    this.module = module;
    this.component=module.appComponent;
  }

  @Override
  public Dao<VideoWork, Integer> get() {
    return provideVideoWorkDao();
  }

  public Dao<VideoWork, Integer> provideVideoWorkDao() {
   // Nothing is cached; a null Dao from the component is turned into a NullPointerException with
   // this message.
   return Preconditions.checkNotNull(component.videoWorkDao(), "Cannot return null from a non-@Nullable component method");
  }
}
