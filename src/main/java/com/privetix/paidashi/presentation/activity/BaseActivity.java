/*
 * Base for addon screens. It tracks the app-wide activity list and foreground state, logs page
 * views, and turns setContentView into a view-injection step for subclasses. onResume detects the
 * first return to the foreground through the static PaidashiApp.inForeground flag. It then starts
 * HomeWatcher, hides the recorder bar and its preview, and may call onFirstForeground. onStop
 * clears that flag when another package's task is on top. Requests started through startRequest
 * show a single loading popup, which dismissLoading and cancelRequests pair with.
 */
package com.privetix.paidashi.presentation.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.privetix.addonsdk.api.AbsAddonActivity;
import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.aprsdk.ApMobileSDK;
import com.privetix.framework.beans.net.RequestHandle;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.mvc.core.AbsRequest;
import com.privetix.framework.tools.dialog.CustomDialog;
import com.privetix.framework.utils.FileUtils;
import com.privetix.framework.utils.ResourceCopier;
import com.privetix.framework.utils.RomUtils;
import com.privetix.paidashi.PaidashiApp;
import com.privetix.paidashi.R;
import com.privetix.paidashi.download.HomeWatcher;
import com.privetix.paidashi.common.stats.DialogUtils;
import com.privetix.paidashi.domain.SettingsStore;
import com.privetix.paidashi.media.MediaEnvironment;
import com.privetix.paidashi.presentation.ViewInjectionCallback;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarEventInternal;
import com.privetix.paidashi.presentation.titlebar.TitleBar;

import java.io.File;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivity extends AbsAddonActivity implements ViewInjectionCallback {
	/**
	 * Read from the app singleton in the constructor, so PaidashiApp.getInstance() must already
	 * return an instance when any subclass is created.
	 */
	protected SettingsStore userAccount;

	protected boolean resumed = true;

	protected RequestHandle httpTask;
	protected AbsRequest pendingRequest;

	/**
	 * Self-reference set in onCreate and used as the owner of the loading popup.
	 */
	protected BaseActivity activity;

	private TitleBar titleBar;

	public BaseActivity() {
		userAccount = PaidashiApp.getInstance().getDomain();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		activity = this;
		// Always passes null, so the superclass never receives the saved instance state.
		super.onCreate(savedInstanceState == null ? null : null);

		// Paired with removeActivity in onDestroy.
		PaidashiApp.getInstance().addActivity((Activity) this);
	}

	@Override
	public void setContentView(int layoutId) {
		// After the layout is set, it binds the optional titleBar back listener. It then calls
		// onInjectView and afterInjectView on the layout root, so subclasses get their views
		// during their own setContentView call.
		super.setContentView(layoutId);
		titleBar = ((TitleBar) findViewById(R.id.titleBar));
		if (titleBar != null) {
			titleBar.setBackListener(new BaseActivityTitleBarCallback(this));
		}

		View contentView = getContentRoot();
		onInjectView(contentView);
		afterInjectView(contentView);
	}

	protected void exit() {
		finish();
	}

	protected TitleBar getTitleBar() {
		return titleBar;
	}

	@Override
	protected void onResume() {
		super.onResume();
		PaidashiApp.getInstance().setCurrentActivity(this);
		resumed = true;
		if ((getClass() != null) && (RomUtils.isLoggingEnabled(HostEnvironment.getApplication()))) {
			ApMobileSDK.newInstance().beginLogPageView(getClass().getName(), "");
		}

		Log.d("@@@@", "++++---1214++++++++paidashi onResume" + "   " + toString());
		// The first resume after onStop cleared the flag counts as a new foreground entry. Later
		// resumes skip this block until the app goes to the background again.
		if (!PaidashiApp.inForeground) {
			PaidashiApp.inForeground = true;
			Log.d("@@@@", new Date(System.currentTimeMillis()) + "@``````@ " + "现在开始在前台显示了" + "  ----------------" + android.os.Process.myPid());
			HomeWatcher.start(getApplicationContext());
			MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_ONLY));
			MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.PREVIEW_HIDE_ONLY));
			if (RomUtils.isLoggingEnabled(getApplicationContext())) {
				onFirstForeground();
			}
		}

	}

	/**
	 * Hook for subclasses. It is called only on a foreground entry while logging is enabled, and
	 * does nothing by default.
	 */
	protected void onFirstForeground() {

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Below Lollipop, the content root's layer type is reset to none on every start.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			getContentRoot().setLayerType(View.LAYER_TYPE_NONE, null);
		}

	}

	/**
	 * Compares the package of the top activity in the first running task with this context's
	 * package. Only a match returns true.
	 */
	protected static boolean isAppOnTop(Context context) {

		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.RunningTaskInfo cn = manager.getRunningTasks(1).get(0);
		ComponentName mComponentName = cn.topActivity;
		if (mComponentName != null) {
			String thisPackageName = mComponentName.getPackageName();
			if ((thisPackageName != null) && (context != null) && (thisPackageName.equals(context.getPackageName()))) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Going to the background is detected here rather than in onPause, so moving between this
		// app's own activities keeps inForeground true.
		if (!isAppOnTop(this)) {
			PaidashiApp.inForeground = false;
			Log.d("@@@@", "我去后台了-------paidashi");
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
		if ((getClass() != null) && (RomUtils.isLoggingEnabled(HostEnvironment.getApplication()))) {
			ApMobileSDK.newInstance().endLogPageView(getClass().getName(), "");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		PaidashiApp.getInstance().removeActivity(this);
		equals(null);
	}

	private CustomDialog loadingDialog;

	/**
	 * Stores the request for cancelRequests. A new popup is created only when none is showing, so
	 * repeated calls reuse the visible one.
	 */
	protected void startRequest(AbsRequest request, String progressMessage) {
		pendingRequest = request;
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = DialogUtils.showPopup(activity, progressMessage, true, false, new BaseActivityCallback(this));
		}
	}

	protected void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	/**
	 * Equality is identity only.
	 */
	@Override
	public boolean equals(Object obj) {
		return this == obj;
	}

	/**
	 * Cancels the pending request and pauses the HTTP task, then drops both references so a second
	 * call does nothing.
	 */
	protected void cancelRequests() {
		if (pendingRequest != null) {
			pendingRequest.cancel();
			pendingRequest = null;
		}
		if (httpTask != null) {
			httpTask.setPaused(true);
			httpTask = null;
		}
	}

	/**
	 * First child of the system content frame, which is the root of the layout given to
	 * setContentView.
	 */
	protected View getContentRoot() {
		return ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
	}

	@Override
	public void onInjectView(View contentView) {
	}

	@Override
	public void afterInjectView(View contentView) {
	}

	/**
	 * Runs only when canShare() and the app's share prompt are both true. The photo path, target
	 * URL, text and title come from the raw share_config JSON. If the photo file is missing, the
	 * raw thumbnail is copied into the platform files directory. A JSONException is printed, and
	 * no share screen starts.
	 */
	private void shareSnapshot() {
		if ((canShare()) && (PaidashiApp.getInstance().isSharePromptDue())) {
			Intent intent = new Intent(this, ShareViewActivity.class);

			Bundle b = new Bundle();
			JSONObject shareConfig = FileUtils.readRawJson(this, R.raw.share_config);
			try {
				File imageFile = new File(getFilesDir().getAbsolutePath(), shareConfig.getString("photoPath"));
				if (!imageFile.exists()) {
					String photPath = MediaEnvironment.getPlatformInfo().getFilesDir();
					ResourceCopier.copyRawResource(this, R.raw.paidashi_thumb, photPath + "/paidashi_thumb.png", true, 755);
				}
				b.putString("type", "photo");
				b.putString("photoPath", imageFile.getAbsolutePath());
				b.putString("targetUrl", shareConfig.getString("targetUrl"));
				b.putString("shareContent", shareConfig.getString("shareContent"));
				b.putString("title", shareConfig.getString("title"));
				intent.putExtras(b);
				startActivity(intent);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Sharing is off by default, so shareSnapshot does nothing unless a subclass returns true.
	 */
	protected boolean canShare() {
		return false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every touch is handed to RomUtils.recordTouchEvent before normal dispatch, and the
		// dispatch result is returned unchanged.
		RomUtils.recordTouchEvent(this, ev);
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Launches the home screen through the application context of the container activity.
	 * FLAG_ACTIVITY_NEW_TASK is required when starting from a non-activity context.
	 */
	protected void goToHome(){
		Intent intent = new Intent("android.intent.action.MAIN");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addCategory(Intent.CATEGORY_HOME);
		getContainerActivity().getApplication().startActivity(intent);
		Log.d("@@@@","回到桌面11....12---");

	}
}
