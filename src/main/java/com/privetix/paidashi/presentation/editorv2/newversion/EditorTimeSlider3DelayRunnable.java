/*
 * When run, scrolls the slider to its stored current time and then marks the slider ready on its
 * activity, which must be an EditStoryV3Activity or the cast fails.
 */
package com.privetix.paidashi.presentation.editorv2.newversion;

import com.privetix.paidashi.presentation.activity.EditStoryV3Activity;

class EditorTimeSlider3DelayRunnable implements Runnable{
    final EditorTimeSlider3 slider;

    EditorTimeSlider3DelayRunnable(EditorTimeSlider3 editorTimeSlider3) {
        slider = editorTimeSlider3;

    }

    @Override
    public void run() {
        slider.scrollToTime(slider.currentTime);
        ((EditStoryV3Activity)slider.activity).setSliderReady(true);
    }
}
