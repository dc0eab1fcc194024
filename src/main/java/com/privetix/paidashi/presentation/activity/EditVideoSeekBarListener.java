/*
 * Seek bar listener. A drag pauses media and sets isTouchingSeekBar. On release, it seeks the edit
 * render object to the bar's progress, clears the flag and, if playback is running, schedules the
 * controls to hide.
 */
package com.privetix.paidashi.presentation.activity;

import android.widget.SeekBar;

class EditVideoSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final EditVideoActivity activity;

	EditVideoSeekBarListener(EditVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// The play button is refreshed right after the pause, so its icon matches the paused state
		// during the drag.
		activity.story.mediaPause();
		activity.updatePlayButton();
		activity.isTouchingSeekBar = true;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		int progress = seekBar.getProgress();
		activity.story.getEditRenderObject().seek(progress);
		if (!activity.story.getEditRenderObject().isPlaying()) {
		}
		activity.isTouchingSeekBar = false;
		if (activity.story.getEditRenderObject().isPlaying()) {
			activity.postHideControls();
		}
	}
}
