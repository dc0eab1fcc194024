/*
 * Routes RotationRecorder requests to the AppComponent2 dependency taken from
 * DaggerAppComponent2's Builder, failing fast when the component returns null.
 */
package com.privetix.paidashi.injection;

import com.privetix.paidashicore.recording.RotationRecorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the RotationRecorder from AppComponent2.getRotationRecorder(), calling the component
 * again on each get().
 */
class CoreTypeFactory implements Factory<RotationRecorder> {
  final DaggerAppComponent2.Builder module;

  private final AppComponent2 component;

  final DaggerAppComponent2 holder;

  CoreTypeFactory(DaggerAppComponent2 holder, DaggerAppComponent2.Builder module) {
    this.holder = holder;
    this.module = module;
    this.component=module.appComponent;
  }

  @Override
  public RotationRecorder get() {
    return provideRotationRecorder();
  }

  public RotationRecorder provideRotationRecorder() {
   // Whether each call yields the same RotationRecorder depends only on getRotationRecorder();
   // this method keeps no reference to the result.
   return Preconditions.checkNotNull(component.getRotationRecorder(), "Cannot return null from a non-@Nullable component method");
  }
}
