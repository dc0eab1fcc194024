/*
 * Lets the graph request the component's RotationRecorder through Dagger's Factory interface.
 */
package com.privetix.paidashi.injection;

import com.privetix.paidashicore.recording.RotationRecorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Nothing is cached here. Each get() calls getRotationRecorder() again, so any sharing comes from
 * the component's binding.
 */
class SecondaryServiceFactory implements Factory<RotationRecorder> {
  private final AppComponent2 component;

  /**
   * The builder's appComponent is read once here and kept in the final component field; module and
   * holder are stored alongside it.
   */
  SecondaryServiceFactory(DaggerAppComponent module, DaggerAppComponent.Builder holder) {
    this.module = module;
    this.holder = holder;
    this.component = holder.appComponent;
  }

  final DaggerAppComponent.Builder holder;

  @Override
  public RotationRecorder get() {
    return createRotationRecorder();
  }

  final DaggerAppComponent module;

  public RotationRecorder createRotationRecorder() {
     // A null from getRotationRecorder() becomes a NullPointerException with this message, so
     // callers never see a null RotationRecorder.
     return Preconditions.checkNotNull(component.getRotationRecorder(), "Cannot return null from a non-@Nullable component method");
  }
}
