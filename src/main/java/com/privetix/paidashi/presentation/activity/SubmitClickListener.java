/*
 * Click handler that forwards every click to the video edit activity's onPublishClicked.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
	final EditVideoActivity activity;

	SubmitClickListener(EditVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onPublishClicked();
	}
}
