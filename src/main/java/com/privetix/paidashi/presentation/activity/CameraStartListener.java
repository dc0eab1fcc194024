/*
 * On any click, calls toggleFilterPanel on the CameraActvity passed in at construction, ignoring
 * the view.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class CameraStartListener implements View.OnClickListener {

	final CameraActvity activity;

	CameraStartListener(final CameraActvity context) {
		this.activity = context;
	}

	@Override
	public void onClick(final View v) {
		activity.toggleFilterPanel();
	}
}
