/*
 * On any click, calls closeActivity on the CameraActvity given at construction. The clicked view
 * is not used.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class CameraButtonListener implements View.OnClickListener {

	final CameraActvity activity;

	CameraButtonListener(final CameraActvity context) {
		this.activity = context;
	}

	@Override
	public void onClick(final View v) {
		activity.closeActivity();
	}
}
