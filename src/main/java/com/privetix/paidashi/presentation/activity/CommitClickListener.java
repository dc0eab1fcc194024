/*
 * On each click, asks the video edit activity to toggle its playback.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class CommitClickListener implements View.OnClickListener {
	final EditVideoActivity activity;

	CommitClickListener(EditVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.togglePlayback();
	}
}
