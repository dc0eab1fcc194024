/*
 * Dagger factory that hands out the Activity held by an ActivityModule and throws a
 * NullPointerException from Preconditions if that Activity is null.
 */
package com.privetix.paidashi.di.activity;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {

    private final ActivityModule module;

    @Override
    public Activity get() {
        // No caching happens here, so each get() calls provideActivity() again.
        return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public ActivityFactory(ActivityModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<Activity> create(ActivityModule module) {
        return new ActivityFactory(module);
    }
}
