/*
 * On any click, calls toggleMute on the CameraActvity given at construction, whichever view was
 * clicked.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class CameraRecordListener implements View.OnClickListener {

	final CameraActvity activity;

	CameraRecordListener(final CameraActvity context) {
		this.activity = context;
	}

	@Override
	public void onClick(final View v) {
		activity.toggleMute();
	}
}
