/*
 * Builds and holds process-wide Dagger components for one Application, in three layers: an
 * application component from the context and application modules, a net component that depends on
 * it, and the global component that depends on the net one. The components are kept in static
 * fields, so every caller shares them. register must run before the getters, which return null
 * until then.
 */
package com.privetix.system.component;

import android.app.Application;
import android.support.annotation.NonNull;

import com.privetix.framework.beans.net.di.NetModule;
import com.privetix.framework.component.ApplicationComponent;
import com.privetix.framework.component.DaggerApplicationComponent;
import com.privetix.framework.component.DaggerNetComponent;
import com.privetix.framework.component.NetComponent;
import com.privetix.framework.core.BaseApplicationContextModule;
import com.privetix.framework.core.BaseApplicationModule;
import com.privetix.system.beans.cookie.module.PrivetixCookieManagerModule;
import com.privetix.system.beans.statistics.module.PrivetixStatisticsModule;

public class ComponentManager {
    private static BaseApplicationContextModule baseApplicationContextModule;
    private static BaseApplicationModule baseApplicationModule;
    /**
     * Null until the first register, and read only to detect a repeated registration of the same
     * Application.
     */
    private static Application sApplicaton = null;

    private static ApplicationComponent applicationComponent;
    private static NetComponent netComponent;
    private static PrivetixGlobalComponent privetixGlobalComponent;

    public static void register(@NonNull final Application application) {
        // Compares by reference. Registering the same Application again keeps the existing
        // components, while a different one rebuilds the modules and all three components, so
        // objects taken earlier from the getters still point at the old graph.
        if (sApplicaton == application) {
            return;
        }

        baseApplicationContextModule = new BaseApplicationContextModule(application);
        baseApplicationModule = new BaseApplicationModule(application);
        sApplicaton = application;

        // Built in dependency order: the net builder needs applicationComponent and the global
        // builder needs netComponent. If these steps were reordered, a null would reach the next
        // builder, and the global builder's netComponent setter throws NullPointerException on
        // null.
        applicationComponent = DaggerApplicationComponent.builder()
                .baseApplicationContextModule(baseApplicationContextModule)
                .baseApplicationModule(baseApplicationModule)
                .build();

        netComponent = DaggerNetComponent.builder()
                .applicationComponent(applicationComponent)
                .httpRequestClientModule(new NetModule())
                .build();

                // The statistics module passed here has no effect, because the global builder only
                // null-checks it.
                privetixGlobalComponent= DaggerPrivetixGlobalComponent.builder()
                        .netComponent(netComponent)
                        .privetixCookieManagerModule(new PrivetixCookieManagerModule())
                        .privetixStatisticsModule(new PrivetixStatisticsModule())
                        .build();
    }



    /**
     * Returns whatever the most recent register stored.
     */
    public static NetComponent getNetComponent() {
        return netComponent;
    }

    public static PrivetixGlobalComponent getPrivetixGlobalComponent() {
        return privetixGlobalComponent;
    }

    public static ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }
}
