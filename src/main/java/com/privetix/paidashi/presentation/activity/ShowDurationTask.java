/*
 * Runnable that stores the duration on the activity. It sets the elapsed label to 0 and the total
 * label to the duration, then sets the seek bar's max to the duration and its progress to 0.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.utils.TimeFormatter;

class ShowDurationTask implements Runnable {
	final EditVideoActivity activity;
	final int duration;

	ShowDurationTask(EditVideoActivity activity, int i) {
		this.activity = activity;
		this.duration = i;
	}

	@Override
	public void run() {
		activity.videoDuration = duration;
		activity.tvHeadTime.setText(TimeFormatter.format(0));
		activity.tvDuration.setText(TimeFormatter.format(duration));
		activity.seekbarHeadTime.setMax(duration);
		activity.seekbarHeadTime.setProgress(0);
	}
}
