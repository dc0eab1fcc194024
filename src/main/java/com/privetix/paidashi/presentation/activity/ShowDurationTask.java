package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.util.TimeFormatter;

class ShowDurationTask implements Runnable {
	final EditVideoActivity activity;
	final int duration;

	ShowDurationTask(EditVideoActivity activity, int i) {
		this.activity = activity;
		this.duration = i;
	}

	/**
	 * Resets the seek range to 0..duration, with the labels showing zero and the full length.
	 */
	@Override
	public void run() {
		activity.videoDuration = duration;
		activity.headTimeLabel.setText(TimeFormatter.format(0));
		activity.durationLabel.setText(TimeFormatter.format(duration));
		activity.headTimeSeekBar.setMax(duration);
		activity.headTimeSeekBar.setProgress(0);
	}
}
