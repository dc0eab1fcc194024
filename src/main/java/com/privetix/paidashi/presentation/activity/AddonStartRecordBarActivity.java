/*
 * Shows a one-time overlay permission prompt before opening the floating recorder bar, picking the
 * dialog text by system ROM. onCreate either shows a ROM-specific confirm dialog or calls
 * routeAndFinish at once. routeAndFinish opens the guideline screen or goes to the home screen and
 * starts the recorder bar, then finishes. The pendingLaunch flag lets onResume run that routing
 * later, once the user is back from a dialog or settings screen.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.utils.RomUtils;
import com.privetix.framework.utils.StringUtils;
import com.privetix.paidashi.R;
import com.privetix.paidashi.download.HomeWatcher;
import com.privetix.paidashi.common.stats.ActivityNavigator;
import com.privetix.paidashi.common.stats.DialogUtils;
import com.privetix.paidashi.common.stats.PermissionHelper;
import com.privetix.paidashi.common.stats.ResourceHelper;
import com.privetix.paidashi.domain.SettingsStore;

import javax.inject.Inject;

public class AddonStartRecordBarActivity extends InjectingActivity {
	@QualifierPackageContext.packageContext @Inject Context packageContext;
	@Inject DialogBuilder dialogManager;
	@Inject SettingsStore appPreferences;

	/**
	 * When true, the next onResume clears it and calls routeAndFinish. It is cleared first, so a
	 * later resume does not route a second time.
	 */
	boolean pendingLaunch;
	/**
	 * Static, so it outlives this activity: the guideline screen opens at most once per process,
	 * even if the version stays changed.
	 */
	private static boolean guidelineShown = false;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(android.R.style.Theme_Translucent);
		setContentView(R.layout.activity_addon_start_record_bar);
		// The prompt runs only when this key reads as stale and the overlay permission check on
		// this activity fails. Otherwise the activity routes at once.
		boolean checkFloatWIn=appPreferences.isVersionStale("checkFloatWin");

		Log.d("@@@@","是否第一次启动："+appPreferences.isVersionStale("checkFloatWin")+"-----"+ PermissionHelper.isMiuiPermissionSupported());
		Log.d("@@@@"
				,"是否设置了悬浮窗： "+ PermissionHelper.isPermissionGranted(packageContext)+"----"+PermissionHelper.isPermissionGranted(this));
		if (checkFloatWIn&&!PermissionHelper.isPermissionGranted( this)) {
			Log.d("@@@@","..##########"+ RomUtils.isMiui());
			if (RomUtils.isMiui()) {
				Log.d("@@@@", "..@@@@@@@@");
				// MIUI V7 gets its own message text and a single-button confirm dialog. Other MIUI
				// versions get a two-button dialog.
				if("v7".equalsIgnoreCase(RomUtils.getMiuiVersion())){//Miui V7
					// Takes the host application's name for the message and falls back to this
					// addon's app_name when the result is blank. Each ROM branch repeats this
					// lookup.
					String hostAppName = HostEnvironment.getApplication().getApplicationContext().getResources()
							.getString(ResourceHelper.getResourceId("<host>.apk", "string", "app_name"));
					if (StringUtils.isBlank(hostAppName)) {
						hostAppName = getString(R.string.app_name);
					}
					String showMsg = getString(R.string.enable_float_miui_v7, new Object[] { hostAppName });
					DialogUtils.showConfirm(this.dialogManager, showMsg, new AddonStartRecordBarCallback(this));
					// Marks the key after the dialog is shown, so the stale check can change on
					// later launches.
					appPreferences.markVersion("checkFloatWin");
				}else {
						String hostAppName = HostEnvironment.getApplication().getApplicationContext().getResources()
								.getString(ResourceHelper.getResourceId("<host>.apk", "string", "app_name"));
						if (StringUtils.isBlank(hostAppName)) {
							hostAppName = getString(R.string.app_name);
						}
						String showMsg = packageContext.getString(R.string.enable_float_win, new Object[] { hostAppName });

						// Buttons are "setting" and "yes_i_know", both read from packageContext.
						// This branch does not call markVersion, so the key stays as it was.
						DialogUtils.showConfirm(this.dialogManager, null, showMsg, new String[] { packageContext.getString(R.string.setting), packageContext.getString(R.string.yes_i_know) }, true, false, new AddonStartRecordBarPermissionCallback(this));
				}
			}else if(RomUtils.isSmartisan()){//锤子
				String hostAppName = HostEnvironment.getApplication().getApplicationContext().getResources()
						.getString(ResourceHelper.getResourceId("<host>.apk", "string", "app_name"));
				if (StringUtils.isBlank(hostAppName)) {
					hostAppName = getString(R.string.app_name);
				}
				String smartisan_os = packageContext.getString(R.string.enable_float_smartisan, new Object[] { hostAppName });
				DialogUtils.showConfirm(this.dialogManager, smartisan_os, new RecordBarBackListener(this));
				appPreferences.markVersion("checkFloatWin");
			}else if(RomUtils.isEmui()){//华为
				String hostAppName = HostEnvironment.getApplication().getApplicationContext().getResources()
						.getString(ResourceHelper.getResourceId("<host>.apk", "string", "app_name"));
				if (StringUtils.isBlank(hostAppName)) {
					hostAppName = getString(R.string.app_name);
				}
				String emui= packageContext.getString(R.string.enable_float_emui, new Object[] { hostAppName });
				DialogUtils.showConfirm(this.dialogManager, emui,new AddonRecordBarListener(this));
				appPreferences.markVersion("checkFloatWin");
			}else {
				// A ROM with no matching dialog skips the prompt and routes directly.
				routeAndFinish();
			}

		} else {
			routeAndFinish();
		}
	}

	/**
	 * Both branches finish with HomeWatcher.allowStart and finish(), so the activity never stays
	 * on screen after routing.
	 */
	final void routeAndFinish() {
		// Example: the version changed and guidelineShown is false, so GuidelineActivity opens and
		// the flag is set. A second call in the same process goes to the home branch instead.
		if (appPreferences.isVersionChanged() && !guidelineShown) {
			ActivityNavigator.startIntent(packageContext, GuidelineActivity.class, null);
			guidelineShown = true;
		} else {
			// Stops HomeWatcher before sending the user home and starting the recorder bar from
			// the host package context.
			HomeWatcher.stop();
			goToHome();
			ActivityNavigator.startRecorderBar(HostEnvironment.getPackageContext());
			Log.d("@@@@", ".back home++++++++++++++++++++++++++++");
		}
		HomeWatcher.allowStart(getApplicationContext());
		finish();
	}

	@Override protected void onResume() {
		super.onResume();
		if (pendingLaunch) {
			pendingLaunch = false;
			routeAndFinish();
		}
	}

	@Override public void inject(Object dependencyInjector) {
		component.inject(this);
		super.inject(dependencyInjector);
	}

}
