/*
 * Handles a tap on a media list item: it first leaves transition mode for clip mode and posts that
 * switch on the event bus, then toggles the slider's selected media item in filter, clip or voice
 * mode.
 */
package com.privetix.paidashi.presentation.editorv2.newversion;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.presentation.timeline.TrackType;

class MediaAdapterClickListener implements MediaAdapterV3_2.SelectionListener {
    final EditorTimeSlider3_2 timeSlider;

    MediaAdapterClickListener(EditorTimeSlider3_2 slider) {
        timeSlider = slider;
    }

    @Override
    public void onSelectionChanged(int position) {
        if(timeSlider.currentMode == TrackType.TRANSITION) {
            timeSlider.currentMode = TrackType.CLIPMEDIA;
            MvcEventBus.post(timeSlider.new TrackItemHolder(TrackType.CLIPMEDIA));
        }

        // The block above turns TRANSITION into CLIPMEDIA, so a tap in transition mode always
        // reaches this toggle; tapping the selected position again passes -1 to clear it.
        if(timeSlider.currentMode == TrackType.FILTER || timeSlider.currentMode == TrackType.CLIPMEDIA || timeSlider.currentMode == TrackType.VOICE) {
            if(timeSlider.getSelectedPosition() == position) {
                timeSlider.selectMediaItem(-1);
            } else {
                timeSlider.selectMediaItem(position);
            }
        }

    }
}
