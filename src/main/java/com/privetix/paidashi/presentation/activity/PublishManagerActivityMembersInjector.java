/*
 * Dagger members injector that fills three PublishManagerActivity fields from providers:
 * beanFactory from the DialogBuilder provider, loginUser from the UserInfo provider and appContext
 * from the Context provider. injectMembers casts its argument and delegates to inject.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Context;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.paidashicore.bean.UserInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishManagerActivityMembersInjector implements MembersInjector {
	private final Provider<DialogBuilder> dialogBuilderProvider;
	private final Provider<UserInfo> userInfoProvider;

	@Override
	public void injectMembers(Object instance) {
		// An argument that is not a PublishManagerActivity throws ClassCastException here.
		this.inject((PublishManagerActivity)instance);
	}

	private final Provider<Context> contextProvider;

	public PublishManagerActivityMembersInjector(Provider<DialogBuilder> dialogBuilderProvider, Provider<UserInfo> userInfoProvider, Provider<Context> contextProvider) {
		// These null checks run only when Java assertions are enabled; otherwise a null provider
		// fails at the first inject.
		assert dialogBuilderProvider != null;

		this.dialogBuilderProvider = dialogBuilderProvider;
		assert userInfoProvider != null;

		this.userInfoProvider = userInfoProvider;
		assert contextProvider != null;

		this.contextProvider = contextProvider;
	}

	public static MembersInjector<PublishManagerActivity> create(Provider<DialogBuilder> dialogBuilderProvider, Provider<UserInfo> userInfoProvider, Provider<Context> contextProvider) {
		return new PublishManagerActivityMembersInjector(dialogBuilderProvider, userInfoProvider, contextProvider);
	}

	public void inject(PublishManagerActivity instance) {
		// Every call asks each provider for a value again, so whether instances are shared depends
		// on each provider.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			instance.beanFactory = this.dialogBuilderProvider.get();
			instance.loginUser = this.userInfoProvider.get();
			instance.appContext = this.contextProvider.get();
		}
	}

	/**
	 * These single-field helpers skip the null check that inject performs, so a null instance
	 * fails on the field write.
	 */
	public static void injectLoginUser(PublishManagerActivity instance, Provider<UserInfo> userInfoProvider) {
		instance.loginUser = userInfoProvider.get();
	}

	public static void injectAppContext(PublishManagerActivity instance, Provider<Context> contextProvider) {
		instance.appContext = contextProvider.get();
	}
}
