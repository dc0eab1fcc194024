/*
 * Fills the dependency fields of a CameraActvity from four Providers held by the injector. create
 * or the constructor stores the providers, and injectMembers hands off to injectFields, which
 * calls get() on each provider once per injection and writes the results into beanFactory,
 * rotationRecorder, cameraRecorder and packageContext. The static inject methods each set one
 * field from a provider passed in by the caller, and none of them sets beanFactory.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Context;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.paidashicore.recorder.camera.core.Recorder;
import com.privetix.paidashicore.recording.RotationRecorder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraActivityMembersInjector implements MembersInjector<CameraActvity> {
	private final Provider<DialogBuilder> sessionProvider;
	private final Provider<RotationRecorder> recorderSettingsProvider;
	private final Provider<Recorder> recorderControllerProvider;
	private final Provider<Context> contextProvider;

	public CameraActivityMembersInjector(Provider<DialogBuilder> sessionProvider,
			Provider<RotationRecorder> recorderSettingsProvider, Provider<Recorder> recorderControllerProvider,
			Provider<Context> contextProvider) {
		// These asserts check for null providers only when the JVM runs with assertions enabled.
		// Otherwise a null provider is stored, and the first injectFields call fails with a
		// NullPointerException.
		assert sessionProvider != null;
		this.sessionProvider = sessionProvider;
		assert recorderSettingsProvider != null;
		this.recorderSettingsProvider = recorderSettingsProvider;
		assert recorderControllerProvider != null;
		this.recorderControllerProvider = recorderControllerProvider;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
	}

	/**
	 * Builds a new injector on every call, so nothing is cached or shared between injectors.
	 */
	public static MembersInjector<CameraActvity> create(Provider<DialogBuilder> sessionProvider,
			Provider<RotationRecorder> recorderSettingsProvider, Provider<Recorder> recorderControllerProvider,
			Provider<Context> contextProvider) {
		return new CameraActivityMembersInjector(sessionProvider, recorderSettingsProvider,
				recorderControllerProvider, contextProvider);
	}

	@Override
	public void injectMembers(CameraActvity instance) {
		injectFields(instance);
	}

	public void injectFields(CameraActvity instance) {
		// A null activity fails here, before any provider's get() runs.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The DialogBuilder from sessionProvider is written into the field named beanFactory.
		instance.beanFactory = this.sessionProvider.get();
		// rotationRecorder takes the RotationRecorder and cameraRecorder takes the Recorder, so each
		// field matches its provider type.
		instance.rotationRecorder = this.recorderSettingsProvider.get();
		instance.cameraRecorder = this.recorderControllerProvider.get();
		instance.packageContext = this.contextProvider.get();
	}

	/**
	 * These helpers read the provider given as an argument, not the injector's stored fields, so
	 * they can be called without an injector instance.
	 */
	public static void injectRecorderSettings(CameraActvity instance,
			Provider<RotationRecorder> recorderSettingsProvider) {
		instance.rotationRecorder = recorderSettingsProvider.get();
	}

	public static void injectRecorderController(CameraActvity instance,
			Provider<Recorder> recorderControllerProvider) {
		instance.cameraRecorder = recorderControllerProvider.get();
	}

	public static void injectContext(CameraActvity instance, Provider<Context> contextProvider) {
		instance.packageContext = contextProvider.get();
	}
}
