/*
 * Assigns a ShareTaskManager's Context and its three ShareTaskBuilder fields from four providers.
 * Unlike the other injectors here, nothing is lazy: injectMembers calls every provider at
 * injection time, so all three builders exist as soon as the manager is injected. Each static
 * inject method sets one field.
 */
package com.privetix.system.shareLogin;

import android.content.Context;

import com.privetix.system.beans.task.shareTask.ShareTaskBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareTaskInjector implements
		MembersInjector<ShareTaskManager> {
	private final Provider<Context> contextProvider;
	private final Provider<ShareTaskBuilder> firstTaskProvider;
	private final Provider<ShareTaskBuilder> secondTaskProvider;
	private final Provider<ShareTaskBuilder> thirdTaskProvider;

	/**
	 * The three ShareTaskBuilder parameters have the same type, so position alone decides the
	 * field. The second argument feeds normalShareTask, the third weiboShareTask and the fourth
	 * qqShareTask.
	 */
	public ShareTaskInjector(Provider<Context> paramProvider,
			Provider<ShareTaskBuilder> paramProvider1,
			Provider<ShareTaskBuilder> paramProvider2,
			Provider<ShareTaskBuilder> paramProvider3) {
		// These null checks run only when assertions are enabled.
		assert (paramProvider != null);
		this.contextProvider = paramProvider;
		assert (paramProvider1 != null);
		this.firstTaskProvider = paramProvider1;
		assert (paramProvider2 != null);
		this.secondTaskProvider = paramProvider2;
		assert (paramProvider3 != null);
		this.thirdTaskProvider = paramProvider3;
	}

	public static MembersInjector<ShareTaskManager> create(
			Provider<Context> paramProvider,
			Provider<ShareTaskBuilder> paramProvider1,
			Provider<ShareTaskBuilder> paramProvider2,
			Provider<ShareTaskBuilder> paramProvider3) {
		return new ShareTaskInjector(paramProvider, paramProvider1,
				paramProvider2, paramProvider3);
	}

	@Override
	public void injectMembers(ShareTaskManager paramShareTaskManager) {
		// A null target is rejected before any provider is called.
		if (paramShareTaskManager == null) {
			throw new NullPointerException(
					"Cannot inject members into a null reference");
		}
		paramShareTaskManager.appContext = this.contextProvider
				.get();
		paramShareTaskManager.normalShareTask = this.firstTaskProvider
				.get();
		paramShareTaskManager.weiboShareTask = this.secondTaskProvider
				.get();
		paramShareTaskManager.qqShareTask = this.thirdTaskProvider
				.get();
	}

	public static void injectContext(ShareTaskManager paramShareTaskManager,
			Provider<Context> paramProvider) {
		paramShareTaskManager.appContext = paramProvider.get();
	}

	/**
	 * injectFirstTask, injectSecondTask and injectThirdTask follow the same mapping as the
	 * constructor: first to normalShareTask, second to weiboShareTask, third to qqShareTask.
	 */
	public static void injectFirstTask(
			ShareTaskManager paramShareTaskManager,
			Provider<ShareTaskBuilder> paramProvider) {
		paramShareTaskManager.normalShareTask = paramProvider
				.get();
	}

	public static void injectSecondTask(
			ShareTaskManager paramShareTaskManager,
			Provider<ShareTaskBuilder> paramProvider) {
		paramShareTaskManager.weiboShareTask = paramProvider
				.get();
	}

	public static void injectThirdTask(ShareTaskManager paramShareTaskManager,
			Provider<ShareTaskBuilder> paramProvider) {
		paramShareTaskManager.qqShareTask = paramProvider
				.get();
	}
}
