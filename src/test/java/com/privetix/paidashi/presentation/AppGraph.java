package com.privetix.paidashi.presentation;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.privetix.addonsdk.proxyAPI.ProxyAPI;
import com.privetix.framework.tools.storage.AppDirs;
import com.privetix.meditor.EditorManager;
import com.privetix.paidashi.PaiApplication;
import com.privetix.paidashi.PaidashiApp;
import com.privetix.paidashi.di2.AppModule;
import com.privetix.paidashi.injection.AppComponent;
import com.privetix.paidashi.injection.AppComponent2;
import com.privetix.paidashicore.PaidashiManager;

import org.robolectric.util.ReflectionHelpers;

/**
 * The standalone start without init2's server requests and background threads: the application
 * is a PaiApplication (so PaiApplication.getAppContext answers as in the program), and its
 * onCreate builds the object graph the way PaidashiApp.init2 does, registers the same routes
 * and runs the core and editor starts of InitTask. Tests name it with
 * {@code @Config(application = AppGraph.App.class)}.
 */
public final class AppGraph {

    public static class App extends PaiApplication {
        @Override
        public void onCreate() {
            build(this);
        }
    }

    private AppGraph() {
    }

    static void build(Application app) {
        // Another test class of the sandbox may have attached a pretend host: run standalone.
        ReflectionHelpers.setStaticField(ProxyAPI.class, "inited", false);
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(app));
        }
        AppDirs.init(app);
        PaidashiManager core = PaidashiManager.getInstance();
        core.initializeObjectGraph(app, app);
        AppComponent2 sdk = AppComponent.builder()
                .setAppModule(new AppModule())
                .setCoreModule(core.getObjectGraph())
                .build();
        PaidashiApp paidashi = PaidashiApp.getInstance();
        ReflectionHelpers.setField(paidashi, "application", app);
        ReflectionHelpers.setField(paidashi, "appContext", app);
        ReflectionHelpers.setField(paidashi, "sdk", sdk);
        sdk.inject(paidashi);
        ReflectionHelpers.callInstanceMethod(paidashi, "registerRoutes");
        // The core start registers the core on the bus: once per sandbox.
        if (core.getPublisher() == null) {
            core.initialize(app, app, false);
        }
        EditorManager.getInstance().init(app, app, false);
    }
}
