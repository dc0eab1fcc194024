/*
 * On any click, calls switchCameraFacing on the CameraActvity passed in at construction, ignoring
 * the clicked view.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class CameraSwitchListener implements View.OnClickListener {

	final CameraActvity activity;

	CameraSwitchListener(final CameraActvity context) {
		this.activity = context;
	}

	@Override
	public void onClick(final View v) {
		activity.switchCameraFacing();
	}
}
