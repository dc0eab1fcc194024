/*
 * Passes the track type chosen in the editor bottom bar on to the editing activity, which switches
 * the timeline to that track.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.presentation.editorv2.bottombar.EditorBottomBar;
import com.privetix.paidashi.presentation.timeline.TrackType;

class TimelineSelectionCallback implements EditorBottomBar.OnTypeChangedListener {
	final EditStoryV3Activity activity;
	
	TimelineSelectionCallback(EditStoryV3Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onTypeChanged(TrackType type) {
		activity.changeTrackType(type);
	}
}
