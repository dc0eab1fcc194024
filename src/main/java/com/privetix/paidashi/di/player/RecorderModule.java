/*
 * Dagger module handing out a new, unscoped CoreRecorder on each request.
 */
package com.privetix.paidashi.di.player;

import com.privetix.paidashicore.core.base.CoreRecorder;

import dagger.Module;
import dagger.Provides;

@Module
public class RecorderModule {

  @Provides
  CoreRecorder provideRecorder() {
    return new CoreRecorder();
  }
}
