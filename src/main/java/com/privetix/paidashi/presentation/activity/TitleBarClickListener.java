/*
 * Shows the delete confirmation only when the title bar's right label currently equals the
 * activity's cancelUploadText; any other label text makes the click do nothing.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

import com.privetix.paidashi.presentation.titlebar.TitleBar;

class TitleBarClickListener implements TitleBar.OnRightLabelClickListener {
	final PublishActivityV3 activity;

	TitleBarClickListener(PublishActivityV3 activity) {
		this.activity = activity;
	}

	@Override
	public void onRightLabelClick(View view) {
		if (this.activity.getTitleBar().getRightLabelText().equals(this.activity.cancelUploadText)) {
			this.activity.showDeleteConfirm();
		}

	}
}
