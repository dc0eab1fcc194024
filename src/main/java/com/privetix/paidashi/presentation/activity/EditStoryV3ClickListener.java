/*
 * Publish button handler. It ignores the click when ClickThrottle.isRecentClick(1000) returns
 * true, so taps in quick succession are dropped, and otherwise calls onPublish.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

import com.privetix.framework.utils.ClickThrottle;

class EditStoryV3ClickListener implements View.OnClickListener {
	final EditStoryV3Activity activity;

	EditStoryV3ClickListener(EditStoryV3Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (ClickThrottle.isRecentClick(1000)) {
			return;
		}	
		activity.onPublish();
	
	}
}
