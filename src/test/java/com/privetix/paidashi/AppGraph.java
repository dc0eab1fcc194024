package com.privetix.paidashi;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.privetix.addonsdk.TestHost;
import com.privetix.addonsdk.proxyAPI.ProxyAPI;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.tools.storage.AppDirs;
import com.privetix.meditor.Director;
import com.privetix.meditor.EditorManager;
import com.privetix.paidashi.di2.AppModule;
import com.privetix.paidashi.injection.AppComponent;
import com.privetix.paidashi.injection.AppComponent2;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.component.PaidashiComponent;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;
import com.privetix.standin.engine.ShadowDirector;
import com.privetix.system.FakeHttpClient;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/**
 * The start of PaidashiApp.init without its server requests and background threads: the core
 * graph and its start (what InitTask starts first), the app component on top of it, PaidashiApp's
 * own injection and init's event routes. init may run once per sandbox only, so this fills
 * PaidashiApp's state by hand. Every HTTP client that the app component hands out is
 * {@link #http}: no request leaves the test. Standalone tests name {@code @Config(application = AppGraph.App.class)};
 * add-on tests call {@link #startInHost()}.
 */
public final class AppGraph {
    public static FakeHttpClient http;
    /** The component as init builds it. */
    public static AppComponent2 sdk;
    /** Runs before a URL connection that the code opens is refused, on the thread that opens it. */
    public static volatile Consumer<URL> beforeRefusing;
    /** Files that a URL connection of the code gets instead of the refusal (by URL), as a server would send them. */
    public static final Map<String, byte[]> served = new ConcurrentHashMap<String, byte[]>();

    /** The standalone application: a PaiApplication, so that PaiApplication.getAppContext answers. */
    public static class App extends PaiApplication {
        @Override
        public void onCreate() {
            // Another test class of the sandbox may have attached a pretend host: run standalone.
            ReflectionHelpers.setStaticField(ProxyAPI.class, "inited", false);
            ReflectionHelpers.setStaticField(ProxyAPI.class, "application", null);
            build(this);
        }
    }

    private static boolean offline;

    private AppGraph() {
    }

    /** Attaches the add-on to the pretend host of TestHost, then starts it there. */
    public static void startInHost() {
        TestHost.attach();
        Application app = RuntimeEnvironment.getApplication();
        // The host's application is kept from the first attach in this sandbox; each test has its own.
        ReflectionHelpers.setStaticField(ProxyAPI.class, "application", app);
        build(app);
    }

    private static void build(Application app) {
        offline();
        // A device with free storage (Robolectric's StatFs answers 0 bytes for a path it was not given).
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(app));
        }
        AppDirs.init(app);
        PaidashiManager core = PaidashiManager.getInstance();
        core.initializeObjectGraph(app, app);
        // The bus hands events from other threads to the main thread through its poster; the test
        // before may have left it waiting for a main looper that Robolectric has reset since.
        Object poster = ReflectionHelpers.getField(ReflectionHelpers.getField(
                ReflectionHelpers.getStaticField(MvcEventBus.class, "bus"), "bus"), "mainThreadPoster");
        Object pending = ReflectionHelpers.getField(poster, "queue");
        ReflectionHelpers.setField(pending, "head", null);
        ReflectionHelpers.setField(pending, "tail", null);
        ReflectionHelpers.setField(poster, "handlerActive", false);
        // The core start registers the core on the bus; the test before may have done so.
        MvcEventBus.unregister(core);
        core.initialize(app, app, false);
        // The engine lives on from the test before (its render threads too); a new process starts without it.
        Director.shareDirector().release();
        ReflectionHelpers.setStaticField(EditorManager.class, "instance", null);
        ShadowDirector.reset();
        EditorManager.getInstance().init(app, app, false);
        // The data centres are process singletons bound to the database of the test that made them.
        ReflectionHelpers.setStaticField(StoryAssetCenter.class, "_instance", null);
        ReflectionHelpers.setStaticField(StoryWorkCenter.class, "_instance", null);

        http = new FakeHttpClient();
        // The app component takes its HTTP clients from the core graph: it gets them from http.
        sdk = AppComponent.builder()
                .setAppModule(new AppModule())
                .setCoreComponent(servedBy(http, PaidashiComponent.class, core.getObjectGraph()))
                .build();
        // BaseActivity.onStop asks for the top task, which a device always has.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, PaiApplication.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(top));
        PaidashiApp paidashi = PaidashiApp.getInstance();
        ReflectionHelpers.setField(paidashi, "application", app);
        ReflectionHelpers.setField(paidashi, "appContext", app);
        ReflectionHelpers.setField(paidashi, "sdk", sdk);
        sdk.inject(paidashi);
        ReflectionHelpers.callInstanceMethod(paidashi, "registerRoutes");
    }

    /**
     * No network: every http(s) URL that the code opens itself (the start's device whitelist
     * download, the download queues) fails as an unknown host, as on a device without a network,
     * but for the URLs of {@link #served}.
     */
    static synchronized void offline() {
        if (offline) {
            return;
        }
        offline = true;
        URL.setURLStreamHandlerFactory(new URLStreamHandlerFactory() {
            @Override
            public URLStreamHandler createURLStreamHandler(String protocol) {
                if (!protocol.startsWith("http")) {
                    return null;
                }
                return new URLStreamHandler() {
                    @Override
                    protected URLConnection openConnection(URL url) throws IOException {
                        Consumer<URL> hook = beforeRefusing;
                        if (hook != null) {
                            hook.accept(url);
                        }
                        final byte[] body = served.get(url.toString());
                        if (body != null) {
                            return new HttpURLConnection(url) {
                                @Override
                                public void connect() {
                                }

                                @Override
                                public int getResponseCode() {
                                    return HTTP_OK;
                                }

                                @Override
                                public InputStream getInputStream() {
                                    return new ByteArrayInputStream(body);
                                }

                                @Override
                                public int getContentLength() {
                                    return body.length;
                                }

                                @Override
                                public void disconnect() {
                                }

                                @Override
                                public boolean usingProxy() {
                                    return false;
                                }
                            };
                        }
                        throw new UnknownHostException(url.getHost());
                    }
                };
            }
        });
    }

    /** The graph, but for each SimpleHttpClient that it hands out: that is the client given. */
    @SuppressWarnings("unchecked")
    private static <T> T servedBy(final SimpleHttpClient client, Class<T> type, final T graph) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getReturnType() == SimpleHttpClient.class) {
                    return client;
                }
                try {
                    return method.invoke(graph, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        });
    }

    /** The texts of the windows shown over the screens: the app's SuperToasts and dialogs. */
    public static List<String> shownTexts() {
        shadowOf(Looper.getMainLooper()).idle();
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.WINDOW_SERVICE);
        List<String> texts = new ArrayList<String>();
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            collect(view, texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
