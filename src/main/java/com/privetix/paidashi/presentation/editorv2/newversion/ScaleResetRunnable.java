/*
 * Clears the slider's trackingTouch flag when run; the scale listener posts it with a 200 ms delay
 * to reopen zooming.
 */
package com.privetix.paidashi.presentation.editorv2.newversion;

class ScaleResetRunnable implements Runnable {
    final TimeSliderScaleListener scaleListener;

    ScaleResetRunnable(TimeSliderScaleListener listener) {
        scaleListener = listener;
    }

    @Override
    public void run() {
        scaleListener.timeSlider.trackingTouch = false;
    }
}
