/*
 * Dagger members injector for CapturePhotoCommand. It fills the same rootManager, context and
 * appcontext fields that BaseRecorderCommand's injector sets, and adds rotationManager. Each
 * injectMembers call pulls one value from every provider. The only static single-field injector
 * here is for rotationManager, so the other three can be set alone only through
 * BaseRecorderCommand's injector.
 */
package com.privetix.paidashicore.recorder.application.command.recorder;

import android.content.Context;

import com.privetix.paidashicore.infrastructure.common.RootManager;
import com.privetix.paidashicore.infrastructure.common.RotationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CapturePhotoCommand_MembersInjector implements MembersInjector<CapturePhotoCommand> {
  private final Provider<RootManager> rootManagerProvider;
  private final Provider<Context> contextProvider;
  private final Provider<Context> appcontextProvider;
  private final Provider<RotationManager> rotationManagerProvider;

  /**
   * The asserts guard each provider only when assertions are enabled. Arguments arrive in the same
   * order as in create.
   */
  public CapturePhotoCommand_MembersInjector(Provider<RootManager> rootManagerProvider, Provider<Context> contextProvider, Provider<Context> appcontextProvider, Provider<RotationManager> rotationManagerProvider) {  
    assert rootManagerProvider != null;
    this.rootManagerProvider = rootManagerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appcontextProvider != null;
    this.appcontextProvider = appcontextProvider;
    assert rotationManagerProvider != null;
    this.rotationManagerProvider = rotationManagerProvider;
  }

  public static MembersInjector<CapturePhotoCommand> create(Provider<RootManager> rootManagerProvider, Provider<Context> contextProvider, Provider<Context> appcontextProvider, Provider<RotationManager> rotationManagerProvider) {
    return new CapturePhotoCommand_MembersInjector(rootManagerProvider, contextProvider, appcontextProvider, rotationManagerProvider);
  }

  @Override
  public void injectMembers(CapturePhotoCommand instance) {
    // Throws on a null target before writing anything, so no partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.rootManager = rootManagerProvider.get();
    instance.context = contextProvider.get();
    instance.appcontext = appcontextProvider.get();
    // Injected last, after the three fields it shares with the base injector.
    instance.rotationManager = rotationManagerProvider.get();
  }

  /**
   * Sets just rotationManager from one provider get call.
   */
  public static void injectRotationManager(CapturePhotoCommand instance, Provider<RotationManager> rotationManagerProvider) {
    instance.rotationManager = rotationManagerProvider.get();
  }
}
