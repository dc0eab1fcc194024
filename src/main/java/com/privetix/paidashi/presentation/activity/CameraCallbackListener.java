/*
 * Countdown start listener for the camera activity: when the report says not started, it posts a
 * SettingFocusTask, given this listener, to the UI thread; a started report does nothing.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.support.CountdownController;

class CameraCallbackListener implements CountdownController.OnStartListener {

	final CameraActvity activity;

	CameraCallbackListener(CameraActvity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart(boolean started) {
		if (!started)
			activity.runOnUiThread(new SettingFocusTask(this));
	}
}
