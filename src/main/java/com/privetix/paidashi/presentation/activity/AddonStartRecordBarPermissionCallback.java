/*
 * Handles the answer to AddonStartRecordBarActivity's float-window permission dialog. Yes opens
 * the permission settings, records the "checkFloatWin" version in the settings store and flags a
 * pending launch; no finishes the activity.
 */
package com.privetix.paidashi.presentation.activity;

import android.util.Log;

import com.privetix.framework.beans.dialog.listener.DialogHost;
import com.privetix.framework.beans.dialog.listener.DialogListenerAdapter;
import com.privetix.paidashi.common.stats.PermissionHelper;

class AddonStartRecordBarPermissionCallback extends DialogListenerAdapter {
	final AddonStartRecordBarActivity activity;

	AddonStartRecordBarPermissionCallback(AddonStartRecordBarActivity addonStartRecordBarActivity) {
		this.activity = addonStartRecordBarActivity;
	}

	@Override public boolean onYes(DialogHost dialog) {
		PermissionHelper.openPermissionSettings(activity.getContainerActivity());
		// The stale check logged below runs after this mark, so it shows the state just written.
		activity.appPreferences.markVersion("checkFloatWin");
		Log.d("@@@@", "设置当前版本checkFloatWin");
		Log.d("@@@@", "是否第一次启动：" + activity.appPreferences.isVersionStale(
				"checkFloatWin"));
		// pendingLaunch is set only on yes; no finishes the activity instead.
		activity.pendingLaunch = true;
		return super.onYes(dialog);
	}

	@Override public boolean onNo(DialogHost dialog) {
		activity.finish();
		return super.onNo(dialog);
	}
}
