/*
 * Singleton Dagger component built from the two base application modules. It exposes the
 * Application and a qualified Context for other components to draw on.
 */
package com.privetix.framework.component;

import android.app.Application;
import android.content.Context;

import com.privetix.framework.core.BaseApplicationContextModule;
import com.privetix.framework.core.BaseApplicationModule;
import com.privetix.framework.core.QualifierApplicationContext;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = { BaseApplicationContextModule.class, BaseApplicationModule.class }
)
public interface ApplicationComponent {
    Application application();

    // The qualifier keeps this Context apart from any unqualified Context binding.
    @QualifierApplicationContext.applicatonContext
    Context context();
}
