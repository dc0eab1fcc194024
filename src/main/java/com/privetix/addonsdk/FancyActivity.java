/*
 * Lets a plugin screen run either as an ordinary Activity or as a thin wrapper around a host
 * Activity, with one field, containerActivity, choosing the mode for every call. Most overrides
 * test that field: when it is null they run the inherited Activity code, otherwise they hand the
 * call to the host, so window, views, menus, input, files, services and permissions are the
 * host's. Public members are called on the host directly, while protected lifecycle, dialog and
 * context callbacks go through Reflection.invoke by name. Intents sent through the startActivity
 * family and setResult2 pass through IntentModifier.encode, and intents read back through
 * getIntent and onActivityResult pass through IntentModifier.decode. Resources and layout
 * inflation use the separate plugin package context instead of the host. setContainerActivity has
 * to run before onCreate for the hosted path to be taken from the start.
 */
package com.privetix.addonsdk;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.privetix.framework.utils.Reflection;
import com.privetix.protocols.IAddonActivity;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;

/**
 * 插件中的界面基类。设置了containerActivity时，调用转发给宿主Activity；否则按普通Activity处理。
 */
public class FancyActivity extends Activity implements IAddonActivity {

	/**
	 * Context that plugin resources and layout inflation come from. getResources tests this field
	 * rather than containerActivity, so resources switch to it as soon as it is non-null, and they
	 * fall back to the inherited resources while it is null.
	 */
	public Context packgeContext;
	/**
	 * Host that receives forwarded calls; null means standalone mode. Every forwarding override
	 * reads it on each call, so changing it after onCreate sends later calls to a different side
	 * than earlier ones.
	 */
	protected Activity containerActivity;

	/**
	 * Theme resource that a hosted onCreate applies when the screen chose none; 0 means no
	 * default. It is static, so one value is shared by every instance in the process.
	 */
	private static int sDefaultTheme = 0;

	/**
	 * Nothing is checked here: passing a null host puts the object back into standalone mode, and
	 * a null package context leaves getResources on the inherited resources.
	 */
	public void setContainerActivity(Context packgeContext, Activity containerActivity) {
		this.packgeContext = packgeContext;
		this.containerActivity = containerActivity;
	}

	/** The activity the screen shows in: the host's container, or the screen itself when standalone. */
	public Activity getContainerActivity() {
		return containerActivity == null ? this : containerActivity;
	}

	/**
	 * Standalone this is the object itself; hosted it is packgeContext exactly as given, even if
	 * that is null. getInflater builds its inflater from this value, so plugin layouts resolve
	 * through it.
	 */
	public Context getPackageContext() {
		return containerActivity == null ? this : packgeContext;
	}

	/**
	 * Hosted, the view is added to the host's window, the same window that setContentView and
	 * findViewById use, so a view added here can be found by id afterwards.
	 */
	@Override
	public void addContentView(View view, ViewGroup.LayoutParams params) {
		if (containerActivity == null) {
			super.addContentView(view, params);
		} else {
			containerActivity.addContentView(view, params);
		}
	}

	@Override
	public void closeContextMenu() {
		if (containerActivity == null) {
			super.closeContextMenu();
		} else {
			containerActivity.closeContextMenu();
		}
	}

	@Override
	public void closeOptionsMenu() {
		if (containerActivity == null) {
			super.closeOptionsMenu();
		} else {
			containerActivity.closeOptionsMenu();
		}
	}

	/**
	 * Hosted, the host creates the pending result, so a result sent through it is addressed to the
	 * host activity rather than to this wrapper.
	 */
	@Override
	public PendingIntent createPendingResult(int requestCode, Intent data, int flags) {
		return containerActivity == null ? super.createPendingResult(requestCode, data, flags)
				: containerActivity.createPendingResult(requestCode, data, flags);
	}

	@Override
	public boolean dispatchGenericMotionEvent(MotionEvent ev) {
		return containerActivity == null ? super.dispatchGenericMotionEvent(ev) : containerActivity.dispatchGenericMotionEvent(ev);
	}

	/**
	 * Hosted, key events are dispatched by the host, whose window holds the views; the onKeyDown,
	 * onKeyUp and related overrides further down forward to the host as well.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		return containerActivity == null ? super.dispatchKeyEvent(event) : containerActivity.dispatchKeyEvent(event);
	}

	@Override
	public boolean dispatchKeyShortcutEvent(KeyEvent event) {
		return containerActivity == null ? super.dispatchKeyShortcutEvent(event) : containerActivity.dispatchKeyShortcutEvent(event);
	}

	@Override
	public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
		return containerActivity == null ? super.dispatchPopulateAccessibilityEvent(event) : containerActivity
				.dispatchPopulateAccessibilityEvent(event);
	}

	/**
	 * Hosted, touch dispatch runs in the host, whose window holds the view tree built by
	 * setContentView.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return containerActivity == null ? super.dispatchTouchEvent(ev) : containerActivity.dispatchTouchEvent(ev);
	}

	@Override
	public boolean dispatchTrackballEvent(MotionEvent ev) {
		return containerActivity == null ? super.dispatchTrackballEvent(ev) : containerActivity.dispatchTrackballEvent(ev);
	}

	@Override
	public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
		if (containerActivity == null) {
			super.dump(prefix, fd, writer, args);
		} else {
			containerActivity.dump(prefix, fd, writer, args);
		}
	}

	/**
	 * Hosted, the id is looked up in the host's window. Views inflated through setContentView(int)
	 * come from the plugin's layouts, so the tree there carries the plugin's ids.
	 */
	@Override
	public View findViewById(int id) {
		return containerActivity == null ? super.findViewById(id) : containerActivity.findViewById(id);
	}

	/**
	 * Hosted, finishing the plugin screen finishes the host activity that shows it; there is no
	 * separate plugin-only finish.
	 */
	@Override
	public void finish() {
		if (containerActivity == null) {
			super.finish();
		} else {
			containerActivity.finish();
		}
	}

	@Override
	public void finishActivity(int requestCode) {
		if (containerActivity == null) {
			super.finishActivity(requestCode);
		} else {
			containerActivity.finishActivity(requestCode);
		}
	}

	@Override
	public void finishActivityFromChild(Activity child, int requestCode) {
		if (containerActivity == null) {
			super.finishActivityFromChild(child, requestCode);
		} else {
			containerActivity.finishActivityFromChild(child, requestCode);
		}
	}

	/**
	 * Hosted, this finishes the host together with the activities below it in the same task that
	 * share its affinity.
	 */
	@Override
	public void finishAffinity() {
		if (containerActivity == null) {
			super.finishAffinity();
		} else {
			containerActivity.finishAffinity();
		}
	}

	@Override
	public void finishFromChild(Activity child) {
		if (containerActivity == null) {
			super.finishFromChild(child);
		} else {
			containerActivity.finishFromChild(child);
		}
	}

	@Override
	public ComponentName getCallingActivity() {
		return containerActivity == null ? super.getCallingActivity() : containerActivity.getCallingActivity();
	}

	@Override
	public String getCallingPackage() {
		return containerActivity == null ? super.getCallingPackage() : containerActivity.getCallingPackage();
	}

	@Override
	public int getChangingConfigurations() {
		return containerActivity == null ? super.getChangingConfigurations() : containerActivity.getChangingConfigurations();
	}

	@Override
	public ComponentName getComponentName() {
		return containerActivity == null ? super.getComponentName() : containerActivity.getComponentName();
	}

	@Override
	public View getCurrentFocus() {
		return containerActivity == null ? super.getCurrentFocus() : containerActivity.getCurrentFocus();
	}

	/**
	 * Standalone, the intent comes back untouched. Hosted, the host's intent goes through
	 * IntentModifier.decode first, the counterpart of the encode calls in the startActivity
	 * overrides and setResult2.
	 */
	@Override
	public Intent getIntent() {
		return containerActivity == null ? super.getIntent() : IntentModifier.decode(containerActivity.getIntent());
	}

	/**
	 * Hosted, this reads the object the host retained, which pairs with
	 * onRetainNonConfigurationInstance further down, which also returns the host's value.
	 */
	@Override
	public Object getLastNonConfigurationInstance() {
		return containerActivity == null ? super.getLastNonConfigurationInstance() : containerActivity.getLastNonConfigurationInstance();
	}

	/**
	 * Returns the host's inflater, bound to the host's context, so plugin layout ids would be
	 * looked up in the host's resources; getInflater gives one bound to the package context.
	 */
	@Override
	public LayoutInflater getLayoutInflater() {
		return containerActivity == null ? super.getLayoutInflater() : containerActivity.getLayoutInflater();
	}

	@Override
	public String getLocalClassName() {
		return containerActivity == null ? super.getLocalClassName() : containerActivity.getLocalClassName();
	}

	@Override
	public MenuInflater getMenuInflater() {
		return containerActivity == null ? super.getMenuInflater() : containerActivity.getMenuInflater();
	}

	@Override
	public Intent getParentActivityIntent() {
		return containerActivity == null ? super.getParentActivityIntent() : containerActivity.getParentActivityIntent();
	}

	/**
	 * Activity.getPreferences names its file after the activity's local class name, so hosted this
	 * is the host's file and every plugin screen shown by the same host class shares it.
	 */
	@Override
	public SharedPreferences getPreferences(int mode) {
		return containerActivity == null ? super.getPreferences(mode) : containerActivity.getPreferences(mode);
	}

	@Override
	public int getRequestedOrientation() {
		return containerActivity == null ? super.getRequestedOrientation() : containerActivity.getRequestedOrientation();
	}

	/**
	 * Hosted, every system service comes from the host, including the layout inflater, which is
	 * then bound to the host's context rather than the plugin's.
	 */
	@Override
	public Object getSystemService(String name) {
		return containerActivity == null ? super.getSystemService(name) : containerActivity.getSystemService(name);
	}

	@Override
	public int getTaskId() {
		return containerActivity == null ? super.getTaskId() : containerActivity.getTaskId();
	}

	@Override
	public Window getWindow() {
		return containerActivity == null ? super.getWindow() : containerActivity.getWindow();
	}

	@Override
	public WindowManager getWindowManager() {
		return containerActivity == null ? super.getWindowManager() : containerActivity.getWindowManager();
	}

	@Override
	public boolean hasWindowFocus() {
		return containerActivity == null ? super.hasWindowFocus() : containerActivity.hasWindowFocus();
	}

	@Override
	public void invalidateOptionsMenu() {
		if (containerActivity == null) {
			super.invalidateOptionsMenu();
		} else {
			containerActivity.invalidateOptionsMenu();
		}
	}

	@Override
	public boolean isChangingConfigurations() {
		return containerActivity == null ? super.isChangingConfigurations() : containerActivity.isChangingConfigurations();
	}

	@Override
	public boolean isDestroyed() {
		return containerActivity == null ? super.isDestroyed() : containerActivity.isDestroyed();
	}

	@Override
	public boolean isFinishing() {
		return containerActivity == null ? super.isFinishing() : containerActivity.isFinishing();
	}

	@Override
	public boolean isImmersive() {
		return containerActivity == null ? super.isImmersive() : containerActivity.isImmersive();
	}

	@Override
	public boolean isTaskRoot() {
		return containerActivity == null ? super.isTaskRoot() : containerActivity.isTaskRoot();
	}

	@Override
	public boolean moveTaskToBack(boolean nonRoot) {
		return containerActivity == null ? super.moveTaskToBack(nonRoot) : containerActivity.moveTaskToBack(nonRoot);
	}

	@Override
	public boolean navigateUpTo(Intent upIntent) {
		return containerActivity == null ? super.navigateUpTo(upIntent) : containerActivity.navigateUpTo(upIntent);
	}

	@Override
	public boolean navigateUpToFromChild(Activity child, Intent upIntent) {
		return containerActivity == null ? super.navigateUpToFromChild(child, upIntent) : containerActivity.navigateUpToFromChild(
				child, upIntent);
	}

	/**
	 * Activity.setResult is final and cannot be overridden, so hosted screens report results
	 * through this method; calling setResult directly in hosted mode only sets this wrapper's own
	 * result fields.
	 */
	public void setResult2(int resultCode) {
		if (containerActivity == null) {
			setResult(resultCode);
		} else {
			containerActivity.setResult(resultCode);
		}
	}

	/**
	 * Hosted, the data intent goes through IntentModifier.encode with the host as context before
	 * the host stores it; the one-argument form above has no data to encode.
	 */
	public void setResult2(int resultCode, Intent data) {
		if (containerActivity == null) {
			setResult(resultCode, data);
		} else {
			containerActivity.setResult(resultCode, IntentModifier.encode(data, containerActivity));
		}
	}

	/**
	 * Final so subclasses can't bypass the decode step; they override onActivityResult2 instead.
	 * Hosted, data is passed through IntentModifier.decode first; standalone it reaches
	 * onActivityResult2 as delivered.
	 */
	final protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (containerActivity == null) {
			onActivityResult2(requestCode, resultCode, data);
		} else {
			onActivityResult2(requestCode, resultCode, IntentModifier.decode(data));
		}
	}

	/**
	 * Result hook for subclasses, empty by default, so a result is dropped unless a subclass
	 * overrides it. In hosted mode the intent it receives has already been decoded.
	 */
	protected void onActivityResult2(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * onApplyThemeResource is protected, and Java lets a subclass in another package call
	 * protected members only through references of its own type, so the host, typed as Activity,
	 * is reached by name. The Class array picks the overload; int.class and boolean.class match
	 * primitive parameters while the values travel boxed.
	 */
	@Override
	protected void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
		if (containerActivity == null) {
			super.onApplyThemeResource(theme, resid, first);
		} else {
			Reflection.invoke(containerActivity, "onApplyThemeResource", new Class[] { Resources.Theme.class, int.class, boolean.class },
					theme, resid, first);
		}
	}

	@Override
	public void onAttachedToWindow() {
		if (containerActivity == null) {
			super.onAttachedToWindow();
		} else {
			containerActivity.onAttachedToWindow();
		}
	}

	/**
	 * Hosted, the back press is handled by the host, so its default behaviour finishes the host
	 * activity.
	 */
	@Override
	public void onBackPressed() {
		if (containerActivity == null) {
			super.onBackPressed();
		} else {
			containerActivity.onBackPressed();
		}
	}

	@Override
	protected void onChildTitleChanged(Activity childActivity, CharSequence title) {
		if (containerActivity == null) {
			super.onChildTitleChanged(childActivity, title);
		} else {
			Reflection.invoke(containerActivity, "onChildTitleChanged", new Class[] { Activity.class, CharSequence.class },
					childActivity, title);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		if (containerActivity == null) {
			super.onConfigurationChanged(newConfig);
		} else {
			containerActivity.onConfigurationChanged(newConfig);
		}
	}

	@Override
	public void onContentChanged() {
		if (containerActivity == null) {
			super.onContentChanged();
		} else {
			containerActivity.onContentChanged();
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		return containerActivity == null ? super.onContextItemSelected(item) : containerActivity.onContextItemSelected(item);
	}

	@Override
	public void onContextMenuClosed(Menu menu) {
		if (containerActivity == null) {
			super.onContextMenuClosed(menu);
		} else {
			containerActivity.onContextMenuClosed(menu);
		}
	}

	/**
	 * In hosted mode a subclass calling super.onCreate reaches the host's onCreate by reflection
	 * instead of Activity's own creation code.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (containerActivity == null) {
			super.onCreate(savedInstanceState);
		} else {
			// Attaches the host as this wrapper's base context through the superclass directly,
			// skipping the attachBaseContext override below, which in hosted mode would forward to
			// the host instead of setting this object's base.
			super.attachBaseContext(containerActivity);
			// The static default applies only if this screen has not chosen a theme, and mTheme
			// becomes non-zero only through a hosted setTheme call. Example: after
			// setDefaultTheme(t) and no earlier setTheme, setTheme(t) stores t and applies it to
			// the host; a subclass that called setTheme(u) before super.onCreate keeps u.
			if (mTheme == 0 && sDefaultTheme != 0) {
				setTheme(sDefaultTheme);
			}
			// The host's own onCreate runs after the theme step, with the saved state passed
			// through unchanged.
			Reflection.invoke(containerActivity, "onCreate", new Class[] { Bundle.class }, savedInstanceState);
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		if (containerActivity == null) {
			super.onCreateContextMenu(menu, v, menuInfo);
		} else {
			containerActivity.onCreateContextMenu(menu, v, menuInfo);
		}
	}

	@Override
	public CharSequence onCreateDescription() {
		return containerActivity == null ? super.onCreateDescription() : containerActivity.onCreateDescription();
	}

	/**
	 * The reflective call returns Object, so the host's dialog is cast back to Dialog; a null from
	 * the host stays null.
	 */
	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		return containerActivity == null ? super.onCreateDialog(id, args) : (Dialog) Reflection.invoke(containerActivity,
				"onCreateDialog", new Class[] { int.class, Bundle.class }, id, args);
	}

	/**
	 * Same path as the overload above; the single int.class entry selects the bundle-less
	 * onCreateDialog on the host.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		return containerActivity == null ? super.onCreateDialog(id) : (Dialog) Reflection.invoke(containerActivity,
				"onCreateDialog", new Class[] { int.class }, id);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return containerActivity == null ? super.onCreateOptionsMenu(menu) : containerActivity.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onCreatePanelMenu(int featureId, Menu menu) {
		return containerActivity == null ? super.onCreatePanelMenu(featureId, menu) : containerActivity.onCreatePanelMenu(featureId,
				menu);
	}

	@Override
	public View onCreatePanelView(int featureId) {
		return containerActivity == null ? super.onCreatePanelView(featureId) : containerActivity.onCreatePanelView(featureId);
	}

	@Override
	public boolean onCreateThumbnail(Bitmap outBitmap, Canvas canvas) {
		return containerActivity == null ? super.onCreateThumbnail(outBitmap, canvas) : containerActivity.onCreateThumbnail(
				outBitmap, canvas);
	}

	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		return containerActivity == null ? super.onCreateView(name, context, attrs) : containerActivity.onCreateView(name, context,
				attrs);
	}

	@Override
	public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
		return containerActivity == null ? super.onCreateView(parent, name, context, attrs) : containerActivity.onCreateView(parent,
				name, context, attrs);
	}

	/**
	 * onDestroy and the other protected lifecycle callbacks below reach the host through
	 * Reflection.invoke by name; the no-argument ones pass no parameter types.
	 */
	@Override
	protected void onDestroy() {
		if (containerActivity == null) {
			super.onDestroy();
		} else {
			Reflection.invoke(containerActivity, "onDestroy");
		}
	}

	@Override
	public void onDetachedFromWindow() {
		if (containerActivity == null) {
			super.onDetachedFromWindow();
		} else {
			containerActivity.onDetachedFromWindow();
		}
	}

	@Override
	public boolean onGenericMotionEvent(MotionEvent event) {
		return containerActivity == null ? super.onGenericMotionEvent(event) : containerActivity.onGenericMotionEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return containerActivity == null ? super.onKeyDown(keyCode, event) : containerActivity.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		return containerActivity == null ? super.onKeyLongPress(keyCode, event) : containerActivity.onKeyLongPress(keyCode, event);
	}

	@Override
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
		return containerActivity == null ? super.onKeyMultiple(keyCode, repeatCount, event) : containerActivity.onKeyMultiple(
				keyCode, repeatCount, event);
	}

	@Override
	public boolean onKeyShortcut(int keyCode, KeyEvent event) {
		return containerActivity == null ? super.onKeyShortcut(keyCode, event) : containerActivity.onKeyShortcut(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return containerActivity == null ? super.onKeyUp(keyCode, event) : containerActivity.onKeyUp(keyCode, event);
	}

	@Override
	public void onLowMemory() {
		if (containerActivity == null) {
			super.onLowMemory();
		} else {
			containerActivity.onLowMemory();
		}
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		return containerActivity == null ? super.onMenuItemSelected(featureId, item) : containerActivity.onMenuItemSelected(
				featureId, item);
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		return containerActivity == null ? super.onMenuOpened(featureId, menu) : containerActivity
				.onMenuOpened(featureId, menu);
	}

	@Override
	public boolean onNavigateUp() {
		return containerActivity == null ? super.onNavigateUp() : containerActivity.onNavigateUp();
	}

	@Override
	public boolean onNavigateUpFromChild(Activity child) {
		return containerActivity == null ? super.onNavigateUpFromChild(child) : containerActivity.onNavigateUpFromChild(child);
	}

	/**
	 * The new intent is handed to the host as received, without IntentModifier.decode, unlike
	 * getIntent.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		if (containerActivity == null) {
			super.onNewIntent(intent);
		} else {
			Reflection.invoke(containerActivity, "onNewIntent", new Class[] { Intent.class }, intent);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return containerActivity == null ? super.onOptionsItemSelected(item) : containerActivity.onOptionsItemSelected(item);
	}

	@Override
	public void onOptionsMenuClosed(Menu menu) {
		if (containerActivity == null) {
			super.onOptionsMenuClosed(menu);
		} else {
			containerActivity.onOptionsMenuClosed(menu);
		}
	}

	@Override
	public void onPanelClosed(int featureId, Menu menu) {
		if (containerActivity == null) {
			super.onPanelClosed(featureId, menu);
		} else {
			containerActivity.onPanelClosed(featureId, menu);
		}
	}

	@Override
	protected void onPause() {
		if (containerActivity == null) {
			super.onPause();
		} else {
			Reflection.invoke(containerActivity, "onPause");
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		if (containerActivity == null) {
			super.onPostCreate(savedInstanceState);
		} else {
			Reflection.invoke(containerActivity, "onPostCreate", new Class[] { Bundle.class }, savedInstanceState);
		}
	}

	@Override
	protected void onPostResume() {
		if (containerActivity == null) {
			super.onPostResume();
		} else {
			Reflection.invoke(containerActivity, "onPostResume");
		}
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
		if (containerActivity == null) {
			super.onPrepareDialog(id, dialog, args);
		} else {
			Reflection.invoke(containerActivity, "onPrepareDialog", new Class[] { int.class, Dialog.class, Bundle.class }, id,
					dialog, args);
		}
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		if (containerActivity == null) {
			super.onPrepareDialog(id, dialog);
		} else {
			Reflection.invoke(containerActivity, "onPrepareDialog", new Class[] { int.class, Dialog.class }, id, dialog);
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return containerActivity == null ? super.onPrepareOptionsMenu(menu) : containerActivity.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onPreparePanel(int featureId, View v, Menu menu) {
		return containerActivity == null ? super.onPreparePanel(featureId, v, menu) : containerActivity.onPreparePanel(featureId,
				v, menu);
	}

	@Override
	public void onProvideAssistData(Bundle data) {
		if (containerActivity == null) {
			super.onProvideAssistData(data);
		} else {
			containerActivity.onProvideAssistData(data);
		}
	}

	@Override
	protected void onRestart() {
		if (containerActivity == null) {
			super.onRestart();
		} else {
			Reflection.invoke(containerActivity, "onRestart");
		}
	}

	/**
	 * Hosted, the host restores the saved state, matching onSaveInstanceState below, which also
	 * saves through the host, so both ends work on the host's views.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		if (containerActivity == null) {
			super.onRestoreInstanceState(savedInstanceState);
		} else {
			Reflection.invoke(containerActivity, "onRestoreInstanceState", new Class[] { Bundle.class }, savedInstanceState);
		}
	}

	@Override
	protected void onResume() {
		if (containerActivity == null) {
			super.onResume();
		} else {
			Reflection.invoke(containerActivity, "onResume");
		}
	}

	/**
	 * Hosted, the host's retained object is returned, the same object
	 * getLastNonConfigurationInstance reads back from the host.
	 */
	@Override
	public Object onRetainNonConfigurationInstance() {
		return containerActivity == null ? super.onRetainNonConfigurationInstance() : containerActivity
				.onRetainNonConfigurationInstance();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		if (containerActivity == null) {
			super.onSaveInstanceState(outState);
		} else {
			Reflection.invoke(containerActivity, "onSaveInstanceState", new Class[] { Bundle.class }, outState);
		}
	}

	@Override
	public boolean onSearchRequested() {
		return containerActivity == null ? super.onSearchRequested() : containerActivity.onSearchRequested();
	}

	@Override
	protected void onStart() {
		if (containerActivity == null) {
			super.onStart();
		} else {
			Reflection.invoke(containerActivity, "onStart");
		}
	}

	@Override
	protected void onStop() {
		if (containerActivity == null) {
			super.onStop();
		} else {
			Reflection.invoke(containerActivity, "onStop");
		}
	}

	/**
	 * Only the change notice goes to the host's protected onTitleChanged; setTitle below forwards
	 * the title itself.
	 */
	@Override
	protected void onTitleChanged(CharSequence title, int color) {
		if (containerActivity == null) {
			super.onTitleChanged(title, color);
		} else {
			Reflection.invoke(containerActivity, "onTitleChanged", new Class[] { CharSequence.class, int.class }, title, color);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return containerActivity == null ? super.onTouchEvent(event) : containerActivity.onTouchEvent(event);
	}

	@Override
	public boolean onTrackballEvent(MotionEvent event) {
		return containerActivity == null ? super.onTrackballEvent(event) : containerActivity.onTrackballEvent(event);
	}

	@Override
	public void onTrimMemory(int level) {
		if (containerActivity == null) {
			super.onTrimMemory(level);
		} else {
			containerActivity.onTrimMemory(level);
		}
	}

	@Override
	public void onUserInteraction() {
		if (containerActivity == null) {
			super.onUserInteraction();
		} else {
			containerActivity.onUserInteraction();
		}
	}

	@Override
	protected void onUserLeaveHint() {
		if (containerActivity == null) {
			super.onUserLeaveHint();
		} else {
			Reflection.invoke(containerActivity, "onUserLeaveHint");
		}
	}

	@Override
	public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
		if (containerActivity == null) {
			super.onWindowAttributesChanged(params);
		} else {
			containerActivity.onWindowAttributesChanged(params);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (containerActivity == null) {
			super.onWindowFocusChanged(hasFocus);
		} else {
			containerActivity.onWindowFocusChanged(hasFocus);
		}
	}

	@Override
	public void openContextMenu(View view) {
		if (containerActivity == null) {
			super.openContextMenu(view);
		} else {
			containerActivity.openContextMenu(view);
		}
	}

	@Override
	public void openOptionsMenu() {
		if (containerActivity == null) {
			super.openOptionsMenu();
		} else {
			containerActivity.openOptionsMenu();
		}
	}

	/**
	 * Activity.overridePendingTransition resolves the animation ids in its own package, so in
	 * hosted mode these ids are looked up in the host's package, not the plugin's.
	 */
	@Override
	public void overridePendingTransition(int enterAnim, int exitAnim) {
		if (containerActivity == null) {
			super.overridePendingTransition(enterAnim, exitAnim);
		} else {
			containerActivity.overridePendingTransition(enterAnim, exitAnim);
		}
	}

	/**
	 * Hosted, the host activity is recreated, since it is the activity that holds the window.
	 */
	@Override
	public void recreate() {
		if (containerActivity == null) {
			super.recreate();
		} else {
			containerActivity.recreate();
		}
	}

	/**
	 * Hosted, the host registers itself as the view's context-menu listener, so the host's
	 * onCreateContextMenu is what gets called for this view.
	 */
	@Override
	public void registerForContextMenu(View view) {
		if (containerActivity == null) {
			super.registerForContextMenu(view);
		} else {
			containerActivity.registerForContextMenu(view);
		}
	}

	/**
	 * Hosted, the layout is inflated here instead of by the host, because the host would look the
	 * id up in its own resources.
	 */
	@Override
	public void setContentView(int layoutResID) {
		if (containerActivity == null) {
			super.setContentView(layoutResID);
		} else {
			// A null root with attachToRoot false means the layout root's own layout_ attributes
			// are not applied; the inflated view then goes through setContentView(View), which
			// forwards it to the host.
			setContentView(getInflater().inflate(layoutResID, null, false));
		}
	}

	/**
	 * LayoutInflater.from asks the package context for its inflater, and cloneInContext returns a
	 * copy bound to that context, so resource ids and styled attributes in layouts resolve against
	 * the plugin's resources. A new inflater is made on each call; standalone the context is this
	 * activity.
	 */
	protected LayoutInflater getInflater() {
		Context pluginContext = getPackageContext();
		LayoutInflater inflater = LayoutInflater.from(pluginContext).cloneInContext(pluginContext);
		return inflater;
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		if (containerActivity == null) {
			super.setContentView(view, params);
		} else {
			containerActivity.setContentView(view, params);
		}
	}

	@Override
	public void setContentView(View view) {
		if (containerActivity == null) {
			super.setContentView(view);
		} else {
			containerActivity.setContentView(view);
		}
	}

	@Override
	public void setFinishOnTouchOutside(boolean finish) {
		if (containerActivity == null) {
			super.setFinishOnTouchOutside(finish);
		} else {
			containerActivity.setFinishOnTouchOutside(finish);
		}
	}

	@Override
	public void setImmersive(boolean i) {
		if (containerActivity == null) {
			super.setImmersive(i);
		} else {
			containerActivity.setImmersive(i);
		}
	}

	/**
	 * The intent reaches the host as given; getIntent still passes it through
	 * IntentModifier.decode when it is read back.
	 */
	@Override
	public void setIntent(Intent newIntent) {
		if (containerActivity == null) {
			super.setIntent(newIntent);
		} else {
			containerActivity.setIntent(newIntent);
		}
	}

	@Override
	public void setRequestedOrientation(int requestedOrientation) {
		if (containerActivity == null) {
			super.setRequestedOrientation(requestedOrientation);
		} else {
			containerActivity.setRequestedOrientation(requestedOrientation);
		}
	}

	@Override
	public void setTitle(CharSequence title) {
		if (containerActivity == null) {
			super.setTitle(title);
		} else {
			containerActivity.setTitle(title);
		}
	}

	/**
	 * Activity.setTitle(int) looks the id up through its own getText, so hosted the id is resolved
	 * by the host rather than through the package context that getResources uses.
	 */
	@Override
	public void setTitle(int titleId) {
		if (containerActivity == null) {
			super.setTitle(titleId);
		} else {
			containerActivity.setTitle(titleId);
		}
	}

	@Override
	public void setTitleColor(int textColor) {
		if (containerActivity == null) {
			super.setTitleColor(textColor);
		} else {
			containerActivity.setTitleColor(textColor);
		}
	}

	@Override
	public void setVisible(boolean visible) {
		if (containerActivity == null) {
			super.setVisible(visible);
		} else {
			containerActivity.setVisible(visible);
		}
	}

	@Override
	public boolean shouldUpRecreateTask(Intent targetIntent) {
		return containerActivity == null ? super.shouldUpRecreateTask(targetIntent) : containerActivity
				.shouldUpRecreateTask(targetIntent);
	}

	/**
	 * The intents are passed to the host unchanged, without IntentModifier.encode, unlike the
	 * single startActivity overloads below.
	 */
	@Override
	public void startActivities(Intent[] intents, Bundle options) {
		if (containerActivity == null) {
			super.startActivities(intents, options);
		} else {
			containerActivity.startActivities(intents, options);
		}
	}

	@Override
	public void startActivities(Intent[] intents) {
		if (containerActivity == null) {
			super.startActivities(intents);
		} else {
			containerActivity.startActivities(intents);
		}
	}

	/**
	 * The intent passes through IntentModifier.encode with the host as context before the host
	 * launches it. The startActivityForResult, startActivityFromChild, startActivityIfNeeded and
	 * startActivityFromFragment overrides do the same.
	 */
	@Override
	public void startActivity(Intent intent, Bundle options) {
		if (containerActivity == null) {
			super.startActivity(intent, options);
		} else {
			containerActivity.startActivity(IntentModifier.encode(intent, containerActivity), options);
		}
	}

	@Override
	public void startActivity(Intent intent) {
		if (containerActivity == null) {
			super.startActivity(intent);
		} else {
			containerActivity.startActivity(IntentModifier.encode(intent, containerActivity));
		}
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
		if (containerActivity == null) {
			super.startActivityForResult(intent, requestCode, options);
		} else {
			containerActivity.startActivityForResult(IntentModifier.encode(intent, containerActivity), requestCode, options);
		}
	}

	/**
	 * The host starts the activity, so the result is reported to the host with this requestCode
	 * unchanged; codes chosen by the plugin share one space with the host's own codes.
	 */
	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		if (containerActivity == null) {
			super.startActivityForResult(intent, requestCode);
		} else {
			containerActivity.startActivityForResult(IntentModifier.encode(intent, containerActivity), requestCode);
		}
	}

	@Override
	public void startActivityFromChild(Activity child, Intent intent, int requestCode, Bundle options) {
		if (containerActivity == null) {
			super.startActivityFromChild(child, intent, requestCode, options);
		} else {
			containerActivity.startActivityFromChild(child, IntentModifier.encode(intent, containerActivity), requestCode, options);
		}
	}

	@Override
	public void startActivityFromChild(Activity child, Intent intent, int requestCode) {
		if (containerActivity == null) {
			super.startActivityFromChild(child, intent, requestCode);
		} else {
			containerActivity.startActivityFromChild(child, IntentModifier.encode(intent, containerActivity), requestCode);
		}
	}

	@Override
	public boolean startActivityIfNeeded(Intent intent, int requestCode, Bundle options) {
		return containerActivity == null ? super.startActivityIfNeeded(intent, requestCode, options) : containerActivity
				.startActivityIfNeeded(IntentModifier.encode(intent, containerActivity), requestCode, options);
	}

	@Override
	public boolean startActivityIfNeeded(Intent intent, int requestCode) {
		return containerActivity == null ? super.startActivityIfNeeded(intent, requestCode) : containerActivity.startActivityIfNeeded(
				IntentModifier.encode(intent, containerActivity), requestCode);
	}

	/**
	 * IntentSender launches reach the host unchanged; neither the sender nor the fill-in intent is
	 * passed through IntentModifier.encode.
	 */
	@Override
	public void startIntentSender(IntentSender intent, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags,
			Bundle options) throws IntentSender.SendIntentException {
		if (containerActivity == null) {
			super.startIntentSender(intent, fillInIntent, flagsMask, flagsValues, extraFlags, options);
		} else {
			containerActivity.startIntentSender(intent, fillInIntent, flagsMask, flagsValues, extraFlags, options);
		}
	}

	@Override
	public void startIntentSender(IntentSender intent, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags)
			throws IntentSender.SendIntentException {
		if (containerActivity == null) {
			super.startIntentSender(intent, fillInIntent, flagsMask, flagsValues, extraFlags);
		} else {
			containerActivity.startIntentSender(intent, fillInIntent, flagsMask, flagsValues, extraFlags);
		}
	}

	@Override
	public void startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues,
			int extraFlags, Bundle options) throws IntentSender.SendIntentException {
		if (containerActivity == null) {
			super.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
		} else {
			containerActivity.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
		}
	}

	@Override
	public void startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues,
			int extraFlags) throws IntentSender.SendIntentException {
		if (containerActivity == null) {
			super.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags);
		} else {
			containerActivity.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags);
		}
	}

	@Override
	public void startIntentSenderFromChild(Activity child, IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask,
			int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
		if (containerActivity == null) {
			super.startIntentSenderFromChild(child, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
		} else {
			containerActivity.startIntentSenderFromChild(child, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags,
					options);
		}
	}

	@Override
	public void startIntentSenderFromChild(Activity child, IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask,
			int flagsValues, int extraFlags) throws IntentSender.SendIntentException {
		if (containerActivity == null) {
			super.startIntentSenderFromChild(child, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags);
		} else {
			containerActivity.startIntentSenderFromChild(child, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags);
		}
	}

	/**
	 * Hosted, the host manages the cursor, so it is tied to the host's lifecycle and must be
	 * released through stopManagingCursor, which also forwards there.
	 */
	@Override
	@Deprecated
	public void startManagingCursor(Cursor c) {
		if (containerActivity == null) {
			super.startManagingCursor(c);
		} else {
			containerActivity.startManagingCursor(c);
		}
	}

	/**
	 * Unlike startActivity, the intent is handed to the host as is, without IntentModifier.encode.
	 */
	@Override
	public boolean startNextMatchingActivity(Intent intent, Bundle options) {
		return containerActivity == null ? super.startNextMatchingActivity(intent, options) : containerActivity
				.startNextMatchingActivity(intent, options);
	}

	@Override
	public boolean startNextMatchingActivity(Intent intent) {
		return containerActivity == null ? super.startNextMatchingActivity(intent) : containerActivity
				.startNextMatchingActivity(intent);
	}

	@Override
	public void startSearch(String initialQuery, boolean selectInitialQuery, Bundle appSearchData, boolean globalSearch) {
		if (containerActivity == null) {
			super.startSearch(initialQuery, selectInitialQuery, appSearchData, globalSearch);
		} else {
			containerActivity.startSearch(initialQuery, selectInitialQuery, appSearchData, globalSearch);
		}
	}

	@Override
	@Deprecated
	public void stopManagingCursor(Cursor c) {
		if (containerActivity == null) {
			super.stopManagingCursor(c);
		} else {
			containerActivity.stopManagingCursor(c);
		}
	}

	@Override
	public void takeKeyEvents(boolean get) {
		if (containerActivity == null) {
			super.takeKeyEvents(get);
		} else {
			containerActivity.takeKeyEvents(get);
		}
	}

	@Override
	public void triggerSearch(String query, Bundle appSearchData) {
		if (containerActivity == null) {
			super.triggerSearch(query, appSearchData);
		} else {
			containerActivity.triggerSearch(query, appSearchData);
		}
	}

	@Override
	public void unregisterForContextMenu(View view) {
		if (containerActivity == null) {
			super.unregisterForContextMenu(view);
		} else {
			containerActivity.unregisterForContextMenu(view);
		}
	}

	@Override
	public void applyOverrideConfiguration(Configuration overrideConfiguration) {
		if (containerActivity == null) {
			super.applyOverrideConfiguration(overrideConfiguration);
		} else {
			containerActivity.applyOverrideConfiguration(overrideConfiguration);
		}
	}

	/**
	 * Hosted, an incoming base context is handed to the host's protected attachBaseContext by name
	 * rather than becoming this wrapper's base; onCreate uses super.attachBaseContext directly to
	 * attach the host to the wrapper itself.
	 */
	@Override
	protected void attachBaseContext(Context newBase) {
		if (containerActivity == null) {
			super.attachBaseContext(newBase);
		} else {
			Reflection.invoke(containerActivity, "attachBaseContext", new Class[] { Context.class }, newBase);
		}
	}

	@Override
	public Context getBaseContext() {
		return containerActivity == null ? super.getBaseContext() : containerActivity.getBaseContext();
	}

	/**
	 * Resources come from the package context while assets, theme and application context come
	 * from the host, so they can belong to different packages.
	 */
	@Override
	public Resources getResources() {
		return packgeContext == null ? super.getResources() : packgeContext.getResources();
	}

	/**
	 * Hosted, the theme is the host's, the same object setTheme writes to, so reads and writes of
	 * the theme meet on the host.
	 */
	@Override
	public Resources.Theme getTheme() {
		return containerActivity == null ? super.getTheme() : containerActivity.getTheme();
	}

	/**
	 * Last theme id set while hosted; 0 until then, and standalone setTheme leaves it at 0.
	 * onCreate reads it to decide whether the static default applies.
	 */
	private int mTheme = 0;

	/**
	 * Hosted, the id is recorded before being applied to the host, so a setTheme made before
	 * super.onCreate stops the default theme from replacing it.
	 */
	@Override
	public void setTheme(int resid) {
		if (containerActivity == null) {
			super.setTheme(resid);
		} else {
			this.mTheme = resid;
			containerActivity.setTheme(mTheme);
		}
	}

	/**
	 * Services are bound by the host's context with the intent unchanged, so the binding belongs
	 * to the host and is released through unbindService, which forwards there too.
	 */
	@Override
	public boolean bindService(Intent service, ServiceConnection conn, int flags) {
		return containerActivity == null ? super.bindService(service, conn, flags) : containerActivity.bindService(service, conn,
				flags);
	}

	/**
	 * Hosted, permission checks and enforcement here and below run against the host's context, so
	 * the host's granted permissions are the ones that count.
	 */
	@Override
	public int checkCallingOrSelfPermission(String permission) {
		return containerActivity == null ? super.checkCallingOrSelfPermission(permission) : containerActivity
				.checkCallingOrSelfPermission(permission);
	}

	@Override
	public int checkCallingOrSelfUriPermission(Uri uri, int modeFlags) {
		return containerActivity == null ? super.checkCallingOrSelfUriPermission(uri, modeFlags) : containerActivity
				.checkCallingOrSelfUriPermission(uri, modeFlags);
	}

	@Override
	public int checkCallingPermission(String permission) {
		return containerActivity == null ? super.checkCallingPermission(permission) : containerActivity
				.checkCallingPermission(permission);
	}

	@Override
	public int checkCallingUriPermission(Uri uri, int modeFlags) {
		return containerActivity == null ? super.checkCallingUriPermission(uri, modeFlags) : containerActivity.checkCallingUriPermission(uri, modeFlags);
	}

	@Override
	public int checkPermission(String permission, int pid, int uid) {
		return containerActivity == null ? super.checkPermission(permission, pid, uid) : containerActivity.checkPermission(permission, pid, uid);
	}

	@Override
	public int checkUriPermission(Uri uri, int pid, int uid, int modeFlags) {
		return containerActivity == null ? super.checkUriPermission(uri, pid, uid, modeFlags) : containerActivity.checkUriPermission(uri, pid, uid, modeFlags);
	}

	@Override
	public int checkUriPermission(Uri uri, String readPermission, String writePermission, int pid, int uid, int modeFlags) {
		return containerActivity == null ? super.checkUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags)
				: containerActivity.checkUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags);
	}

	@Override
	public void clearWallpaper() throws IOException {
		if (containerActivity == null) {
			super.clearWallpaper();
		} else {
			containerActivity.clearWallpaper();
		}
	}

	@Override
	public Context createConfigurationContext(Configuration overrideConfiguration) {
		return containerActivity == null ? super.createConfigurationContext(overrideConfiguration) : containerActivity
				.createConfigurationContext(overrideConfiguration);
	}

	@Override
	public Context createDisplayContext(Display display) {
		return containerActivity == null ? super.createDisplayContext(display) : containerActivity.createDisplayContext(display);
	}

	@Override
	public Context createPackageContext(String packageName, int flags) throws PackageManager.NameNotFoundException {
		return containerActivity == null ? super.createPackageContext(packageName, flags)
				: containerActivity.createPackageContext(packageName, flags);
	}

	/**
	 * Hosted, databases and files live in the host's data directories, so a name used by the host
	 * or by another screen in the same host reaches the same file.
	 */
	@Override
	public String[] databaseList() {
		return containerActivity == null ? super.databaseList() : containerActivity.databaseList();
	}

	@Override
	public boolean deleteDatabase(String name) {
		return containerActivity == null ? super.deleteDatabase(name) : containerActivity.deleteDatabase(name);
	}

	@Override
	public boolean deleteFile(String name) {
		return containerActivity == null ? super.deleteFile(name) : containerActivity.deleteFile(name);
	}

	@Override
	public void enforceCallingOrSelfPermission(String permission, String message) {
		if (containerActivity == null) {
			super.enforceCallingOrSelfPermission(permission, message);
		} else {
			containerActivity.enforceCallingOrSelfPermission(permission, message);
		}
	}

	@Override
	public void enforceCallingOrSelfUriPermission(Uri uri, int modeFlags, String message) {
		if (containerActivity == null) {
			super.enforceCallingOrSelfUriPermission(uri, modeFlags, message);
		} else {
			containerActivity.enforceCallingOrSelfUriPermission(uri, modeFlags, message);
		}
	}

	@Override
	public void enforceCallingPermission(String permission, String message) {
		if (containerActivity == null) {
			super.enforceCallingPermission(permission, message);
		} else {
			containerActivity.enforceCallingPermission(permission, message);
		}
	}

	@Override
	public void enforceCallingUriPermission(Uri uri, int modeFlags, String message) {
		if (containerActivity == null) {
			super.enforceCallingUriPermission(uri, modeFlags, message);
		} else {
			containerActivity.enforceCallingUriPermission(uri, modeFlags, message);
		}
	}

	@Override
	public void enforcePermission(String permission, int pid, int uid, String message) {

		if (containerActivity == null) {
			super.enforcePermission(permission, pid, uid, message);
		} else {
			containerActivity.enforcePermission(permission, pid, uid, message);
		}

	}

	@Override
	public void enforceUriPermission(Uri uri, int pid, int uid, int modeFlags, String message) {

		if (containerActivity == null) {
			super.enforceUriPermission(uri, pid, uid, modeFlags, message);
		} else {
			containerActivity.enforceUriPermission(uri, pid, uid, modeFlags, message);
		}

	}

	@Override
	public void enforceUriPermission(Uri uri, String readPermission, String writePermission, int pid, int uid, int modeFlags,
			String message) {
		if (containerActivity == null) {
			super.enforceUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags, message);
		} else {
			containerActivity.enforceUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags, message);
		}
	}

	@Override
	public String[] fileList() {
		return containerActivity == null ? super.fileList() : containerActivity.fileList();
	}

	/**
	 * Hosted, the application context is the host's, whose resources are the host's; plugin
	 * resources are reached through getPackageContext instead.
	 */
	@Override
	public Context getApplicationContext() {
		return containerActivity == null ? super.getApplicationContext() : containerActivity.getApplicationContext();
	}

	@Override
	public ApplicationInfo getApplicationInfo() {
		return containerActivity == null ? super.getApplicationInfo() : containerActivity.getApplicationInfo();
	}

	/**
	 * Assets come from the host even while getResources returns the package context's resources.
	 */
	@Override
	public AssetManager getAssets() {
		return containerActivity == null ? super.getAssets() : containerActivity.getAssets();
	}

	@Override
	public File getCacheDir() {

		return containerActivity == null ? super.getCacheDir() : containerActivity.getCacheDir();
	}

	/**
	 * Hosted, classes looked up through this context's loader resolve through the host's class
	 * loader.
	 */
	@Override
	public ClassLoader getClassLoader() {
		return containerActivity == null ? super.getClassLoader() : containerActivity.getClassLoader();
	}

	@Override
	public ContentResolver getContentResolver() {
		return containerActivity == null ? super.getContentResolver() : containerActivity.getContentResolver();
	}

	@Override
	public File getDatabasePath(String name) {
		return containerActivity == null ? super.getDatabasePath(name) : containerActivity.getDatabasePath(name);
	}

	@Override
	public File getDir(String name, int mode) {
		return containerActivity == null ? super.getDir(name, mode) : containerActivity.getDir(name, mode);
	}

	@Override
	public File getExternalCacheDir() {
		return containerActivity == null ? super.getExternalCacheDir() : containerActivity.getExternalCacheDir();
	}

	@Override
	public File getExternalFilesDir(String type) {
		return containerActivity == null ? super.getExternalFilesDir(type) : containerActivity.getExternalFilesDir(type);
	}

	@Override
	public File getFileStreamPath(String name) {
		return containerActivity == null ? super.getFileStreamPath(name) : containerActivity.getFileStreamPath(name);
	}

	@Override
	public File getFilesDir() {
		return containerActivity == null ? super.getFilesDir() : containerActivity.getFilesDir();
	}

	@Override
	public Looper getMainLooper() {
		return containerActivity == null ? super.getMainLooper() : containerActivity.getMainLooper();
	}

	@Override
	public File getObbDir() {
		return containerActivity == null ? super.getObbDir() : containerActivity.getObbDir();
	}

	@Override
	public String getPackageCodePath() {
		return containerActivity == null ? super.getPackageCodePath() : containerActivity.getPackageCodePath();
	}

	@Override
	public PackageManager getPackageManager() {
		return containerActivity == null ? super.getPackageManager() : containerActivity.getPackageManager();
	}

	/**
	 * Hosted, the host's package name is reported, so an intent built with new Intent(this,
	 * SomeClass.class) names the host package.
	 */
	@Override
	public String getPackageName() {
		return containerActivity == null ? super.getPackageName() : containerActivity.getPackageName();
	}

	@Override
	public String getPackageResourcePath() {
		return containerActivity == null ? super.getPackageResourcePath() : containerActivity.getPackageResourcePath();
	}

	@Override
	public SharedPreferences getSharedPreferences(String name, int mode) {
		return containerActivity == null ? super.getSharedPreferences(name, mode) : containerActivity.getSharedPreferences(name,
				mode);
	}

	@Override
	public Drawable getWallpaper() {

		return containerActivity == null ? super.getWallpaper() : containerActivity.getWallpaper();
	}

	@Override
	public int getWallpaperDesiredMinimumHeight() {
		return containerActivity == null ? super.getWallpaperDesiredMinimumHeight() : containerActivity.getWallpaperDesiredMinimumHeight();
	}

	@Override
	public int getWallpaperDesiredMinimumWidth() {
		return containerActivity == null ? super.getWallpaperDesiredMinimumWidth() : containerActivity.getWallpaperDesiredMinimumWidth();
	}

	@Override
	public void grantUriPermission(String toPackage, Uri uri, int modeFlags) {
		if (containerActivity == null) {
			super.grantUriPermission(toPackage, uri, modeFlags);
		} else {
			containerActivity.grantUriPermission(toPackage, uri, modeFlags);
		}
	}

	@Override
	public boolean isRestricted() {
		return containerActivity == null ? super.isRestricted() : containerActivity.isRestricted();
	}

	@Override
	public FileInputStream openFileInput(String name) throws FileNotFoundException {
		return containerActivity == null ? super.openFileInput(name) : containerActivity.openFileInput(name);
	}

	@Override
	public FileOutputStream openFileOutput(String name, int mode) throws FileNotFoundException {
		return containerActivity == null ? super.openFileOutput(name, mode) : containerActivity.openFileOutput(name, mode);
	}

	@Override
	public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
		return containerActivity == null ? super.openOrCreateDatabase(name, mode, factory) : containerActivity.openOrCreateDatabase(
				name, mode, factory);
	}

	@Override
	public Drawable peekWallpaper() {
		return containerActivity == null ? super.peekWallpaper() : containerActivity.peekWallpaper();
	}

	/**
	 * Receivers are registered on the host's context, and unregisterReceiver on this object
	 * forwards there as well, so both calls reach the same registration.
	 */
	@Override
	public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
		return containerActivity == null ? super.registerReceiver(receiver, filter) : containerActivity.registerReceiver(receiver,
				filter);
	}

	@Override
	public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler) {
		return containerActivity == null ? super.registerReceiver(receiver, filter, broadcastPermission, scheduler) : containerActivity
				.registerReceiver(receiver, filter, broadcastPermission, scheduler);
	}

	@Override
	public void removeStickyBroadcast(Intent intent) {

		if (containerActivity == null) {
			super.removeStickyBroadcast(intent);
		} else {
			containerActivity.removeStickyBroadcast(intent);
		}

	}

	@Override
	public void revokeUriPermission(Uri uri, int modeFlags) {

		if (containerActivity == null) {
			super.revokeUriPermission(uri, modeFlags);
		} else {
			containerActivity.revokeUriPermission(uri, modeFlags);
		}

	}

	/**
	 * Broadcast intents go out as given, without IntentModifier.encode, with the host's context as
	 * sender.
	 */
	@Override
	public void sendBroadcast(Intent intent) {
		if (containerActivity == null) {
			super.sendBroadcast(intent);
		} else {
			containerActivity.sendBroadcast(intent);
		}
	}

	@Override
	public void sendBroadcast(Intent intent, String receiverPermission) {
		if (containerActivity == null) {
			super.sendBroadcast(intent, receiverPermission);
		} else {
			containerActivity.sendBroadcast(intent, receiverPermission);
		}
	}

	@Override
	public void sendOrderedBroadcast(Intent intent, String receiverPermission) {
		if (containerActivity == null) {
			super.sendOrderedBroadcast(intent, receiverPermission);
		} else {
			containerActivity.sendOrderedBroadcast(intent, receiverPermission);
		}
	}

	@Override
	public void sendOrderedBroadcast(Intent intent, String receiverPermission, BroadcastReceiver resultReceiver, Handler scheduler,
			int initialCode, String initialData, Bundle initialExtras) {
		if (containerActivity == null) {
			super.sendOrderedBroadcast(intent, receiverPermission, resultReceiver, scheduler, initialCode, initialData, initialExtras);
		} else {
			containerActivity.sendOrderedBroadcast(intent, receiverPermission, resultReceiver, scheduler, initialCode, initialData,
					initialExtras);
		}
	}

	@Override
	public void sendStickyBroadcast(Intent intent) {
		if (containerActivity == null) {
			super.sendStickyBroadcast(intent);
		} else {
			containerActivity.sendStickyBroadcast(intent);
		}
	}

	@Override
	public void sendStickyOrderedBroadcast(Intent intent, BroadcastReceiver resultReceiver, Handler scheduler, int initialCode,
			String initialData, Bundle initialExtras) {
		if (containerActivity == null) {
			super.sendStickyOrderedBroadcast(intent, resultReceiver, scheduler, initialCode, initialData, initialExtras);
		} else {
			containerActivity.sendStickyOrderedBroadcast(intent, resultReceiver, scheduler, initialCode, initialData, initialExtras);
		}
	}

	@Override
	public void setWallpaper(Bitmap bitmap) throws IOException {
		if (containerActivity == null) {
			super.setWallpaper(bitmap);
		} else {
			containerActivity.setWallpaper(bitmap);
		}
	}

	@Override
	public void setWallpaper(InputStream data) throws IOException {
		if (containerActivity == null) {
			super.setWallpaper(data);
		} else {
			containerActivity.setWallpaper(data);
		}
	}

	@Override
	public boolean startInstrumentation(ComponentName className, String profileFile, Bundle arguments) {
		return containerActivity == null ? super.startInstrumentation(className, profileFile, arguments) : containerActivity
				.startInstrumentation(className, profileFile, arguments);
	}

	/**
	 * Hosted, the host starts the service with the intent unchanged; stopService below forwards to
	 * the same host.
	 */
	@Override
	public ComponentName startService(Intent service) {
		return containerActivity == null ? super.startService(service) : containerActivity.startService(service);
	}

	@Override
	public boolean stopService(Intent service) {
		return containerActivity == null ? super.stopService(service) : containerActivity.stopService(service);
	}

	@Override
	public void unbindService(ServiceConnection conn) {
		if (containerActivity == null) {
			super.unbindService(conn);
		} else {
			containerActivity.unbindService(conn);
		}
	}

	@Override
	public void unregisterReceiver(BroadcastReceiver receiver) {
		if (containerActivity == null) {
			super.unregisterReceiver(receiver);
		} else {
			containerActivity.unregisterReceiver(receiver);
		}
	}

	@Override
	public void registerComponentCallbacks(ComponentCallbacks callback) {
		if (containerActivity == null) {
			super.registerComponentCallbacks(callback);
		} else {
			containerActivity.registerComponentCallbacks(callback);
		}
	}

	@Override
	public void unregisterComponentCallbacks(ComponentCallbacks callback) {
		if (containerActivity == null) {
			super.unregisterComponentCallbacks(callback);
		} else {
			containerActivity.unregisterComponentCallbacks(callback);
		}
	}

	/**
	 * Hosted, the host's protected clone is invoked by name, so any result is produced by the
	 * host's clone, not a copy of this wrapper.
	 */
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return containerActivity == null ? super.clone() : Reflection.invoke(containerActivity, "clone");
	}

	/**
	 * equals and hashCode both forward to the host, so the pair stays consistent in hosted mode. A
	 * hosted wrapper compares equal to itself and to whatever the host compares equal to.
	 */
	@Override
	public boolean equals(Object o) {
		return o == this || (containerActivity == null ? super.equals(o) : containerActivity.equals(o));
	}

	/**
	 * Hosted, the host's finalize is invoked by name instead of this object's inherited one.
	 */
	@Override
	protected void finalize() throws Throwable {
		if (containerActivity == null) {
			super.finalize();
		} else {
			Reflection.invoke(containerActivity, "finalize");
		}
	}

	@Override
	public int hashCode() {
		return containerActivity == null ? super.hashCode() : containerActivity.hashCode();
	}

	/**
	 * Hosted, the object prints as the host, so log lines that name this object show the host.
	 */
	@Override
	public String toString() {
		return containerActivity == null ? super.toString() : containerActivity.toString();
	}

	/**
	 * Standalone this does nothing. Hosted, an onCallback(Bundle) method is looked up on the
	 * host's class by name at run time, so nothing ties it to a compile-time type.
	 */
	public void onCallback(Bundle extras) {
		if (containerActivity != null) {
			Reflection.invoke(containerActivity, "onCallback", new Class[] { Bundle.class }, extras);
		}
	}

	/**
	 * Read only by a hosted onCreate; standalone creation ignores it. Passing 0 disables the
	 * default for screens created afterwards.
	 */
	public static void setDefaultTheme(int theme) {
		FancyActivity.sDefaultTheme = theme;
	}

	/**
	 * Hosted, fragments go into the host's fragment manager, so plugin fragment transactions
	 * target the host's containers and back stack.
	 */
	@Override
    public FragmentManager getFragmentManager(){
        return containerActivity == null ? super.getFragmentManager() : containerActivity.getFragmentManager();
    }

    /**
     * Encodes the intent as startActivity does and hands the fragment to the host, which is where
     * getFragmentManager places the plugin's fragments in hosted mode.
     */
    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options){
        if(containerActivity == null){
            super.startActivityFromFragment(fragment,intent,requestCode,options);
        }else{
            containerActivity.startActivityFromFragment(fragment, IntentModifier.encode(intent,containerActivity), requestCode,options);
        }
    }
}
