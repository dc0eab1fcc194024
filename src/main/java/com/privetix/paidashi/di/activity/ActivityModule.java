/*
 * Dagger module that exposes one Activity, fixed at construction, under FragmentScope, and pulls
 * in DialogModule's bindings as well.
 */
package com.privetix.paidashi.di.activity;

import android.app.Activity;

import com.privetix.framework.beans.dialog.module.DialogModule;
import com.privetix.paidashi.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * Activity的module
 *
 */
@Module(includes = DialogModule.class)
public class ActivityModule {
    private Activity activity;

    public ActivityModule(Activity activity) {
        // A null activity is not rejected here; it fails later, when ActivityFactory.get() checks
        // the result.
        this.activity = activity;
    }

    @Provides
    @FragmentScope
    public Activity provideActivity() {
        return activity;
    }
}
