/*
 * Binds the Activity passed to the constructor under ServiceScope, so the graph hands back that
 * same object.
 */
package com.privetix.framework.core;

import android.app.Activity;

import com.privetix.framework.scope.ServiceScope;

import dagger.Provides;

@dagger.Module
public class BaseActivityModule {

    private Activity mActivity;

    public BaseActivityModule(Activity activity) {
        mActivity = activity;
    }

    @ServiceScope
    @Provides
    public Activity provideActivity() {
        return mActivity;
    }

}
