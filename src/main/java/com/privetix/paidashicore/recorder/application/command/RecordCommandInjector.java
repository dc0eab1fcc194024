/*
 * Dagger members injector that fills the package-private fields of a ScreenRecorderCommand from
 * five providers. injectMembers delegates to injectRecorderCommand, which calls get() on each
 * provider in a fixed order and assigns the results. The static inject methods each set a single
 * field from a provider the caller passes in. recordingSessionProvider feeds two fields,
 * authorizer and storage, through two separate get() calls, so whether they hold the same object
 * depends on how that provider is scoped.
 */
package com.privetix.paidashicore.recorder.application.command;

import android.content.Context;

import com.privetix.paidashicore.recording.ApplicationState;
import com.privetix.paidashicore.recording.DisplayRotation;
import com.privetix.paidashicore.recording.RotationRecorder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordCommandInjector implements MembersInjector<ScreenRecorderCommand> {
    private final Provider<ApplicationState> recordingSessionProvider;
    private final Provider<Context> packageContextProvider;
    private final Provider<Context> applicationContextProvider;
    private final Provider<DisplayRotation> recorderFactoryProvider;
    private final Provider<RotationRecorder> jniRecorderFactoryProvider;

    @Override
    public void injectMembers(ScreenRecorderCommand instance) {
        injectRecorderCommand(instance);
    }

    /**
     * Java assert statements run only when assertions are enabled; with them off, a null provider
     * is stored and fails later at get() during injection.
     */
    public RecordCommandInjector(Provider<ApplicationState> recordingSessionProvider, Provider<Context> packageContextProvider, Provider<Context> applicationContextProvider, Provider<DisplayRotation> recorderFactoryProvider, Provider<RotationRecorder> jniRecorderFactoryProvider) {
        assert recordingSessionProvider != null;
        this.recordingSessionProvider = recordingSessionProvider;
        assert packageContextProvider != null;
        this.packageContextProvider = packageContextProvider;
        assert applicationContextProvider != null;
        this.applicationContextProvider = applicationContextProvider;
        assert recorderFactoryProvider != null;
        this.recorderFactoryProvider = recorderFactoryProvider;
        assert jniRecorderFactoryProvider != null;
        this.jniRecorderFactoryProvider = jniRecorderFactoryProvider;
    }

    /**
     * Arguments must follow the constructor's order: the package and application contexts share
     * the type Provider<Context>, so the compiler would not catch a swap.
     */
    public static MembersInjector<ScreenRecorderCommand> create(Provider<ApplicationState> recordingSessionProvider, Provider<Context> packageContextProvider, Provider<Context> applicationContextProvider, Provider<DisplayRotation> recorderFactoryProvider, Provider<RotationRecorder> jniRecorderFactoryProvider) {
        return new RecordCommandInjector(recordingSessionProvider, packageContextProvider, applicationContextProvider, recorderFactoryProvider, jniRecorderFactoryProvider);
    }

    public void injectRecorderCommand(ScreenRecorderCommand instance) {
        // A null instance is rejected with a NullPointerException before any provider is called.
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // authorizer, packageContext and applicationContext are the inherited
            // BaseRecorderCommand fields that canRecord reads.
            instance.authorizer = this.recordingSessionProvider.get();
            instance.packageContext = this.packageContextProvider.get();
            instance.applicationContext = this.applicationContextProvider.get();
            instance.recorderSettings = this.recorderFactoryProvider.get();
            instance.recordingManager = this.jniRecorderFactoryProvider.get();
            instance.storage = this.recordingSessionProvider.get();
        }
    }

    /**
     * Sets only recorderSettings and leaves the other fields as they are; unlike
     * injectRecorderCommand it has no null check, so a null instance fails at the assignment.
     */
    public static void injectRecorderFactory(ScreenRecorderCommand instance, Provider<DisplayRotation> recorderFactoryProvider) {
        instance.recorderSettings = recorderFactoryProvider.get();
    }

    public static void injectJniRecorderFactory(ScreenRecorderCommand instance, Provider<RotationRecorder> jniRecorderFactoryProvider) {
        instance.recordingManager = jniRecorderFactoryProvider.get();
    }

    public static void injectRecordingSession(ScreenRecorderCommand instance, Provider<ApplicationState> recordingSessionProvider) {
        instance.storage = recordingSessionProvider.get();
    }
}
