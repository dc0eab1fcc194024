/*
 * Dagger-style members injector that fills CustomCameraCommand's recorder field from a Provider.
 * The instance method throws on a null target; the static injectRecorder does the same assignment
 * without the null check. Either way the recorder is fetched from the provider at injection time,
 * so its scope decides whether commands share one recorder.
 */
package com.privetix.paidashi.application.command;

import com.privetix.paidashicore.recorder.camera.core.Recorder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomCameraMembersInjector implements MembersInjector<CustomCameraCommand> {
  private final Provider<Recorder> recorderProvider;
  
  public CustomCameraMembersInjector(Provider<Recorder> recorderProvider) {  
    // Java asserts run only when assertions are enabled, so otherwise a null provider shows up
    // later as a failure in get().
    assert recorderProvider != null;
    this.recorderProvider = recorderProvider;
  }

  public static MembersInjector<CustomCameraCommand> create(Provider<Recorder> recorderProvider) {  
      return new CustomCameraMembersInjector(recorderProvider);
  }

  @Override
  public void injectMembers(CustomCameraCommand instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.recorder = recorderProvider.get();
  }

  public static void injectRecorder(CustomCameraCommand instance, Provider<Recorder> recorderProvider) {
    instance.recorder = recorderProvider.get();
  }

}
