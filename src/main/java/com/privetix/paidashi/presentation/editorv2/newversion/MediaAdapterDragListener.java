/*
 * Reacts to the media list's position callback. It switches the track view to transition mode
 * through the event bus, then moves the current time to a value derived from the duration up to
 * that position. It dispatches the time change with end 1 and marks the position as selected.
 */
package com.privetix.paidashi.presentation.editorv2.newversion;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.presentation.timeline.TrackType;

class MediaAdapterDragListener implements MediaAdapterV3_2.PositionListener {

    final EditorTimeSlider3_2 timeSlider;

    MediaAdapterDragListener(EditorTimeSlider3_2 slider) {
        timeSlider = slider;
    }

    @Override
    public void onPositionChanged(int position) {
        if(timeSlider.currentMode != TrackType.TRANSITION) {
            MvcEventBus.post(timeSlider.new TrackItemHolder(TrackType.TRANSITION));
        }

        int time = timeSlider.getDurationUntil(position);
        if(timeSlider.mediaAdapter.getMediaItems().get(position) != null) {
            // Backs off by the item's trunk duration, capped at 2000, then adds 10; e.g. 5000
            // until the position with trunk 3000 gives 3010, and with trunk 800 gives 4210.
            time = time - Math.min(timeSlider.mediaAdapter.getMediaItems().get(position).getTrunkDuration(), 2000) + 10;
        }

        timeSlider.timeChangeEvent.start = time;
        timeSlider.updateCurrentTime(timeSlider.timeChangeEvent.start);
        timeSlider.timeChangeEvent.end = 1;
        timeSlider.dispatchEvent(timeSlider.timeChangeEvent);
        timeSlider.setCurrentTime(timeSlider.timeChangeEvent.start);
        timeSlider.setSelectedPosition(position);
    }
}
