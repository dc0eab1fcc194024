/*
 * Builds the app-wide dependency graph and keeps it in static fields, in three layers: an
 * application component from the two base modules, a net component on top of it, and the system
 * graph on top of that. init() must run before any getter, because until then every getter returns
 * null. The getters hand out whatever the latest effective init() call built.
 */
package com.privetix.system.component;

import android.app.Application;
import android.support.annotation.NonNull;

import com.privetix.framework.component.ApplicationComponent;
import com.privetix.framework.component.DaggerApplicationComponent;
import com.privetix.framework.component.DaggerNetComponent;
import com.privetix.framework.component.NetComponent;
import com.privetix.framework.beans.net.di.NetModule;
import com.privetix.framework.core.BaseApplicationContextModule;
import com.privetix.framework.core.BaseApplicationModule;
import com.privetix.system.beans.cookie.di.QualifierModule;
import com.privetix.system.beans.statistics.di.StatisticsModule;

/**
 * 注入器
 */
public class AppInjector {
    private static SystemComponent graph;
    private static ApplicationComponent appComponent;
    private static NetComponent netComponent;
    private static Application currentApplication = null;
    private static BaseApplicationContextModule contextModule;
    private static BaseApplicationModule appModule;

    public static void init(@NonNull Application app) {
        // Reference check: calling init(app) twice keeps the existing components, while
        // init(otherApp) rebuilds all three layers; objects already taken from the old graph keep
        // its cached singletons.
        if (currentApplication != app) {
            contextModule = new BaseApplicationContextModule(app);
            appModule = new BaseApplicationModule(app);
            currentApplication = app;
            appComponent = DaggerApplicationComponent.builder()
                    .baseApplicationContextModule(contextModule)
                    .baseApplicationModule(appModule)
                    .build();
            // The order matters here: the net component is built from appComponent and the system
            // graph below is built from netComponent, so each layer must exist before the next.
            netComponent = DaggerNetComponent.builder()
                    .applicationComponent(appComponent)
                    .httpRequestClientModule(new NetModule())
                    .build();
            graph = DaggerAppComponent.builder()
                    .netComponent(netComponent)
                    .qualifierModule(new QualifierModule())
                    .statisticsModule(new StatisticsModule())
                    .build();
        }
    }

    public static NetComponent getNetComponent() {
        return netComponent;
    }

    public static SystemComponent getGraph() {
        return graph;
    }

    public static ApplicationComponent getAppComponent() {
        return appComponent;
    }
}
