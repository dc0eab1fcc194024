package com.privetix.paidashi.presentation.activity;

import android.view.View;

class ShowTimelineTask implements Runnable {
	final EditStoryV3Activity activity;
	final View anchorView;

	ShowTimelineTask(EditStoryV3Activity activity, View view) {
		this.activity = activity;
		this.anchorView = view;
	}

	@Override
	public void run() {
		// Runs after layout, since getHeight is 0 before it. Example: 800 - 120 = 680.
		activity.modeSwitcher.setOffset(anchorView.getHeight() - activity.toolbar.getBottom());
	}
}
