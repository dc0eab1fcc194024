/*
 * Refreshes the track once, on the first global layout where it has a nonzero height; needsRefresh
 * is set before refresh, so later layouts, including any that refresh triggers, do not refresh
 * again.
 */
package com.privetix.paidashi.presentation.editorv2.newversion;

import android.view.ViewTreeObserver;

class TimeSliderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final EditorTimeSliderTrackV3 track;

    TimeSliderLayoutListener(EditorTimeSliderTrackV3 v) {
        track = v;
    }

    @Override
    public void onGlobalLayout() {
        if(track.getHeight() > 0 && !track.needsRefresh) {
            track.needsRefresh = true;
            track.refresh();
        }

    }
}
