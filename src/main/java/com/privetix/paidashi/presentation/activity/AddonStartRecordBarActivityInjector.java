/*
 * Supplies an AddonStartRecordBarActivity with a dialog builder, a settings store and a context,
 * each taken from its own provider. The generic injectMembers casts its argument and hands it to
 * injectActivity, which fills all four activity fields in one pass. The static single-field
 * methods each set just one field from a provider the caller passes in. create only wraps the
 * constructor.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Context;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.paidashi.domain.SettingsStore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link AddonStartRecordBarActivity}.
 */
public final class AddonStartRecordBarActivityInjector implements MembersInjector {
  /**
   * Feeds both beanFactory and dialogManager, and get is called once for each of those fields.
   */
  private final Provider<DialogBuilder> beanProvider;

  private final Provider<SettingsStore> domainProvider;

  private final Provider<Context> contextProvider;

  @Override
public void injectMembers(Object instance) {
	// An argument that is not an AddonStartRecordBarActivity fails here with a ClassCastException
	// before any field is set.
	injectActivity((AddonStartRecordBarActivity) instance);
}

public AddonStartRecordBarActivityInjector(Provider<DialogBuilder> beanProvider, Provider<SettingsStore> domainProvider, Provider<Context> contextProvider) {
	// Java assertions run only when they are enabled, so without them a null provider is stored
	// and fails only on its first get.
	assert beanProvider != null;
	this.beanProvider = beanProvider;
	assert domainProvider != null;
	this.domainProvider = domainProvider;
	assert contextProvider != null;
	this.contextProvider = contextProvider;
}

public static MembersInjector<AddonStartRecordBarActivity> create(Provider<DialogBuilder> beanProvider, Provider<SettingsStore> domainProvider, Provider<Context> contextProvider) {
	return new AddonStartRecordBarActivityInjector(beanProvider, domainProvider, contextProvider);
}

public void injectActivity(AddonStartRecordBarActivity activity) {
	if (activity == null) {
		throw new java.lang.NullPointerException("Cannot inject members into a null reference");
	} else {
		activity.beanFactory = beanProvider.get();
		activity.appPreferences = domainProvider.get();
		activity.packageContext = contextProvider.get();
		// A second get on the same provider; whether it returns the same builder as beanFactory
		// depends on that provider.
		activity.dialogManager = beanProvider.get();
	}
}

public static void injectDomain(AddonStartRecordBarActivity instance, Provider<SettingsStore> domainProvider) {
	instance.appPreferences = domainProvider.get();
}

public static void injectContext(AddonStartRecordBarActivity instance, Provider<Context> contextProvider) {
	instance.packageContext = contextProvider.get();
}

/**
 * Sets dialogManager only and leaves beanFactory as it was.
 */
public static void injectBeanService(AddonStartRecordBarActivity instance, Provider<DialogBuilder> beanProvider) {
	instance.dialogManager = beanProvider.get();
}
}
