package com.privetix.paidashi.application;

import android.app.Application;

import com.privetix.addonsdk.TestHost;
import com.privetix.addonsdk.proxyAPI.ProxyAPI;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.tools.storage.AppDirs;
import com.privetix.paidashi.PaidashiApp;
import com.privetix.paidashi.di2.AppModule;
import com.privetix.paidashi.injection.AppComponent;
import com.privetix.paidashi.injection.AppComponent2;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;
import com.privetix.system.FakeHttpClient;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Sets up PaidashiApp the way init2 does (core graph, app component, injection, init2's event
 * routes, the core start of InitTask) inside the pretend host of TestHost, without init2's server
 * requests and background threads. init2 may run once per sandbox only, so this fills
 * PaidashiApp's state by hand. Every HTTP client that the app component hands out is a
 * FakeHttpClient: no request leaves the test.
 */
public final class AppTestGraph {
    public static FakeHttpClient http;
    /** The component as init2 builds it. */
    public static AppComponent2 sdk;

    private AppTestGraph() {
    }

    public static void start() throws Exception {
        TestHost.attach();
        Application app = RuntimeEnvironment.getApplication();
        // The host's application is kept from the first attach in this sandbox; each test has its own.
        set(ProxyAPI.class, null, "application", app);
        AppDirs.init(app);
        PaidashiManager core = PaidashiManager.getInstance();
        core.initializeObjectGraph(app, app);
        // what InitTask starts first: the core's recorders and publisher
        MvcEventBus.unregister(core);
        core.initialize(app, app, false);
        // The data centres are process singletons bound to the database of the test that made them.
        set(StoryAssetCenter.class, null, "_instance", null);
        set(StoryWorkCenter.class, null, "_instance", null);

        sdk = AppComponent.builder()
                .setAppModule(new AppModule())
                .setCoreModule(core.getObjectGraph())
                .build();
        http = new FakeHttpClient();
        final AppComponent2 real = sdk;
        AppComponent2 served = (AppComponent2) Proxy.newProxyInstance(AppComponent2.class.getClassLoader(),
                new Class<?>[]{AppComponent2.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getReturnType() == SimpleHttpClient.class) {
                            return http;
                        }
                        try {
                            return method.invoke(real, args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                });

        PaidashiApp pa = PaidashiApp.getInstance();
        set(pa, "application", app);
        set(pa, "appContext", app);
        set(pa, "sdk", served);
        sdk.inject(pa);
        Method registerRoutes = PaidashiApp.class.getDeclaredMethod("registerRoutes");
        registerRoutes.setAccessible(true);
        registerRoutes.invoke(pa);
    }

    private static void set(Object target, String name, Object value) throws Exception {
        set(target.getClass(), target, name, value);
    }

    private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

}
