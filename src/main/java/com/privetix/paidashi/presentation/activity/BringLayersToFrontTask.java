package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.presentation.editorv2.addonedit.TransitionCallback;

class BringLayersToFrontTask implements Runnable {
	final EditStoryV3Activity activity;

	BringLayersToFrontTask(EditStoryV3Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The callbacks are shown and the overlay is raised only when the callback list exists.
		if (activity.transitionCallbacks != null) {
			for (TransitionCallback callback : activity.transitionCallbacks) {
				callback.show();
			}
			activity.overlayView.bringToFront();
		}
	}
}
