/*
 * On any click, calls openVideoList on the CameraActvity given at construction. The clicked view
 * is ignored.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class CameraSettingsListener implements View.OnClickListener {

	final CameraActvity activity;

	CameraSettingsListener(final CameraActvity context) {
		this.activity = context;
	}

	@Override
	public void onClick(final View v) {
		activity.openVideoList();
	}
}
