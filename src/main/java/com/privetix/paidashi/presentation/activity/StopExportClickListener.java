/*
 * On each click, stops the story's video export first and then calls the activity's cancelExport.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class StopExportClickListener implements View.OnClickListener {
	final EditStoryV3Activity activity;

	StopExportClickListener(EditStoryV3Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.story.stopVideoExport();
		activity.cancelExport();
	}
}
