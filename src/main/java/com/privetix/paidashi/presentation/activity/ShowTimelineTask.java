package com.privetix.paidashi.presentation.activity;

import android.view.View;
import android.view.ViewGroup;

class ShowTimelineTask implements Runnable {
	final EditStoryV3Activity activity;
	final View anchorView;

	ShowTimelineTask(EditStoryV3Activity activity, View view) {
		this.activity = activity;
		this.anchorView = view;
	}

	@Override
	public void run() {
		// Runs after layout, since getHeight is 0 before it. Example: 800 - 120 = 680. The style
		// chooser takes the height below the video area.
		ViewGroup.LayoutParams lp = activity.styleChooseView.getLayoutParams();
		lp.height = anchorView.getHeight() - activity.destopContainer.getBottom();
		activity.styleChooseView.setLayoutParams(lp);
	}
}
