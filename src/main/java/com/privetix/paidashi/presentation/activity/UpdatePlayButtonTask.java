/*
 * Runnable that sets the play button image from the render object's state. It shows the pause icon
 * while playing and the play icon otherwise.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.R;

class UpdatePlayButtonTask implements Runnable {
	final EditVideoActivity activity;

	UpdatePlayButtonTask(EditVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.story.getEditRenderObject().isPlaying()) {
			activity.imgPlayBtn.setImageResource(R.drawable.icon_upload_edit_pause);
		} else {
			activity.imgPlayBtn.setImageResource(R.drawable.icon_upload_play);
		}
	}
}
