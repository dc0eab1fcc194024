/*
 * Runnable that, when run, calls showIdleUi on the recorder listener's activity.
 */
package com.privetix.paidashi.presentation.activity;

class ResumeEditorTask implements Runnable {
	final CameraRecorderListener outer;

	ResumeEditorTask(CameraRecorderListener outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		outer.activity.showIdleUi();
	}
}
