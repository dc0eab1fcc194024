/*
 * On any click, calls toggleFlash on the CameraActvity passed in at construction, ignoring the
 * clicked view.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class CameraStopListener implements View.OnClickListener {

	final CameraActvity activity;

	CameraStopListener(final CameraActvity context) {
		this.activity = context;
	}

	@Override
	public void onClick(final View v) {
		activity.toggleFlash();
	}
}
