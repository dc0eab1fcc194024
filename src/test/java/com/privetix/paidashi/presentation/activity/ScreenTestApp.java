package com.privetix.paidashi.presentation.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.tools.storage.AppDirs;
import com.privetix.paidashi.PaiApplication;
import com.privetix.paidashi.PaidashiApp;
import com.privetix.paidashi.di2.AppModule;
import com.privetix.paidashi.injection.AppComponent;
import com.privetix.paidashi.injection.AppComponent2;
import com.privetix.paidashicore.PaidashiManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The part of PaidashiApp.init2 that the screens need: the core graph, the app component on top
 * of it (what InjectingActivity reads through getSdk()), PaidashiApp's own injection and the
 * routes of the application commands. init2's background start, SDK and server calls are left out.
 */
final class ScreenTestApp {

	private ScreenTestApp() {
	}

	static void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The standalone start's PaiApplication, on the test application, without its onCreate.
		Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
		attach.setAccessible(true);
		attach.invoke(new PaiApplication(), app);
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(app));
		AppDirs.init(app);
		PaidashiManager core = PaidashiManager.getInstance();
		core.initializeObjectGraph(app, app);
		AppComponent2 sdk = AppComponent.builder()
				.setAppModule(new AppModule())
				.setCoreModule(core.getObjectGraph())
				.build();
		PaidashiApp paidashi = PaidashiApp.getInstance();
		set(paidashi, "application", app);
		set(paidashi, "appContext", app);
		set(paidashi, "sdk", sdk);
		sdk.inject(paidashi);
		Method routes = PaidashiApp.class.getDeclaredMethod("registerRoutes");
		routes.setAccessible(true);
		routes.invoke(paidashi);
		// What init2's InitTask starts first: the media environment, the recorders and the publisher.
		MvcEventBus.unregister(core);
		core.initialize(app, app, paidashi.getDomain().isVersionChanged());
	}

	/** Takes the core off the event bus again, so that the next start (or init2) can register it. */
	static void stop() {
		MvcEventBus.unregister(PaidashiManager.getInstance());
	}

	private static void set(Object target, String name, Object value) throws Exception {
		Field field = target.getClass().getDeclaredField(name);
		field.setAccessible(true);
		field.set(target, value);
	}

	/** The texts of the windows shown over the screens: the app's SuperToasts and dialogs. */
	static List<String> shownTexts() {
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
