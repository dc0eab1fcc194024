/*
 * Builds the recorder injector from one PaidashiComponent, which the builder must be given before
 * build. The constructor wraps each value that component exposes in a Provider and feeds those
 * providers to two member injectors, one for CapturePhotoCommand and one for
 * ScreenRecorderCommand. The inject methods only hand the target to the matching injector. The
 * providers cache nothing; each get calls the PaidashiComponent again.
 */
package com.privetix.paidashicore.component;

import android.content.Context;

import com.privetix.paidashicore.recorder.application.command.CapturePhotoCommand;
import com.privetix.paidashicore.recorder.application.command.CapturePhotoCommandInjector;
import com.privetix.paidashicore.recorder.application.command.RecordCommandInjector;
import com.privetix.paidashicore.recorder.application.command.ScreenRecorderCommand;
import com.privetix.paidashicore.recording.ApplicationState;
import com.privetix.paidashicore.recording.DisplayRotation;
import com.privetix.paidashicore.recording.RotationRecorder;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link RecorderComponent} implementation.
 */
public final class ComponentImpl implements RecorderComponent {
  private Provider<ApplicationState> applicationStateProvider;
  private Provider<Context> packageContextProvider;
  private Provider<Context> applicationContextProvider;
  private Provider<DisplayRotation> displayRotationProvider;
  private Provider<RotationRecorder> rotationRecorderProvider;

  private MembersInjector<CapturePhotoCommand> capturePhotoCommandInjector;

  private MembersInjector<ScreenRecorderCommand> screenRecorderCommandInjector;

  private ComponentImpl(Builder builder) {
    // Checked only when assertions are enabled; build already refuses to create a component
    // without its dependency.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the four shared providers and the rotation recorder provider must exist before
   * the injectors that receive them are created, or create would be handed null. Each factory
   * reads builder.paidashiComponent in its constructor, and build guarantees that field is set.
   */
  private void initialize(final Builder builder) {
    this.applicationStateProvider = new ServiceFactory(this, builder);
    this.packageContextProvider = new AppContextFactory(this, builder);
    this.applicationContextProvider = new ContextFactory(this, builder);
    this.displayRotationProvider = new ConfigFactory(this, builder);
    this.capturePhotoCommandInjector =
        CapturePhotoCommandInjector.create(
            applicationStateProvider,
            packageContextProvider,
            applicationContextProvider,
            displayRotationProvider);
    this.rotationRecorderProvider = new ModelFactory(this, builder);
    this.screenRecorderCommandInjector =
        RecordCommandInjector.create(
            applicationStateProvider,
            packageContextProvider,
            applicationContextProvider,
            displayRotationProvider,
            rotationRecorderProvider);
  }

  @Override
  public void inject(CapturePhotoCommand capturePhotoCommand) {
    capturePhotoCommandInjector.injectMembers(capturePhotoCommand);
  }

  @Override
  public void inject(ScreenRecorderCommand screenRecorderCommand) {
    screenRecorderCommandInjector.injectMembers(screenRecorderCommand);
  }

  public static final class Builder {
    private Builder() {}

    public RecorderComponent build() {
      // Fails fast with the dependency's class name instead of building factories that would later
      // hit a null component.
      if (paidashiComponent == null) {
        throw new IllegalStateException(PaidashiComponent.class.getCanonicalName() + " must be set");
      }
      return new ComponentImpl(this);
    }

    /**
     * Sets the component the built {@link ComponentImpl} depends on.
     *
     * @param component the {@link PaidashiComponent} instance to be used by the built {@link ComponentImpl}
     */
    public Builder paidashiComponent(PaidashiComponent component) {
      // A null argument throws here, so the field stays null only when this setter was never
      // called.
      this.paidashiComponent = Preconditions.checkNotNull(component);
      return this;
    }

    PaidashiComponent paidashiComponent;
  }
}
