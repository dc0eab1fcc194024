/*
 * Dagger factory that supplies the PaidashiComponent's account SharedPreferences. The component is
 * copied from the holder once in the constructor, and if it returns null, checkNotNull throws
 * NullPointerException with the given message.
 */
package com.privetix.paidashi.application.command;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class SharedPreferencesProvider implements Factory {
    private final com.privetix.paidashi.injection.PaidashiComponent component;
	
	SharedPreferencesProvider(
			ComponentBuilder module, ComponentBuilder.ComponentHolder componentHolder)  {
		this.module = module;
		this.holder = componentHolder;
		this.component = componentHolder.component;
	}
	
	  final ComponentBuilder module;
	  final ComponentBuilder.ComponentHolder holder;
	@Override
	public Object get() {
		// Returns the same preferences as a plain Object, which is what the raw Factory interface
		// needs.
		return provideSharedPreferences();
	}
	
	public SharedPreferences provideSharedPreferences() {
		return Preconditions.checkNotNull(
				component.getAccountPreferences(), 
	        "Cannot return null from a non-@Nullable component method");
	}

}
