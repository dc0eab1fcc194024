/*
 * Click handler whose only action is asking the video edit activity to open its upload agreement.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class ToggleEditModeClickListener implements View.OnClickListener {
	final EditVideoActivity activity;

	ToggleEditModeClickListener(EditVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openUploadAgreement();
	}
}
