package com.privetix.paidashi.presentation.editorv2.addonedit;

import com.privetix.paidashi.presentation.timeline.trackitem.TrackItem;

class ApplyTrackTask implements Runnable {

	final SoundEditPresenter owner;
	final TrackItem item;

	ApplyTrackTask(SoundEditPresenter presenter, TrackItem item) {
		this.owner = presenter;
		this.item = item;
	}

	@Override
	public void run() {
		// The item is taken when the task is created: newTrackItem is cleared before the task runs.
		owner.getEditorActivity().getTimeSlider().onTrackItemRemoved(item);
		owner.refreshCurrentTrackItem();
	}
}
