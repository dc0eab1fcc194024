/*
 * Posted task that requests a new layout of the slider's second media overlay holder and then
 * calls relayoutTrackItems.
 */
package com.privetix.paidashi.presentation.editorv2.newversion;

class TimeSliderRelayoutRunnable implements Runnable {
    final EditorTimeSlider3_2 timeSlider;
    TimeSliderRelayoutRunnable(EditorTimeSlider3_2 slider){
        timeSlider = slider;
    }

    @Override
    public void run() {
        timeSlider.mMediaOverlayHolder2.requestLayout();
        timeSlider.relayoutTrackItems();
    };
}
