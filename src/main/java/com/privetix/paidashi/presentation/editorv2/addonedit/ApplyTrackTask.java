package com.privetix.paidashi.presentation.editorv2.addonedit;

class ApplyTrackTask implements Runnable {

	final SoundEditPresenter owner;

	ApplyTrackTask(SoundEditPresenter presenter) {
		this.owner = presenter;
	}

	@Override
	public void run() {
		// newTrackItem is read when the task runs, not when it is created.
		owner.getEditorActivity().getTimeSlider().activateTrackItem(owner.newTrackItem);
		owner.refreshCurrentTrackItem();
	}
}
