/*
 * Waits for the track's first layout with a positive height, copies that height into contentHeight
 * and rebuilds its items. The laidOut flag makes all later layouts skip this.
 */
package com.privetix.paidashi.presentation.editorv2.timeline;

import android.view.ViewTreeObserver;

class TrackLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final EditorTimeSliderTrack track;

    TrackLayoutListener(EditorTimeSliderTrack track) {
        this.track = track;
    }

    @Override
    public void onGlobalLayout() {
        if (track.getHeight() > 0 && !track.laidOut) {
            track.laidOut = true;
            track.contentHeight = track.getHeight();
            track.rebuild();
        }
    }
}
