package com.privetix.paidashi.presentation.editorv2.newversion;

import android.view.View;

/**
 * When the media strip is laid out again (items added, removed or resized), the overlay rows are
 * resized to the strip and scrolled back into line with it.
 */
class TimeSliderLayoutChangeListener implements View.OnLayoutChangeListener {
    final EditorTimeSlider3_2 timeSlider;

    TimeSliderLayoutChangeListener(EditorTimeSlider3_2 slider) {
        timeSlider = slider;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        timeSlider.updateToolBarWidth();
        timeSlider.followRecycleView();
    }
}
