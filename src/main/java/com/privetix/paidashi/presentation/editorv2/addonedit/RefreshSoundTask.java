/*
 * Runnable that re-reads the sound presenter's current track item when it runs.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

class RefreshSoundTask implements Runnable {

	final SoundEditPresenter owner;

	RefreshSoundTask(SoundEditPresenter presenter) {
		this.owner = presenter;
	}

	@Override
	public void run() {
		owner.refreshCurrentTrackItem();

	}
}
