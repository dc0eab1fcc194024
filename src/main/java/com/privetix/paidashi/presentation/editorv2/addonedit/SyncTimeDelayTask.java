/*
 * Captures the render object's current time as the recording end, then stops recording and the
 * play timer. The time is read first so it reflects the moment of stopping.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

class SyncTimeDelayTask implements Runnable {

	final PlaybackProgressTask owner;

	SyncTimeDelayTask(PlaybackProgressTask command) {
		owner = command;
	}

	@Override
	public void run() {
		owner.presenter.recordEnd = owner.presenter.story.getEditRenderObject().getCurrentTime
				();
		owner.presenter.stopRecord();
		owner.presenter.stopPlayTimer();
	}
}
