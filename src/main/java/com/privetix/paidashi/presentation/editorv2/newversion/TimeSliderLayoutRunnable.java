/*
 * Posted task that requests a new layout of the slider's first media overlay holder and then calls
 * relayoutTrackItems.
 */
package com.privetix.paidashi.presentation.editorv2.newversion;

class TimeSliderLayoutRunnable implements Runnable {
    final EditorTimeSlider3_2 timeSlider;
    TimeSliderLayoutRunnable(EditorTimeSlider3_2 slider){
        timeSlider = slider;
    }
    @Override
    public void run() {
        timeSlider.mMediaOverlayHolder.requestLayout();
        timeSlider.relayoutTrackItems();
    };
}
