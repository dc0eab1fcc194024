package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.presentation.editorv2.addonedit.TransitionCallback;

class BringLayersToFrontTask implements Runnable {
	final EditStoryV3Activity activity;

	BringLayersToFrontTask(EditStoryV3Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The panels are shown and the style chooser is raised only when the panel list exists.
		if (activity.panels != null) {
			for (TransitionCallback callback : activity.panels) {
				callback.show();
			}
			activity.styleChooseView.bringToFront();
		}
	}
}
