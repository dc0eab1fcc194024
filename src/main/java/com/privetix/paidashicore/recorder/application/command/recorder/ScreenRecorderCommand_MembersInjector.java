/*
 * Fills the dependency fields of a ScreenRecorderCommand from five providers given at
 * construction. create wraps the constructor. injectMembers calls get() on each provider and
 * writes the result into the instance, so every injection asks the providers again rather than
 * reusing earlier values. The static inject methods set one field each from a provider passed per
 * call, without needing an injector instance.
 */
package com.privetix.paidashicore.recorder.application.command.recorder;

import android.content.Context;

import com.privetix.paidashicore.infrastructure.common.OrientationRecoder;
import com.privetix.paidashicore.infrastructure.common.RootManager;
import com.privetix.paidashicore.infrastructure.common.RotationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenRecorderCommand_MembersInjector
    implements MembersInjector<ScreenRecorderCommand> {

  private final Provider<RootManager> rootManagerProvider;

  private final Provider<Context> contextProvider;

  /**
   * A second Context provider, kept separate from contextProvider, so the two Context fields can
   * receive different objects.
   */
  private final Provider<Context> appcontextProvider;

private final Provider<RotationManager> rotationManagerProvider;

  private final Provider<OrientationRecoder> orientationRecoderProvider;

  public ScreenRecorderCommand_MembersInjector(
      Provider<RootManager> rootManagerProvider,
      Provider<Context> contextProvider,
      Provider<Context> appcontextProvider,
      Provider<RotationManager> rotationManagerProvider, 
      Provider<OrientationRecoder> orientationRecoderProvider) {
    // Asserts run only when assertions are enabled; otherwise a null provider is stored here and
    // fails later, when injectMembers calls get() on it.
    assert rootManagerProvider != null;
    this.rootManagerProvider = rootManagerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appcontextProvider != null;
    this.appcontextProvider = appcontextProvider;
    assert rotationManagerProvider != null;
    this.rotationManagerProvider = rotationManagerProvider;
    assert orientationRecoderProvider != null;
    this.orientationRecoderProvider = orientationRecoderProvider;
  }

  public static MembersInjector<ScreenRecorderCommand> create(
      Provider<RootManager> rootManagerProvider,
      Provider<Context> contextProvider,
      Provider<Context> appcontextProvider,
      Provider<RotationManager> rotationManagerProvider, 
      Provider<OrientationRecoder> orientationRecoderProvider) {
    return new ScreenRecorderCommand_MembersInjector(
        rootManagerProvider, contextProvider, appcontextProvider,rotationManagerProvider,orientationRecoderProvider);
  }

  @Override
  public void injectMembers(ScreenRecorderCommand instance) {
    // The null check runs before any provider is touched, so no get() call happens for a null
    // instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseRecorderCommand) instance).rootManager = rootManagerProvider.get();
    instance.context = contextProvider.get();
    instance.appcontext = appcontextProvider.get();
    instance.rotationManager = rotationManagerProvider.get();
    instance.orientationRecoder = orientationRecoderProvider.get();
    instance.rootManager = rootManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this helper does no null check on instance.
   */
  public static void injectRotationManager(
      ScreenRecorderCommand instance, Provider<RotationManager> rotationManagerProvider) {
    instance.rotationManager = rotationManagerProvider.get();
  }

  public static void injectOrientationRecoder(
      ScreenRecorderCommand instance, Provider<OrientationRecoder> orientationRecoderProvider) {
    instance.orientationRecoder = orientationRecoderProvider.get();
  }

  public static void injectRootManager(
      ScreenRecorderCommand instance, Provider<RootManager> rootManagerProvider) {
    instance.rootManager = rootManagerProvider.get();
  }
}
