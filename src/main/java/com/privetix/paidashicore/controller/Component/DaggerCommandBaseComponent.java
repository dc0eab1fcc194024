/*
 * Implements CommandBaseComponent, injecting ScreenRecorderCommand and CapturePhotoCommand from a
 * PaidashiCoreComponent. The Builder takes that parent, and build fails without it; the
 * constructor then wires providers that forward to the parent's provision methods and hands them
 * to one members injector per command type, which the inject methods call. Providers fetch from
 * the parent on every get, so this class holds no instances of its own and any sharing comes from
 * the parent.
 */
package com.privetix.paidashicore.controller.Component;

import android.content.Context;

import com.privetix.paidashicore.infrastructure.common.OrientationRecoder;
import com.privetix.paidashicore.infrastructure.common.RootManager;
import com.privetix.paidashicore.infrastructure.common.RotationManager;
import com.privetix.paidashicore.recorder.application.command.recorder.CapturePhotoCommand;
import com.privetix.paidashicore.recorder.application.command.recorder.CapturePhotoCommand_MembersInjector;
import com.privetix.paidashicore.recorder.application.command.recorder.ScreenRecorderCommand;
import com.privetix.paidashicore.recorder.application.command.recorder.ScreenRecorderCommand_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCommandBaseComponent implements CommandBaseComponent {
	private Provider<RootManager> getRootManagerProvider;
  /**
   * Both Context providers have the same type, this one for the qualified package context and
   * contextProvider for the unqualified context(), so the compiler cannot catch them being
   * swapped.
   */
  private Provider<Context> provideAppContextProvider;
  private Provider<Context> contextProvider;
  private Provider<RotationManager> getRotationManagerProvider;
  private MembersInjector<CapturePhotoCommand> capturePhotoCommandMembersInjector;
  private Provider<OrientationRecoder> getOrientationRecoderProvider;
  private MembersInjector<ScreenRecorderCommand> screenRecorderCommandMembersInjector;

  private DaggerCommandBaseComponent(Builder builder) {  
    // Only checked when assertions are enabled; build already refuses a missing parent, and this
    // constructor is private, so build is the only way to reach it.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Providers must be assigned before the create calls that read them, because create receives the
   * fields' current values; moving an injector above its providers would hand it null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  this.getRootManagerProvider = new Factory<RootManager>() {
      private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;
      @Override
      public RootManager get() {    
        // Fails with the given message if the parent returns null, instead of injecting null into
        // a command.
        return Preconditions.checkNotNull(
        paidashiCoreComponent.getRootManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.provideAppContextProvider = new Factory<Context>() {
      private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;
      @Override
      public Context get() {    
        return Preconditions.checkNotNull(
        paidashiCoreComponent.provideAppContext(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.contextProvider = new Factory<Context>() {
      private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;
      @Override
      public Context get() {    
        return Preconditions.checkNotNull(
        paidashiCoreComponent.context(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getRotationManagerProvider = new Factory<RotationManager>() {
      private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;
      @Override
      public RotationManager get() {    
        return Preconditions.checkNotNull(
        paidashiCoreComponent.getRotationManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Argument order must match the injector's parameter order: root, package context, plain
    // context, rotation.
    this.capturePhotoCommandMembersInjector = CapturePhotoCommand_MembersInjector.create(
        getRootManagerProvider,
        provideAppContextProvider,
        contextProvider,
        getRotationManagerProvider);
    this.getOrientationRecoderProvider = new Factory<OrientationRecoder>() {
      private final PaidashiCoreComponent paidashiCoreComponent = builder.paidashiCoreComponent;
      @Override
      public OrientationRecoder get() {    
        return Preconditions.checkNotNull(
        paidashiCoreComponent.getOrientationRecoder(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Same four providers as the photo injector, in the same order, plus the orientation provider
    // last.
    this.screenRecorderCommandMembersInjector = ScreenRecorderCommand_MembersInjector.create(
        getRootManagerProvider,
        provideAppContextProvider,
        contextProvider,
        getRotationManagerProvider,
        getOrientationRecoderProvider);
  }

  @Override
  public void inject(CapturePhotoCommand command) {  
    capturePhotoCommandMembersInjector.injectMembers(command);
  }

  @Override
  public void inject(ScreenRecorderCommand command) {  
    screenRecorderCommandMembersInjector.injectMembers(command);
  }

  public static final class Builder {
    private PaidashiCoreComponent paidashiCoreComponent;
  
    private Builder() {  
    }
    
    public CommandBaseComponent build() {  
      // Fails with IllegalStateException naming PaidashiCoreComponent when the setter was never
      // called.
      if (paidashiCoreComponent == null) {
        throw new IllegalStateException(PaidashiCoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommandBaseComponent(this);
    }
    
    public Builder paidashiCoreComponent(PaidashiCoreComponent paidashiCoreComponent) {
      // Rejects null at once, so build only ever sees an unset parent, never a null one.
      this.paidashiCoreComponent = Preconditions.checkNotNull(paidashiCoreComponent);
      return this;
    }
  }
}
