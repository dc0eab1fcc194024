/*
 * Runs as a posted task that writes one fixed debug line to the Android log under the slider's tag
 * each time it executes.
 */
package com.privetix.paidashi.presentation.editorv2.newversion;

import android.util.Log;

class LayoutChangeLogRunnable implements Runnable{
    final EditorTimeSlider3_2 timeSlider;
    LayoutChangeLogRunnable(EditorTimeSlider3_2 slider){
        timeSlider = slider;
    }
    @Override
    public void run() {
        Log.d("EditorTImeSLider3_2", "mRecycleView onLayoutChange ------");
    };
}
