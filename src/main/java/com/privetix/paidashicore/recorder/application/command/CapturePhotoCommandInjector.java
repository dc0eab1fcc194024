/*
 * Fills a CapturePhotoCommand's injected fields from four providers: the three that
 * BaseCommandInjector also uses for authorizer, packageContext and applicationContext, plus a
 * DisplayRotation provider for captureConfig. The constructor and create only store the providers;
 * injectMembers and injectCommand read a value from each provider at the time of the call.
 * injectCaptureConfig sets captureConfig alone.
 */
package com.privetix.paidashicore.recorder.application.command;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.privetix.paidashicore.recording.ApplicationState;
import com.privetix.paidashicore.recording.DisplayRotation;

public final class CapturePhotoCommandInjector
        implements MembersInjector<CapturePhotoCommand> {
    private final Provider<ApplicationState> commandProvider;
    private final Provider<Context> contextProvider;
    private final Provider<Context> applicationContextProvider;
    private final Provider<DisplayRotation> captureConfigProvider;

    @Override
    public void injectMembers(final CapturePhotoCommand instance) {
        injectCommand(instance);
    }

    public CapturePhotoCommandInjector(
            final Provider<ApplicationState> commandProvider,
            final Provider<Context> contextProvider,
            final Provider<Context> applicationContextProvider,
            final Provider<DisplayRotation> captureConfigProvider) {
        // The asserts only run when assertions are enabled, so in a normal run a null provider is
        // accepted here and fails at its first get().
        assert commandProvider != null;
        this.commandProvider = commandProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert applicationContextProvider != null;
        this.applicationContextProvider = applicationContextProvider;
        assert captureConfigProvider != null;
        this.captureConfigProvider = captureConfigProvider;
    }

    public static MembersInjector<CapturePhotoCommand> create(
            final Provider<ApplicationState> commandProvider,
            final Provider<Context> contextProvider,
            final Provider<Context> applicationContextProvider,
            final Provider<DisplayRotation> captureConfigProvider) {
        return new CapturePhotoCommandInjector(commandProvider, contextProvider,
                applicationContextProvider, captureConfigProvider);
    }

    public void injectCommand(final CapturePhotoCommand instance) {
        // A null instance throws before any provider's get is called.
        if (instance == null) {
            throw new NullPointerException(
                    "Cannot inject members into a null reference");
        }
        instance.authorizer = commandProvider.get();
        instance.packageContext = contextProvider.get();
        instance.applicationContext = applicationContextProvider.get();
        // The command reads rotation degrees from captureConfig before each shell capture and in
        // both result callbacks, so it must be set before any capture runs.
        instance.captureConfig = captureConfigProvider.get();
    }

    /**
     * Neither instance nor the provider is checked; either being null throws at the first
     * dereference.
     */
    public static void injectCaptureConfig(
            final CapturePhotoCommand instance,
            final Provider<DisplayRotation> captureConfigProvider) {
        instance.captureConfig = captureConfigProvider.get();
    }
}
