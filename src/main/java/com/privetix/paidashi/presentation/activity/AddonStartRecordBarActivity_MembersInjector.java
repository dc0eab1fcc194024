/*
 * Fills the appData, packagecontext and alertBuilder fields of an AddonStartRecordBarActivity,
 * each from its own Provider. The static create factory builds an injector holding the three
 * providers. injectMembers then sets every field in one pass, while the three static inject
 * methods each set a single field from a provider passed in by the caller. Each field gets
 * whatever its provider's get() returns at the time of the call.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Context;

import com.privetix.framework.beans.msgAlert.IViewAlertBuilder;
import com.privetix.paidashi.domain.AppData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddonStartRecordBarActivity_MembersInjector
		implements
			MembersInjector<AddonStartRecordBarActivity> {
	private final Provider<IViewAlertBuilder> alertBuilderProvider;
	private final Provider<AppData> appDataProvider;
	private final Provider<Context> packagecontextProvider;

	public AddonStartRecordBarActivity_MembersInjector(
			Provider<IViewAlertBuilder> alertBuilderProvider,
			Provider<AppData> appDataProvider,
			Provider<Context> packagecontextProvider) {
		// These checks run only when the JVM has assertions enabled.
		assert alertBuilderProvider != null;
		this.alertBuilderProvider = alertBuilderProvider;
		assert appDataProvider != null;
		this.appDataProvider = appDataProvider;
		assert packagecontextProvider != null;
		this.packagecontextProvider = packagecontextProvider;
	}

	public static MembersInjector<AddonStartRecordBarActivity> create(
			Provider<IViewAlertBuilder> alertBuilderProvider,
			Provider<AppData> appDataProvider,
			Provider<Context> packagecontextProvider) {
		return new AddonStartRecordBarActivity_MembersInjector(
				alertBuilderProvider, appDataProvider, packagecontextProvider);
	}

	@Override
	public void injectMembers(AddonStartRecordBarActivity instance) {
		// A null activity is rejected before any provider is queried.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		((InjectingActivity) instance).alertBuilder = alertBuilderProvider.get();
		instance.appData = appDataProvider.get();
		instance.packagecontext = packagecontextProvider.get();
		instance.alertBuilder = alertBuilderProvider.get();
	}

	/**
	 * Has no null check, so a null instance fails on the field write.
	 */
	public static void injectAppData(AddonStartRecordBarActivity instance,
			Provider<AppData> appDataProvider) {
		instance.appData = appDataProvider.get();
	}

	public static void injectPackagecontext(
			AddonStartRecordBarActivity instance,
			Provider<Context> packagecontextProvider) {
		instance.packagecontext = packagecontextProvider.get();
	}

	public static void injectAlertBuilder(
			AddonStartRecordBarActivity instance,
			Provider<IViewAlertBuilder> alertBuilderProvider) {
		instance.alertBuilder = alertBuilderProvider.get();
	}
}
